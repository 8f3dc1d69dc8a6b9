/*
 * Submit handler for the leave-choice screen: it passes the activity's current selection to
 * submit, and when the selection is null or empty it shows a prompt toast instead.
 */
package com.bririvia.organization.activity.roster;

import android.view.View;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.wutopon.org.R;

class LeaveChoiceSubmitClickListener implements View.OnClickListener {

    final OrgRosterLeaveChoiceActivity activity;

    LeaveChoiceSubmitClickListener(OrgRosterLeaveChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedRosters != null && activity.selectedRosters.size() > 0) {
            activity.submit(activity.selectedRosters);
        } else {
            ToastUtil.showText(activity, activity.getString(R.string.org_roster_leave_choice_child_str));
        }
    }
}
