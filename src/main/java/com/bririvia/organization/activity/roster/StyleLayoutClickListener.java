/*
 * Opens OrgRosterTypeActivity through its launch method on each click; this listener reads nothing
 * back.
 */
package com.bririvia.organization.activity.roster;

import android.view.View;

/**
 * Opens the list of roster types (托管类型).
 */
class StyleLayoutClickListener implements View.OnClickListener {

    final OrgRosterActivity activity;

    StyleLayoutClickListener(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrgRosterTypeActivity.launch(activity);
    }
}
