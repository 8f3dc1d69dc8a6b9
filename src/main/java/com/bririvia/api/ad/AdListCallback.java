/*
 * Turns the HTTP response of an ad request into one AdInfoList emitted to an RxJava subscriber.
 * onFailure forwards the transport's message as an error. onSuccess parses the body as a list of
 * AdInfo, copies it into the wrapper, and then emits it followed by completion.
 */
package com.bririvia.api.ad;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.AdInfo;
import com.bririvia.Model.AdInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link AdInfoList}
 */
class AdListCallback extends HttpCallback {
    final AdApi owner;
    final Subscriber subscriber;

    AdListCallback(AdApi owner, Subscriber subscriber) {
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
            Type type = new AdInfoListType(this).getType();
            LinkedList<AdInfo> adInfos = gson.fromJson(response, type);
            AdInfoList obj = new AdInfoList();
            // If Gson returned null, as it does for an empty body, this copy throws and the
            // response ends in onError.
            obj.adInfos = new ArrayList<>(adInfos);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // Parse failures end here, and so does any exception thrown by onNext; the error
            // message is the raw body, not the exception's message.
            subscriber.onError(new Throwable(response));
        }
    }
}
