package com.fennobex.matter.pro.android.activity;

import android.widget.DatePicker;

/**
 * Keeps AddDataActivity's date fields in step with the picker, turning its 0-based month into the
 * 1-based one the fields hold.
 */
class DateChangeListener implements DatePicker.OnDateChangedListener {
    private final AddDataActivity activity;

    DateChangeListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear + 1;
        activity.day = dayOfMonth;
    }
}
