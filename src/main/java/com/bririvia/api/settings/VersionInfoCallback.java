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

    /**
     * The owner is stored but never read. Results and errors go only to the subscriber.
     */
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
        Gson gson = new Gson();
        // There is no try here, so malformed JSON throws out of onSuccess and the subscriber never
        // gets onError.
        VersionInfo obj = gson.fromJson(response, VersionInfo.class);

        subscriber.onNext(obj);
        subscriber.onCompleted();
    }
}
