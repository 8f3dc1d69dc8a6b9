package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.view.View;

import com.bririvia.Model.Roster;
import com.bririvia.roster.RosterStatusRequest;
import com.bririvia.wutopon.org.R;

/**
 * Puts the row's student (the view's tag) back in care. The roster screen gets RESULT_OK, so it
 * reloads.
 */
class LeaveItemBackClickListener implements View.OnClickListener {

    final OrgRosterLeaveActivity activity;

    LeaveItemBackClickListener(OrgRosterLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Roster roster = (Roster) v.getTag();
        activity.showProgress();
        activity.setResult(Activity.RESULT_OK);
        new RosterStatusRequest().updateStatus("" + roster.id, activity.getString(R.string.org_roster_zt_zt_str),
                new LeaveUpdateSubscriber(activity, roster));
    }
}
