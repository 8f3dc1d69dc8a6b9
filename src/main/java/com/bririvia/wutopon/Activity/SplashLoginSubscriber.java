/*
 * Handles the automatic login started from the splash screen. On success it logs in to the chat
 * service using the account joined with the user type and the service id. It then saves the user
 * bean, account and password, starts the post-login loads, and opens the main screen. On error it
 * goes to the login screen instead. Both paths finish the splash and use the same fade transition.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;

import com.bririvia.Model.UserBean;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.easemob.Utils.IM_LoginUtils;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class SplashLoginSubscriber extends Subscriber<Object>{

    final SplashActivity activity;
    final String account;
    final String password;

    SplashLoginSubscriber(SplashActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.im_fade_in, R.anim.im_fade_out);

    }

    @Override
    public void onNext(Object o) {
        final Context context = activity;
        final UserBean userBean = UserBean.getInstance(context);
        // The chat login name is the account with user_type appended; for example, account "abc"
        // and user_type 2 give "abc2".
        IM_LoginUtils.login(account + userBean.user_type, userBean.service_id);

        //保存登录信息
        UserBean.updateUserBean(context, userBean);
        BaseInfo.setLoginAccount(context, account);
        BaseInfo.setLoginPasswrod(context, password);
        LoginManager.getInstance().initAfterLogin(context);

        Intent intent = new Intent(context, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.im_fade_in, R.anim.im_fade_out);
    }
}
