package com.bririvia.organization.activity.roster;

import android.view.View;

/**
 * 花名册头部的“标签”入口。PENDING(roster)
 */
class TagLayoutClickListener implements View.OnClickListener {

    final OrgRosterActivity activity;

    TagLayoutClickListener(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
