/*
 * Parses ApplyTeacherRequest's reply with Gson into an ApplyTeacherList for the subscriber. A
 * failure passes on only its message and drops the code.
 */
package com.bririvia.role;

import com.bririvia.Model.ApplyTeacherList;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;

import rx.Subscriber;

/**
 * Parses the teachers' applications.
 */
class ApplyTeacherListCallback extends HttpCallback {
    final ApplyTeacherRequest owner;
    final Subscriber subscriber;

    ApplyTeacherListCallback(ApplyTeacherRequest owner, Subscriber subscriber) {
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
            // Gson returns null for an empty body, so that case emits null instead of an error.
            subscriber.onNext(new Gson().fromJson(response, ApplyTeacherList.class));
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any parse error is reported with the raw body as its message.
            subscriber.onError(new Throwable(response));
        }
    }
}
