/*
 * Collects a phone number, an SMS code and a password. The back arrow, the code button and the
 * submit button share one RegisterClickListener, which calls finish, sendSms or submit. sendSms
 * asks RawUserApi to send a code to the trimmed phone number. submit checks that no field is
 * empty, then registers through ProfileApi with a RegisterSubscriber that keeps the account and
 * password.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.api.contact.ProfileApi;
import com.bririvia.api.contact.RawUserApi;
import com.bririvia.wutopon.org.R;

/**
 * 注册页：短信验证码注册，成功后把账号密码交回登录页。找回密码页沿用此表单。
 */
public class RegisterActivity extends BaseActivity {

    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        phoneEdit = (EditText) findViewById(R.id.register_phone_et);
        codeEdit = (EditText) findViewById(R.id.register_code_et);
        passwordEdit = (EditText) findViewById(R.id.register_password_et);
        ((TextView) findViewById(R.id.title_roll_book)).setText(R.string.register_title_str);

        RegisterClickListener listener = new RegisterClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.register_get_code_btn).setOnClickListener(listener);
        findViewById(R.id.register_submit_btn).setOnClickListener(listener);
    }

    String getPhone() {
        // Trimmed, so spaces around the number neither count as input nor reach the server.
        return phoneEdit.getText().toString().trim();
    }

    void sendSms() {
        new RawUserApi().sendSms(getPhone(), new RegisterSmsSubscriber(this));
    }

    void submit() {
        // The password is not trimmed, so any spaces in it are sent as typed; only the phone
        // number and the code are trimmed.
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString().trim();
        // Any empty field shows the same toast, and no request is sent.
        if (TextUtils.isEmpty(getPhone()) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.register_empty_str);
            return;
        }
        submit(getPhone(), password, code);
    }

    /**
     * Kept separate from submit() so a registration can be sent with given values without reading
     * the form. The subscriber keeps the account and password for the login page.
     */
    void submit(String account, String password, String code) {
        new ProfileApi().register(account, password, code, new RegisterSubscriber(this, account, password));
    }
}
