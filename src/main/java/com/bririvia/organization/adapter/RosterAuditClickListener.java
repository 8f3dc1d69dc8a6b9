package com.bririvia.organization.adapter;

import android.view.View;

import com.bririvia.organization.activity.roster.OrgRosterAddActivity;

/**
 * Opens the application for audit; the fragment keeps its position so the result can mark it done.
 */
class RosterAuditClickListener implements View.OnClickListener {

    final RosterListAdapter adapter;
    final int position;

    RosterAuditClickListener(RosterListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.setPendingPosition(position);
        OrgRosterAddActivity.startWithAudit(adapter.activity, adapter.rosters.get(position), true);
    }
}
