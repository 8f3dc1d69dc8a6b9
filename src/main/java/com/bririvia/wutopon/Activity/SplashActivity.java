/*
 * Chooses where to go at start from the account and password saved in BaseInfo. When both are
 * present it logs in through LoginApi with a SplashLoginSubscriber; otherwise it posts a
 * SplashToLoginRunnable to run after 1000 ms.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.bririvia.role.LoginApi;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

/**
 * 启动页：有保存的账号密码时自动登录，否则稍候转到登录页。
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        String account = BaseInfo.getLoginAccount(this);
        String password = BaseInfo.getLoginPasswrod(this);
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            new LoginApi().login(account, password, new SplashLoginSubscriber(this, account, password));
        } else {
            // A Handler made with no arguments uses the looper of the current thread, which here
            // is the main thread because onCreate runs there.
            new Handler().postDelayed(new SplashToLoginRunnable(this), 1000);
        }
    }
}
