package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;

/**
 * 逾期/正常学生的菜单：缴费登记、短信提醒、离校(流失)、取消。PENDING(overdue)
 */
class SmsMenuClickListener implements DialogInterface.OnClickListener {

    final OverdueActivity.ItemClickHandler handler;
    final int position;

    SmsMenuClickListener(OverdueActivity.ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
