/*
 * Receives the result of the leave-status update started from the choice screen. Success shows a
 * toast, sets RESULT_OK so the caller can tell the update happened, and finishes the screen.
 * Failure hides the progress indicator and shows a failure toast, leaving the screen open.
 * onCompleted hides progress on the success path.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class LeaveChoiceUpdateSubscriber extends Subscriber {

    final OrgRosterLeaveChoiceActivity activity;

    LeaveChoiceUpdateSubscriber(OrgRosterLeaveChoiceActivity activity) {
        this.activity = activity;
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
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
