/*
 * Applies a choice from the start screen's class dialog. Index 0 clears selectedClass to an empty
 * string, and any other index stores classes[which]. In both cases the label shows the chosen text
 * and reloadData reruns the sign filter.
 */
package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

class ClassSelectListener implements DialogInterface.OnClickListener {

    final OrgRollStartActivity activity;
    final String[] classes;

    ClassSelectListener(OrgRollStartActivity orgRollStartActivity,
                        String[] classArray) {
        this.activity = orgRollStartActivity;
        this.classes = classArray;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.selectedClass = "";
        } else {
            activity.selectedClass = classes[which];
        }
        //刷新界面
        activity.typeTv.setText(classes[which]);
        activity.reloadData();
    }
}
