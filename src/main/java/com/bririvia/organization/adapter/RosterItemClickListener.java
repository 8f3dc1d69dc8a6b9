package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvia.Model.Roster;
import com.bririvia.organization.activity.roster.OrgRosterAddActivity;

/**
 * Opens the tapped student for editing; request code 0x1002 makes the roster reload after a save.
 */
class RosterItemClickListener implements View.OnClickListener {

    final Activity activity;
    final Roster roster;

    RosterItemClickListener(Activity activity, Roster roster) {
        this.activity = activity;
        this.roster = roster;
    }

    @Override
    public void onClick(View v) {
        OrgRosterAddActivity.startWithRoster(activity, roster, 0x1002);
    }
}
