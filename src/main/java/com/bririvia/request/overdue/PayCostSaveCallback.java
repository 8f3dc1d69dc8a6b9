/*
 * Adapts PayCostSaveRequest's HTTP reply to its subscriber. A failure becomes onError carrying
 * only the message, and success emits the body and then completes.
 */
package com.bririvia.request.overdue;

import com.utils.http.HttpCallback;

import rx.Subscriber;

/**
 * Passes the response body through as a raw string, with no parsing.
 */
class PayCostSaveCallback extends HttpCallback {
    final PayCostSaveRequest owner;
    final Subscriber subscriber;

    PayCostSaveCallback(PayCostSaveRequest owner, Subscriber subscriber) {
        // The owner is kept but never read here.
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
