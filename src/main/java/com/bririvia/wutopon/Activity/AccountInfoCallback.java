package com.bririvia.wutopon.Activity;

import com.android.appcommonlib.util.log.LogUtil;

import rx.Subscriber;

/**
 * Receives the account data loaded after login (UserInfo).
 * The request's callback already stores what it loads, so this only logs.
 */
class AccountInfoCallback extends Subscriber {
    final LoginManager manager;

    AccountInfoCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("加载账号资料失败：" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onNext(Object o) {
        LogUtil.log("加载账号资料成功");
    }
}
