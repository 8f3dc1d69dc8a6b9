/*
 * Routes taps on the roll-call details screen by view id: the title's left arrow closes the
 * activity, and the report button asks it to submit. Any other view is ignored.
 */
package com.bririvia.organization.activity.roll;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * 返回，或提交标记为迟到的签到。
 */
class DetailsClickListener implements View.OnClickListener {
    final OrgRollDetailsActivity activity;

    DetailsClickListener(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow:
                activity.finish();
                break;
            case R.id.org_roll_details_report_btn:
                activity.report();
                break;
            default:
                break;
        }
    }
}
