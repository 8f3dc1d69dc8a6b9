/*
 * Turns the organisation-detail reply into Rx events: Gson makes the JSON body into one OrgInfo,
 * which is emitted and then completed. A failed request passes its message to onError.
 */
package com.bririvia.net.org;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.OrgInfo;

import rx.Subscriber;

/**
 * Callback for {@link OrgInfo}
 */
class OrgDetailCallback extends HttpCallback {
    final OrgDetailRequest owner;
    final Subscriber subscriber;

    OrgDetailCallback(OrgDetailRequest owner, Subscriber subscriber) {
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
            // An empty body makes Gson return null, and that null is emitted as it is.
            OrgInfo obj = gson.fromJson(response, OrgInfo.class);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // A body that does not parse as OrgInfo is reported with the raw body as the error
            // message.
            subscriber.onError(new Throwable(response));
        }
    }
}
