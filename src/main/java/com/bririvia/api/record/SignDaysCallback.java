/*
 * Parses the sign-days HTTP response into a SignDaysList and hands it to an RxJava Subscriber as a
 * single onNext followed by onCompleted. Network failures and unparseable bodies become onError.
 */
package com.bririvia.api.record;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.SignDaysList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

class SignDaysCallback extends HttpCallback {
    final SignDaysRequest owner;
    final Subscriber subscriber;

    SignDaysCallback(SignDaysRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // The numeric errorCode is discarded, and the message text becomes the Throwable message.
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {
        try {
            Type type = new SignDaysListType(this).getType();
            // A mismatched or null parse makes Gson or the ArrayList copy throw, which the
            // catch turns into an error.
            LinkedList signInfos = new Gson().fromJson(response, type);

            SignDaysList signDaysList = new SignDaysList();
            // Parsed entries become the days field as an ArrayList copy. An empty JSON array gives
            // an empty list that is still emitted.
            signDaysList.days = new ArrayList<>(signInfos);

            subscriber.onNext(signDaysList);
            subscriber.onCompleted();
        } catch (Exception e) {
            // The raw response text is the error message. Exceptions from onNext or onCompleted
            // inside the try also end up here.
            subscriber.onError(new Throwable(response));
        }
    }
}
