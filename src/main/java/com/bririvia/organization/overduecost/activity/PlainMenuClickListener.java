package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;

/**
 * 其他学生的菜单：缴费登记、离校(流失)、取消。PENDING(overdue)
 */
class PlainMenuClickListener implements DialogInterface.OnClickListener {

    final OverdueActivity.ItemClickHandler handler;
    final int position;

    PlainMenuClickListener(OverdueActivity.ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
