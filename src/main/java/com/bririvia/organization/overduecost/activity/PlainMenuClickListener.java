/*
 * Handles the menu shown for students who get no SMS option, acting on the overdue entry at the
 * stored position.
 */
package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;

import com.bririvia.Model.ExpireInfo;

/**
 * 其他学生的菜单：缴费登记、离校(流失)、取消。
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
        OverdueActivity activity = handler.activity;
        ExpireInfo expireInfo = activity.expireList.get(position);
        // which is the index of the tapped menu item: 0 opens payment entry, 1 marks the student
        // as left, and any other index, such as 2 for cancel, does nothing.
        if (which == 0) {
            OverdueEditActviity.start(activity, expireInfo.roster_id, expireInfo.roster_name, null);
        } else if (which == 1) {
            activity.updateRosterStatus("" + expireInfo.roster_id);
        }
    }
}
