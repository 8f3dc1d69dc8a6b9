/*
 * Handles the roll-book screen's title bar by view id: the back arrow finishes the activity and
 * the add button opens OrgRollAddActivity with an intent carrying no extras; any other id does
 * nothing.
 */
package com.bririvia.organization.activity.roll;

import android.content.Intent;
import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * 返回，或打开发起点名。
 */
class BookClickListener implements View.OnClickListener {
    final OrgRollBookActivity activity;

    BookClickListener(OrgRollBookActivity orgRollBookActivity) {
        this.activity = orgRollBookActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow:
                activity.finish();
                break;
            case R.id.title_right_add:
                activity.startActivity(new Intent(activity, OrgRollAddActivity.class));
                break;
            default:
                break;
        }
    }
}
