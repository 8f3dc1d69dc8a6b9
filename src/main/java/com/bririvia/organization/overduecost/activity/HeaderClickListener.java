package com.bririvia.organization.overduecost.activity;

import android.view.View;

/**
 * 逾期名单头部（当天日期）的点击。PENDING(overdue)
 */
class HeaderClickListener implements View.OnClickListener {

    final OverdueActivity activity;

    HeaderClickListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
