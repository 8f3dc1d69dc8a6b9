/*
 * Turns a post-list reply into Rx events: the body is parsed into a PostInfo array, which is
 * emitted and then completed. Transport failures and bodies that do not parse both end in onError.
 */
package com.bririvia.api.post;

import com.bririvia.Model.PostInfo;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;

import rx.Subscriber;

/**
 * Callback for an array of {@link PostInfo}
 */
class PostListCallback extends HttpCallback {
    final PostListApi owner;
    final Subscriber subscriber;

    PostListCallback(PostListApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            PostInfo[] posts = new Gson().fromJson(response, PostInfo[].class);
            subscriber.onNext(posts);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // The error carries the raw reply body. Exceptions thrown inside the subscriber's
            // onNext or onCompleted also land here.
            subscriber.onError(new Throwable(response));
        }
    }
}
