package com.bririvia.wutopon.Activity;

import com.android.appcommonlib.util.log.LogUtil;

import rx.Subscriber;

/**
 * Receives the institution's tags loaded after login (TagsList).
 * The request's callback already stores what it loads, so this only logs.
 */
class TagListCallback extends Subscriber {
    final LoginManager manager;

    TagListCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("加载标签资料失败：" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onNext(Object o) {
        LogUtil.log("加载标签资料成功");
    }
}
