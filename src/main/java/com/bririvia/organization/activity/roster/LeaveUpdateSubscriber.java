/*
 * Handles the result of updating one roster's leave status from the leave screen. The roster given
 * at construction is removed from activity.rosters on success, and then the adapter is refreshed.
 * On error the list stays as it was and a failure toast is shown. Progress is hidden on completion
 * or error.
 */
package com.bririvia.organization.activity.roster;

import com.android.appcommonlib.util.ToastUtil;
import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.Model.Roster;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class LeaveUpdateSubscriber extends Subscriber {

    final OrgRosterLeaveActivity activity;
    final Roster roster;

    LeaveUpdateSubscriber(OrgRosterLeaveActivity activity, Roster roster) {
        this.activity = activity;
        this.roster = roster;
    }

    @Override
    public void onCompleted() {
        activity.hideProgress();
    }

    @Override
    public void onError(Throwable error) {
        activity.hideProgress();
        ToastUtil.showResource(activity.mActivity, R.string.org_roster_leave_update_status_fail_str);
    }

    @Override
    public void onNext(Object object) {
        handleUpdateResult((String) object);
    }

    public void handleUpdateResult(String result) {
        ToastUtil.showResource(activity.mActivity, R.string.org_roster_leave_update_status_suc_str);
        LogUtil.log("修改之前"+activity.rosters.size());
        // The size logs before and after show whether remove actually found this roster in the
        // list.
        activity.rosters.remove(roster);
        LogUtil.log("修改之后"+activity.rosters.size());
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }
}
