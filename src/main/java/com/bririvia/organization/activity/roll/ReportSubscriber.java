/*
 * Shows a success or failure toast for the report request; the response string itself is not used.
 */
package com.bririvia.organization.activity.roll;

import com.android.appcommonlib.util.ToastUtil;

import rx.Subscriber;

/**
 * 请求结果订阅
 */
class ReportSubscriber extends Subscriber {

    final OrgRollDetailsActivity activity;

    ReportSubscriber(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showText(activity, "提交误点失败");
    }

    @Override
    public void onNext(Object o) {
        handleReport((String) o);
    }

    public void handleReport(String result) {
        ToastUtil.showText(activity, "提交误点成功");
    }
}
