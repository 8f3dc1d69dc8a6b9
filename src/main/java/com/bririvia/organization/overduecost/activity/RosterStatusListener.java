/*
 * Handles the reply to marking a student as left: the progress indicator is hidden and a success
 * or failure message is shown.
 */
package com.bririvia.organization.overduecost.activity;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

/**
 * After a student is set to left, the overdue list is loaded again from its first page.
 */
class RosterStatusListener extends Subscriber {

    final OverdueActivity activity;

    RosterStatusListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Hidden on failure too, so the screen does not stay busy.
        activity.hideProgress();
        ToastUtil.showResource(activity, R.string.org_roster_leave_update_status_fail_str);
    }

    @Override
    public void onNext(Object o) {
        handleUpdateResult((String) o);
    }

    public void handleUpdateResult(String result) {
        activity.hideProgress();
        ToastUtil.showResource(activity, R.string.org_roster_leave_update_status_suc_str);
        // Goes through the same refresh listener as a pull-down, which clears the list, sets
        // pageIndex back to 1 and loads again.
        activity.refreshListener.onRefresh();
    }
}
