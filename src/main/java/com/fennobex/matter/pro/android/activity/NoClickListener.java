package com.fennobex.matter.pro.android.activity;

import android.app.Activity;
import android.view.View;

/**
 * "No" on the exit screen: RESULT_CANCELED, so the main screen stays open.
 */
class NoClickListener implements View.OnClickListener {
    private final ExitActivity activity;

    NoClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
