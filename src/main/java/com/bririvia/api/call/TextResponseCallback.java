/*
 * Forwards the raw response text to the subscriber and then completes; failures are reported
 * through onError with their message.
 */
package com.bririvia.api.call;

import com.utils.http.HttpCallback;

import rx.Subscriber;

class TextResponseCallback extends HttpCallback {
    final SignRequest owner;
    final Subscriber subscriber;

    TextResponseCallback(SignRequest owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        // The try guards only the subscriber calls: if onNext throws, onError follows with the
        // body as its message.
        try {
            subscriber.onNext(response);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
