/*
 * Closes the overdue management screen when its back button is tapped.
 */
package com.bririvia.organization.overduecost.activity;

import android.view.View;

/**
 * 返回：关闭逾期管理
 */
class OverdueBackClickListener implements View.OnClickListener {

    final OverdueActivity activity;

    OverdueBackClickListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
