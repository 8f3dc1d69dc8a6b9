/*
 * Loads the records of the day this listener was built with when its view is tapped.
 */
package com.bririvia.organization.statisticalForm.main;

import android.view.View;

import com.bririvia.Model.Day;

/**
 * Shows the tapped day's records.
 */
class DayClickListener implements View.OnClickListener {

    final StatisticalFormActivity activity;
    final Day day;

    DayClickListener(StatisticalFormActivity activity, Day day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The Day given at bind time is passed on, so each cell loads its own day.
        activity.loadRecords(day);
    }
}
