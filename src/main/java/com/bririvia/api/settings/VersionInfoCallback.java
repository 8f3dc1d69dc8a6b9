/*
 * Maps a successful response to a VersionInfo with Gson and emits it, followed by completion;
 * failures carry their message to onError.
 */
package com.bririvia.api.settings;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.VersionInfo;

import rx.Subscriber;

/**
 * Callback for {@link VersionInfo}
 */
class VersionInfoCallback extends HttpCallback {
    final VersionInfoApi owner;
    final Subscriber subscriber;

    VersionInfoCallback(VersionInfoApi owner, Subscriber subscriber) {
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
            VersionInfo obj = gson.fromJson(response, VersionInfo.class);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // The subscriber receives the raw body as the error text when parsing or onNext
            // throws.
            subscriber.onError(new Throwable(response));
        }
    }
}
