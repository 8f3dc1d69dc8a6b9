/*
 * Parses a response as a list of UserInfo using the Type from UserInfoListType and emits it as the
 * parent list of a new UserInfoList, then completes. Failures and unparseable bodies reach the
 * subscriber through onError.
 */
package com.bririvia.api.contact;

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
class UserInfoListCallback extends HttpCallback {
    final UserInfoListApi owner;
    final Subscriber subscriber;

    UserInfoListCallback(UserInfoListApi owner, Subscriber subscriber) {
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
            Type type = new UserInfoListType(this).getType();
            LinkedList<UserInfo> users = gson.fromJson(response, type);
            UserInfoList obj = new UserInfoList();
            // Copying a null parse result throws, so an empty body is reported as an error rather
            // than as an empty list.
            obj.parent = new ArrayList<>(users);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
