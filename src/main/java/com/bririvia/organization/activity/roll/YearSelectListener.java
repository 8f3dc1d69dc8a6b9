/*
 * Applies a year choice. Index 0 clears selectedYear, and any other index reads
 * yearSessions.get(which - 1).year, so years has one leading entry ahead of yearSessions (for
 * example, which = 3 reads yearSessions.get(2)). The label then shows years[which] and reloadData
 * reruns the filter.
 */
package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

class YearSelectListener implements DialogInterface.OnClickListener {

    final OrgRollStartActivity activity;
    final String[] years;

    YearSelectListener(OrgRollStartActivity orgRollStartActivity,
                       String[] yearArray) {
        this.activity = orgRollStartActivity;
        this.years = yearArray;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.selectedYear = "";
        } else {
            activity.selectedYear = activity.yearSessions.get(which - 1).year;
        }
        //刷新界面
        activity.teamTv.setText(years[which]);
        activity.reloadData();
    }
}
