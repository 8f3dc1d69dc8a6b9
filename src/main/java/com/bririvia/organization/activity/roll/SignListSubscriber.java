/*
 * Fills the details screen's signInfoList from a loaded SignList, then calls refreshList. On error
 * it hides progress and toasts the exception's text.
 */
package com.bririvia.organization.activity.roll;

import com.android.appcommonlib.util.ToastUtil;
import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.Model.SignList;

import rx.Subscriber;

/**
 * 请求结果数据的订阅。
 */
class SignListSubscriber extends Subscriber {

    final OrgRollDetailsActivity activity;

    SignListSubscriber(
            OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        LogUtil.debug("抛出异常了", e.toString());
        ToastUtil.showText(activity, "请求出现异常了：" + e.toString());
    }

    @Override
    public void onNext(Object o) {
        handleSignList((SignList) o);
    }

    public void handleSignList(SignList signList) {
        activity.hideProgress();
        // Clearing first means a reload replaces the entries instead of appending. The list is
        // changed in place rather than reassigned.
        if (activity.signInfoList != null && activity.signInfoList.size() > 0) {
            activity.signInfoList.clear();
        }
        // A null SignList, or a null or empty sign list, leaves signInfoList empty, and
        // refreshList still runs.
        if (signList != null && signList.sign != null && signList.sign.size() > 0) {
            activity.signInfoList.addAll(signList.sign);
        }
        //刷新数据
        activity.refreshList();
    }
}
