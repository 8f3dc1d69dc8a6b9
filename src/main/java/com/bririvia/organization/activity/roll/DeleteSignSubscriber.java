/*
 * Reports the outcome of a sign deletion on the details screen, hiding progress either way.
 */
package com.bririvia.organization.activity.roll;

import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

/**
 * 请求结果订阅
 */
class DeleteSignSubscriber extends Subscriber {

    final OrgRollDetailsActivity activity;

    DeleteSignSubscriber(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        // The server's error text is shown when it has one; a null error or blank message falls
        // back to the generic delete-failure string.
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.showText(activity, e.getMessage());
        } else {
            ToastUtil.showRes(activity, R.string.org_roll_detail_del_fail_str);
        }
    }

    @Override
    public void onNext(Object o) {
        handleDeleteResult((String) o);
    }

    public void handleDeleteResult(String str) {
        activity.hideProgress();
        ToastUtil.showRes(activity, R.string.org_roll_detail_del_suc_str);
        // On success the list reloads with currentType, the type it was last loaded with, so the
        // deleted sign drops out of the same view.
        activity.loadByType(activity.currentType);
    }
}
