package com.bririvia.organization.overduecost.activity;

import com.android.appcommonlib.util.ToastUtil;

import rx.Subscriber;

/**
 * After the reminder is sent, the overdue list is loaded again so the row shows its date.
 */
class SmsRemindListener extends Subscriber {

    final OverdueActivity activity;

    SmsRemindListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        ToastUtil.show(activity, "短信提醒失败");
    }

    @Override
    public void onNext(Object o) {
        ToastUtil.show(activity, "短信提醒已发送");
        activity.refreshListener.onRefresh();
    }
}
