/*
 * Parses the response into a CommonInfo and hands it to CommonInfo.updateCommonInfo with the
 * application context. Only after that does it emit the value and complete. Failures send their
 * message to onError.
 */
package com.bririvia.api.settings;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.CommonInfo;
import com.bririvia.wutopon.WTPApplication;

import rx.Subscriber;

/**
 * Callback for {@link CommonInfo}
 */
class CommonInfoCallback extends HttpCallback {
    final CommonInfoApi owner;
    final Subscriber subscriber;

    CommonInfoCallback(CommonInfoApi owner, Subscriber subscriber) {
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
            CommonInfo obj = gson.fromJson(response, CommonInfo.class);
            // If this call throws, the subscriber gets onError with the body and never sees the
            // parsed value.
            CommonInfo.updateCommonInfo(WTPApplication.getContext(), obj);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
