package com.fennobex.matter.pro.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * The main screen's FAB: opens the screen that adds an event.
 */
class AddClickListener implements View.OnClickListener {
    private final MainActivity activity;

    AddClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddDataActivity.class));
    }
}
