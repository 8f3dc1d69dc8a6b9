package com.bririvia.organization.overduecost.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtil;

import rx.Subscriber;

/**
 * On success it returns RESULT_OK to the caller, which can refresh, and closes the edit screen.
 */
class PayCostSaveListener extends Subscriber {

    final OverdueEditActviity activity;

    PayCostSaveListener(OverdueEditActviity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The server's message is shown if there is one.
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.show(activity, e.getMessage());
        } else {
            ToastUtil.show(activity, "缴费登记失败");
        }
    }

    @Override
    public void onNext(Object o) {
        handleSaveResult((String) o);
    }

    public void handleSaveResult(String result) {
        ToastUtil.show(activity, "缴费登记成功");
        // The result must be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
