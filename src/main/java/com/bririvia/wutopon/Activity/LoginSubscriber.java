/*
 * Handles the result of a password login from the login screen. On success it saves the account
 * and password, hides the progress view, starts the post-login loads through LoginManager, opens
 * the main screen and finishes. On failure it hides the progress view and shows the error message
 * or a default one.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;

import com.android.appcommonlib.util.ToastUtils;
import com.android.appcommonlib.util.log.LogUtils;
import com.bririvia.Model.UserBean;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class LoginSubscriber extends Subscriber<Object>{

    final LoginActivity activity;
    final String account;
    final String password;

    LoginSubscriber(LoginActivity activity, String account, String password){
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        Context context = activity;
        LogUtils.log("登录失败了");
        if(e != null && e.getMessage() != null && !e.getMessage().equals("")){
            ToastUtils.showText(context, e.getMessage());
        } else {
            ToastUtils.showToast(context, R.string.login_fail_tip_str);
        }
    }

    @Override
    public void onNext(Object o) {
        Context context = activity;
        final UserBean userBean = UserBean.getInstance(context);
        BaseInfo.setLoginAccount(context, account);
        BaseInfo.setLoginPasswrod(context, password);

        activity.hideProgress();

        // The post-login loads are started before MainActivity launches, so their requests are
        // already running when it opens.
        LoginManager.getInstance().initAfterLogin(context);
        MainActivity.start(activity, false);
        activity.finish();
    }


}
