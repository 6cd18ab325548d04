package com.fennobex.matter.pro.android.activity;

import android.app.Activity;
import android.view.View;

/**
 * "Yes" on the exit screen: RESULT_OK, so the main screen closes too.
 */
class YesClickListener implements View.OnClickListener {
    private final ExitActivity activity;

    YesClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
