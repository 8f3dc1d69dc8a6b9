/*
 * Hands the response body to the subscriber unchanged and completes; on failure, the transport's
 * message becomes the error.
 */
package com.bririvia.api.contact;

import com.utils.http.HttpCallback;

import rx.Subscriber;

class ProfileTextCallback extends HttpCallback {
    final ProfileApi owner;
    final Subscriber subscriber;

    ProfileTextCallback(ProfileApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        // Without a try block, an exception from onNext goes back to the caller of onSuccess.
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
