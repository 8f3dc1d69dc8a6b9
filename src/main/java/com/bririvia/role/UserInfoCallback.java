/*
 * Parses the user-info response into a UserInfo, saves it through UserInfo.updateUserInfo with the
 * application context, and then emits it to the Subscriber. Whether the stream is completed
 * depends on a string check against fixed literals. Failures and parse errors go to onError.
 */
package com.bririvia.role;

import com.android.appcommonlib.util.log.Logger;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.UserInfo;
import com.bririvia.wutopon.WTPApplication;

import rx.Subscriber;

class UserInfoCallback extends HttpCallback {
    final AccountInfoApi owner;
    final Subscriber subscriber;

    UserInfoCallback(AccountInfoApi owner, Subscriber subscriber) {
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
            UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
            // The user info is persisted before emission, so subscribers see it already stored.
            UserInfo.updateUserInfo(WTPApplication.getContext(), userInfo);

            // onNext is called before the build check, so both branches deliver the parsed user.
            subscriber.onNext(userInfo);


            // Only the parent build completes the stream here; the teacher build just logs
            if ("teacher_official".contains("parent")) {
                Logger.log("\u5bb6\u957f\u7aef\u767b\u5f55\u64cd\u4f5c");
                subscriber.onCompleted();
            } else {
                // With these fixed literals the condition is false, so this branch runs, and this
                // callback emits onNext without calling onCompleted.
                Logger.log("\u8001\u5e08\u7aef\u767b\u5f55\u64cd\u4f5c");
            }
        } catch (Exception e) {
            // The raw response text becomes the error message. An exception from persisting or
            // from onNext is reported here too.
            subscriber.onError(new Throwable(response));
        }
    }
}
