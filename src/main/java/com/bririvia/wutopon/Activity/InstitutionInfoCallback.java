package com.bririvia.wutopon.Activity;

import com.android.appcommonlib.util.log.LogUtil;

import rx.Subscriber;

/**
 * Receives the institution's types loaded after login (TypeList).
 * The request's callback already stores what it loads, so this only logs.
 */
class InstitutionInfoCallback extends Subscriber {
    final LoginManager manager;

    InstitutionInfoCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("加载机构资料失败：" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onNext(Object o) {
        LogUtil.log("加载机构资料成功");
    }
}
