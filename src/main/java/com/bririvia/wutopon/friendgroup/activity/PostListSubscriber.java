/*
 * Receives the institution's posts from PostListApi and hands them to showPosts, which replaces
 * the listed items. An error shows its message as a toast and leaves the current list in place.
 */
package com.bririvia.wutopon.friendgroup.activity;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.PostInfo;

import rx.Subscriber;

/**
 * 订阅互动区的动态
 */
class PostListSubscriber extends Subscriber {
    final FriendGroupActivity activity;

    PostListSubscriber(FriendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The emitted value must be a PostInfo array, or this cast throws.
        activity.showPosts((PostInfo[]) o);
    }
}
