/*
 * Parses the roster-detail response into a single Roster with Gson and emits it to an RxJava
 * Subscriber, then completes. Transport failures and parse exceptions become onError.
 */
package com.bririvia.roster;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.Roster;

import rx.Subscriber;

class RosterCallback extends HttpCallback {
    final RosterDetailApi owner;
    final Subscriber subscriber;

    RosterCallback(RosterDetailApi owner, Subscriber subscriber) {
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
        try {
            // A JSON null or an empty body can yield a null Roster, which is emitted as is,
            // because nothing dereferences it here.
            Roster roster = new Gson().fromJson(response, Roster.class);

            subscriber.onNext(roster);
            subscriber.onCompleted();
        } catch (Exception e) {
            // The raw response is used as the error message instead of the exception.
            subscriber.onError(new Throwable(response));
        }
    }
}
