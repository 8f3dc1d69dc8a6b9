/*
 * Turns the HTTP reply for the overdue list into RxJava events. Gson parses a JSON array of
 * ExpireInfo, and the subscriber gets it as one list followed by onCompleted. A transport failure
 * or a parse error becomes onError instead.
 */
package com.bririvia.request.overdue;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.ExpireInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Subscriber;

/**
 * Callback for a list of {@link ExpireInfo}
 */
class ExpireListCallback extends HttpCallback {
    final OverdueListRequest owner;
    final Subscriber subscriber;

    ExpireListCallback(OverdueListRequest owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Only the message reaches the subscriber; errorCode is dropped.
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            Type type = new ExpireListType(this).getType();
            // Expects a top-level JSON array; an empty body emits an empty list.
            ArrayList<ExpireInfo> list = gson.fromJson(response, type);
            if (list == null) {
                list = new ArrayList<>();
            }

            subscriber.onNext(list);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // The raw response body becomes the error message.
            subscriber.onError(new Throwable(response));
        }
    }
}
