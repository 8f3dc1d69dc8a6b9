/*
 * Reports the outcome of a sign request with a toast: the success string for any delivered result,
 * the failure string on error. The delivered String itself is never read.
 */
package com.bririvia.organization.activity.roll;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class SignResultSubscriber extends Subscriber {
    final OrgRollStartActivity activity;

    SignResultSubscriber(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, activity.getString(R.string.org_roll_sign_fail_str));
    }

    @Override
    public void onNext(Object o) {
        // The value must be a String, or the cast throws before the toast appears.
        handleSignResult((String) o);
    }

    public void handleSignResult(String result) {
        ToastUtil.show(activity, activity.getString(R.string.org_roll_sign_suc_str));
    }
}
