/*
 * Handles the result of creating a roll call. On success it marks the returned call active, opens
 * OrgRollStartActivity for it and closes the add screen; on error it shows a failure toast and
 * stays put.
 */
package com.bririvia.organization.activity.roll;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.CallInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class CallAddSubscriber extends Subscriber {

    final OrgRollAddActivity activity;
    CallAddSubscriber(OrgRollAddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        ToastUtil.showRes(activity, R.string.roll_add_fail_str);
    }

    @Override
    public void onNext(Object o) {
        handleCallInfo((CallInfo) o);
    }


    public void handleCallInfo(CallInfo callInfo) {
        activity.hideProgress();
        if (callInfo != null) {
            // SignClickListener in OrgRollStartActivity records sign-ins only when call_status is
            // true, so the new call opens ready for signing.
            callInfo.call_status = true;
            OrgRollStartActivity.start(activity.mActivity, callInfo);
            activity.finish();
        }
    }
}
