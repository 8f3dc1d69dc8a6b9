/*
 * Passes the response body through unparsed: success emits the string and completes, and failure
 * emits an error carrying the message.
 */
package com.bririvia.api.call;

import com.utils.http.HttpCallback;

import rx.Subscriber;

/**
 * Callback for {@link String}
 */
class RawTextCallback extends HttpCallback {
    final RawTextApi owner;
    final Subscriber subscriber;

    RawTextCallback(RawTextApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        // There is no try block, so an exception from onNext propagates to whoever invoked
        // onSuccess instead of reaching onError.
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
