/*
 * Parses the response as a list of TypeInfo and wraps a copy in a TypeList. It passes that
 * TypeList to TypeList.updateTypeList with the application context, then emits it and completes.
 * Transport failures go to onError.
 */
package com.bririvia.api.settings;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.TypeInfo;
import com.bririvia.Model.TypeList;
import com.bririvia.wutopon.WTPApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link TypeList}
 */
class TypeListCallback extends HttpCallback {
    final TypeInfoRequest owner;
    final Subscriber subscriber;

    TypeListCallback(TypeInfoRequest owner, Subscriber subscriber) {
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
            Type type = new TypeListType(this).getType();
            LinkedList<TypeInfo> typeInfos = gson.fromJson(response, type);
            TypeList obj = new TypeList();
            // A null parse result, as from an empty body, makes this copy throw before
            // updateTypeList runs.
            obj.typeInfos = new ArrayList<>(typeInfos);
            // This runs before onNext, so a failure here turns the response into an error for the
            // subscriber.
            TypeList.updateTypeList(WTPApplication.getContext(), obj);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
