package com.bririvia.organization.activity.roster;

import android.view.View;

/**
 * Opens the list of students who have left. Request code 0x1002 makes the roster reload when a
 * status was changed there.
 */
class LeaveLayoutClickListener implements View.OnClickListener {

    final OrgRosterActivity activity;

    LeaveLayoutClickListener(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrgRosterLeaveActivity.startForResult(activity, 0x1002);
    }
}
