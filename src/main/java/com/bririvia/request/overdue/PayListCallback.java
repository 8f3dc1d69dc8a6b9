/*
 * Turns the HTTP reply for payments into RxJava events. Gson parses a JSON array of PayInfo, and
 * the entries are copied into a new PayList. The subscriber gets that PayList before onCompleted,
 * and failures become onError.
 */
package com.bririvia.request.overdue;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.PayInfo;
import com.bririvia.Model.PayList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link PayList}
 */
class PayListCallback extends HttpCallback {
    final RosterExpireRequest owner;
    final Subscriber subscriber;

    PayListCallback(RosterExpireRequest owner, Subscriber subscriber) {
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
            Type type = new PayListType(this).getType();
            LinkedList<PayInfo> pays = gson.fromJson(response, type);
            PayList obj = new PayList();
            // An empty body makes pays null, so this copy throws. The catch then reports an error
            // rather than an empty PayList.
            obj.payInfos = new ArrayList<>(pays);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
