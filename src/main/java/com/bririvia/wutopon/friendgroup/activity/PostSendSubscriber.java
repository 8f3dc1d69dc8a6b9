/*
 * Ends the send loop. The progress shown by PostClickListener is hidden on both outcomes, and on
 * error the text and the chosen pictures are kept.
 */
package com.bririvia.wutopon.friendgroup.activity;

import com.android.appcommonlib.util.ToastUtil;

import rx.Subscriber;

/**
 * Once the post is sent, the compose area is emptied and the posts loaded again.
 */
class PostSendSubscriber extends Subscriber {
    final FriendGroupActivity activity;

    PostSendSubscriber(FriendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        ToastUtil.show(activity, e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        activity.hideProgress();
        // On success, the emitted value is used as the toast text.
        ToastUtil.show(activity, (String) o);
        activity.contentEdit.setText("");
        // The selected set is emptied in place and the strip is redrawn, so the next send collects
        // no paths.
        activity.dynImageLayout.getSelectedImages().clear();
        activity.dynImageLayout.refreshAllImage();
        activity.loadPosts();
    }
}
