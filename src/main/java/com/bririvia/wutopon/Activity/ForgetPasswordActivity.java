/*
 * Reuses the registration screen for password reset. The layout is relabelled, the code is
 * requested from RawUserApi, and the form goes to ProfileApi.resetPassword instead.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bririvia.api.contact.ProfileApi;
import com.bririvia.api.contact.RawUserApi;
import com.bririvia.wutopon.org.R;

/**
 * 找回密码页：短信验证码重设密码，成功后把账号和新密码交回登录页。
 */
public class ForgetPasswordActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The relabelling follows super.onCreate because findViewById finds these views only once
        // a layout is set.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_roll_book)).setText(R.string.forget_password_title_str);
        ((TextView) findViewById(R.id.register_submit_btn)).setText(R.string.forget_password_submit_str);
    }

    @Override
    void sendSms() {
        new RawUserApi().sendSms(getPhone(), new ForgetPasswordSmsSubscriber(this));
    }

    @Override
    void submit(String account, String password, String code) {
        // The subscriber receives the account and password along with this screen.
        new ProfileApi().resetPassword(account, password, code, new ForgetPasswordSubscriber(this, account, password));
    }
}
