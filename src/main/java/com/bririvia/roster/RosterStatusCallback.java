/*
 * Forwards the roster-status HTTP response unparsed to an RxJava Subscriber and completes, and
 * maps failures to onError with the message.
 */
package com.bririvia.roster;

import com.utils.http.HttpCallback;

import rx.Subscriber;

class RosterStatusCallback extends HttpCallback {
    final RosterStatusRequest owner;
    final Subscriber subscriber;

    RosterStatusCallback(RosterStatusRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {
        // The body is emitted exactly as received, and no status is extracted here.
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
