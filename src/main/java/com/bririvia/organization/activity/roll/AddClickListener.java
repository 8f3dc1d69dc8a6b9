/*
 * Dispatches clicks on the add-roll-call screen by view id: the back arrow finishes the activity,
 * the add button calls submit, which checks the title before anything is sent, and other ids do
 * nothing.
 */
package com.bririvia.organization.activity.roll;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * 返回，或以选中的标题发起点名。
 */
class AddClickListener implements View.OnClickListener {
    final OrgRollAddActivity activity;

    AddClickListener(OrgRollAddActivity orgRollAddActivity) {
        this.activity = orgRollAddActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow:
                activity.finish();
                break;
            case R.id.org_roll_add_btn:
                activity.submit();
                break;
            default:
                break;
        }
    }
}
