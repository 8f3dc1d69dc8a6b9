/*
 * Handles LoginApi's reply: parses it into a UserBean, saves it with UserBean.updateUserBean,
 * marks the app as logged in, and only then emits the bean and completes.
 */
package com.bririvia.role;

import com.bririvia.Model.UserBean;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.WTPApplication;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;

import rx.Subscriber;

/**
 * Stores the signed-in account ({@link UserBean}) and the login status, then emits it.
 */
class UserBeanCallback extends HttpCallback {
    final LoginApi owner;
    final Subscriber subscriber;

    UserBeanCallback(LoginApi owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(String response) {
        try {
            UserBean userBean = new Gson().fromJson(response, UserBean.class);
            // Storing comes before onNext, so a subscriber reading the stored UserBean already
            // sees the new account.
            UserBean.updateUserBean(WTPApplication.getContext(), userBean);
            BaseInfo.setLoginStatus(WTPApplication.getContext(), true);

            subscriber.onNext(userBean);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any exception here, including one from storing, is reported with the raw body. If
            // storing throws, the login status is not set.
            subscriber.onError(new Throwable(response));
        }
    }
}
