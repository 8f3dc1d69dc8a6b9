/*
 * Receives the roll call created by startRollCall. A returned CallInfo is marked with call_status
 * true and opened in the roll-call start screen, using the adapter's activity. A null result is
 * ignored, and any error shows a failure toast.
 */
package com.bririvia.organization.home;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.CallInfo;
import com.bririvia.organization.activity.roll.OrgRollStartActivity;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class RollCallSubscriber extends Subscriber {

    final AppGridFragment.AppGridAdapter.AppViewHolder holder;

    RollCallSubscriber(AppGridFragment.AppGridAdapter.AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        ToastUtil.showResource(holder.adapter.activity, R.string.roll_add_fail_str);
    }

    @Override
    public void onNext(Object object) {
        handleCallInfo((CallInfo) object);
    }

    public void handleCallInfo(CallInfo info) {
        if (info != null) {
            info.call_status = true;
            OrgRollStartActivity.start(holder.adapter.activity, info);
        }
    }
}
