/*
 * Applies a choice from the tag dialog: it stores the choice as the activity's tag filter, shows
 * it in tagTv and reloads the data.
 */
package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

class GradeDialogClickListener implements DialogInterface.OnClickListener {
    final OrgRollStartActivity activity;
    final String[] options;

    GradeDialogClickListener(OrgRollStartActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 is the "all" label. An empty string makes the filter skip tag matching, while
        // the label itself still goes to tagTv. Example: with options {all, A, B}, which 2 stores
        // "B".
        if (which == 0) {
            activity.selectedTag = "";
        } else {
            activity.selectedTag = options[which];
        }
        activity.tagTv.setText(options[which]);
        activity.reloadData();
    }
}
