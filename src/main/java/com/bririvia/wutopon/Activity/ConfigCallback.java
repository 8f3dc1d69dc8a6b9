package com.bririvia.wutopon.Activity;

import com.android.appcommonlib.util.log.LogUtil;

import rx.Subscriber;

/**
 * Receives the constants loaded after login (CommonInfo).
 * The request's callback already stores what it loads, so this only logs.
 */
class ConfigCallback extends Subscriber {
    final LoginManager manager;

    ConfigCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("加载常量失败：" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onNext(Object o) {
        LogUtil.log("加载常量成功");
    }
}
