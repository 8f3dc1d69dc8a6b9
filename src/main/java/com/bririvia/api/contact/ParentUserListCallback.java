/*
 * Parses a response body as a list of UserInfo and emits it, wrapped in a UserInfoList's parent
 * field, followed by completion. Transport failures are logged and passed to onError with their
 * message.
 */
package com.bririvia.api.contact;

import com.android.appcommonlib.util.log.LogUtil;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.UserInfo;
import com.bririvia.Model.UserInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link UserInfoList}
 */
class ParentUserListCallback extends HttpCallback {
    final ParentApi owner;
    final Subscriber subscriber;

    ParentUserListCallback(ParentApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.log("errorMessage:=="+ errorMessage);
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            Type type = new ParentType(this).getType();
            LinkedList<UserInfo> parents = gson.fromJson(response, type);
            UserInfoList obj = new UserInfoList();
            // This throws if Gson returned null, as it does for an empty body, so that case ends
            // in onError.
            obj.parent = new ArrayList<>(parents);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // This covers parse errors and exceptions from onNext alike; the raw body becomes the
            // error message.
            subscriber.onError(new Throwable(response));
        }
    }
}
