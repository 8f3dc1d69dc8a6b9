/*
 * Handles the menu shown to overdue and normal students, acting on the overdue entry at the stored
 * position.
 */
package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;

import com.bririvia.Model.ExpireInfo;
import com.bririvia.api.contact.RawUserApi;

/**
 * 逾期/正常学生的菜单：缴费登记、短信提醒、离校(流失)、取消。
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
        OverdueActivity activity = handler.activity;
        ExpireInfo expireInfo = activity.expireList.get(position);
        // Menu indexes: 0 opens payment entry, 1 sends an SMS reminder, 2 marks the student as
        // left; 3, which is cancel, matches no case and does nothing.
        switch (which) {
            case 0:
                OverdueEditActviity.start(activity, expireInfo.roster_id, expireInfo.roster_name, null);
                break;
            case 1:
                // Shown before the request starts; SmsRemindListener hides it on error, and the
                // refresh it starts on success takes over after that.
                activity.showProgress();
                // The roster id is sent as a string, so an id of 42 goes out as "42".
                new RawUserApi().sendReminder("" + expireInfo.roster_id, new SmsRemindListener(activity));
                break;
            case 2:
                activity.updateRosterStatus("" + expireInfo.roster_id);
                break;
        }
    }
}
