/*
 * Takes the account from the start intent, shows it, and sends a code at once from onCreate. The
 * resend and the login both report to SmsLoginSubscriber, which tells a sent code from a finished
 * login by the type of the result. checkCode shows progress before the login request, and the
 * subscriber hides it on an error or a login.
 */
package com.bririvia.wutopon.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvia.api.contact.RawUserApi;
import com.bririvia.role.LoginApi;
import com.bririvia.wutopon.org.R;

/**
 * 短信验证码登录页：打开即向账号手机发送验证码，输入4位验证码登录。
 */
public class SMSLoginActivity extends BaseActivity {

    String account;
    EditText codeEditText;

    /**
     * The account travels as the "account" extra. onCreate reads it and uses it for the phone text
     * and for every request.
     */
    public static void start(Activity activity, String account) {
        Intent intent = new Intent(activity, SMSLoginActivity.class);
        intent.putExtra("account", account);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_login_layout);
        account = getIntent().getStringExtra("account");
        codeEditText = (EditText) findViewById(R.id.sms_login_code_et);
        ((TextView) findViewById(R.id.sms_login_phone_tv)).setText(getString(R.string.sms_login_phone_str, account));

        SmsLoginClickListener listener = new SmsLoginClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.sms_login_next_id).setOnClickListener(listener);
        findViewById(R.id.sms_login_resend_id).setOnClickListener(listener);
        resendSms();
    }

    void checkCode(String code) {
        showProgress();
        new LoginApi().smsLogin(account, code, new SmsLoginSubscriber(this));
    }

    void resendSms() {
        // A resend shows no progress, and a sent code comes back as a String, which the subscriber
        // only toasts.
        new RawUserApi().sendSms(account, new SmsLoginSubscriber(this));
    }
}
