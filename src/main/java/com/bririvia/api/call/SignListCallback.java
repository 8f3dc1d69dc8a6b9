/*
 * Maps a successful response to a SignList and emits it, then completion; transport failures send
 * their error message to onError.
 */
package com.bririvia.api.call;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.SignList;

import rx.Subscriber;

/**
 * Callback for {@link SignList}
 */
class SignListCallback extends HttpCallback {
    final SignListRequest owner;
    final Subscriber subscriber;

    SignListCallback(SignListRequest owner, Subscriber subscriber) {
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
            // A body that is not valid JSON for SignList throws, and the catch below reports the
            // whole body as the error message.
            SignList obj = gson.fromJson(response, SignList.class);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
