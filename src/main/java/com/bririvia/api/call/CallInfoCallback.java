/*
 * Parses a response body into one CallInfo with Gson and emits it to the subscriber, then
 * completes; transport failures become onError with their message.
 */
package com.bririvia.api.call;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.CallInfo;

import rx.Subscriber;

/**
 * Callback for {@link CallInfo}
 */
class CallInfoCallback extends HttpCallback {
    final OrgSubmitRequest owner;
    final Subscriber subscriber;

    CallInfoCallback(OrgSubmitRequest owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            CallInfo obj = gson.fromJson(response, CallInfo.class);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // A body that Gson cannot map lands here and is passed on whole as the error message.
            subscriber.onError(new Throwable(response));
        }
    }
}
