/*
 * Converts a call-list response into a CallList. The body is parsed as a list of CallInfo using
 * the Type from CallListType, copied into an ArrayList on the wrapper, and emitted once before
 * completion. Transport failures forward their message to onError.
 */
package com.bririvia.api.call;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.CallInfo;
import com.bririvia.Model.CallList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link CallList}
 */
class CallListCallback extends HttpCallback {
    final CallListApi owner;
    final Subscriber subscriber;

    CallListCallback(CallListApi owner, Subscriber subscriber) {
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
            Type type = new CallListType(this).getType();
            LinkedList<CallInfo> callInfos = gson.fromJson(response, type);
            CallList obj = new CallList();
            // A null parse result makes this copy throw, so an empty body reaches onError rather
            // than producing an empty list.
            obj.callInfos = new ArrayList<>(callInfos);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
