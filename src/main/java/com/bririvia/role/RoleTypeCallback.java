/*
 * Parses the role-type response into a RoleType and stores its admin-role flag in BaseInfo through
 * the application context. It then emits the RoleType to the Subscriber. Failures and parse errors
 * go to onError.
 */
package com.bririvia.role;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.RoleType;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.WTPApplication;

import rx.Subscriber;

class RoleTypeCallback extends HttpCallback {
    final RoleTypeRequest owner;
    final Subscriber subscriber;

    RoleTypeCallback(RoleTypeRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {

        try {
            RoleType roleType = new Gson().fromJson(response, RoleType.class);
            // The flag is saved before the subscriber sees the result, so observers can read
            // BaseInfo once onNext arrives. If parsing yields null, this call throws, and the
            // catch reports the raw response.
            BaseInfo.setHasRoleType(WTPApplication.getContext(), roleType.hasAdminRole());

            subscriber.onNext(roleType);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any exception from parsing, from saving the flag or from the subscriber is reported
            // with the raw response as its message.
            subscriber.onError(new Throwable(response));
        }
    }
}
