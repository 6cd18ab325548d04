/*
 * Hides the soft keyboard when the title field sends IME_ACTION_DONE, using the field's own window
 * token.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The title field's "done" key hides the soft keyboard.
 */
class TitleEditorListener implements TextView.OnEditorActionListener {
    private final AddDataActivity activity;

    TitleEditorListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the TextView handle every other action in its default way.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Returning true marks the done action as consumed.
        return true;
    }
}
