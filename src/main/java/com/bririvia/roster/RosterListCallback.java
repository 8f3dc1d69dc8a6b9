/*
 * Converts the roster-list response, a JSON array, into a RosterList for an RxJava Subscriber. The
 * array is parsed through the RosterListType token into a LinkedList, copied into an ArrayList,
 * emitted once and then completed. Failures and parse errors become onError.
 */
package com.bririvia.roster;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.RosterList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

class RosterListCallback extends HttpCallback {
    final RosterListApi owner;
    final Subscriber subscriber;

    RosterListCallback(RosterListApi owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Only msg is kept, and errorCode is not forwarded.
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {
        try {
            // The token is created from this callback and determines the Roster element type that
            // Gson builds.
            Type type = new RosterListType(this).getType();
            // A mismatched or null parse makes Gson or the ArrayList copy throw, which the
            // catch turns into an error.
            LinkedList rosters = new Gson().fromJson(response, type);

            RosterList rosterList = new RosterList();
            rosterList.rosters = new ArrayList<>(rosters);

            subscriber.onNext(rosterList);
            subscriber.onCompleted();
        } catch (Exception e) {
            // The subscriber receives the raw response text, and an exception from onNext inside
            // the try is reported here too.
            subscriber.onError(new Throwable(response));
        }
    }
}
