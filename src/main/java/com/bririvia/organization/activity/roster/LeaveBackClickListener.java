/*
 * Back button handler for the leave screen: while the adapter is in edit mode, a press only leaves
 * edit mode; otherwise it closes the activity.
 */
package com.bririvia.organization.activity.roster;

import android.view.View;

class LeaveBackClickListener implements View.OnClickListener {

    final OrgRosterLeaveActivity activity;

    LeaveBackClickListener(OrgRosterLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter != null && activity.adapter.isEditMode()) {
            activity.adapter.setEditMode(false);
        } else {
            activity.finish();
        }
    }
}
