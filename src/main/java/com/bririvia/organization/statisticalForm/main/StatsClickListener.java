/*
 * Handles the statistics screen's back arrow, which finishes the activity, and its two month
 * arrows, which shift the activity's month by one and call loadMonth. Other ids are ignored.
 */
package com.bririvia.organization.statisticalForm.main;

import android.view.View;

import com.bririvia.wutopon.org.R;

import java.util.Calendar;

/**
 * 返回, and 上月 / 下月 to show another month.
 */
class StatsClickListener implements View.OnClickListener {

    final StatisticalFormActivity activity;

    StatsClickListener(StatisticalFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow:
                activity.finish();
                break;
            case R.id.stats_prev_month:
                // Calendar.add rolls the year over, so stepping back from January lands on
                // December of the previous year.
                activity.month.add(Calendar.MONTH, -1);
                activity.loadMonth();
                break;
            case R.id.stats_next_month:
                activity.month.add(Calendar.MONTH, 1);
                activity.loadMonth();
                break;
            default:
                break;
        }
    }
}
