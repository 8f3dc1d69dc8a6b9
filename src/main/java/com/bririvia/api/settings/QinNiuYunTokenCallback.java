/*
 * Parses the body into a QinNiuYunToken with Gson, emits it once and completes; transport failures
 * forward their message to onError.
 */
package com.bririvia.api.settings;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.QinNiuYunToken;

import rx.Subscriber;

/**
 * Callback for {@link QinNiuYunToken}
 */
class QinNiuYunTokenCallback extends HttpCallback {
    final QinNiuYunTokenApi owner;
    final Subscriber subscriber;

    QinNiuYunTokenCallback(QinNiuYunTokenApi owner, Subscriber subscriber) {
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
            QinNiuYunToken obj = gson.fromJson(response, QinNiuYunToken.class);
            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // Any exception from parsing or from onNext ends here, and the whole body is used as
            // the error message.
            subscriber.onError(new Throwable(response));
        }
    }
}
