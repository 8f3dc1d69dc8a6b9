/*
 * Collects the account and password and starts the login request. Registration and password reset
 * open for result, and the account and password they return refill the form.
 */
package com.bririvia.wutopon.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.role.LoginApi;
import com.bririvia.wutopon.org.R;

/**
 * 登录页：账号密码登录；注册、找回密码后带回账号密码；也可转到短信验证码登录。
 */
public class LoginActivity extends BaseActivity {

    /**
     * Both request codes only go to startActivityForResult; onActivityResult does not check them,
     * so either result fills the form.
     */
    static final int REQUEST_REGISTER = 1;
    static final int REQUEST_FORGET_PASSWORD = 2;

    EditText accountEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        accountEdit = (EditText) findViewById(R.id.login_account_et);
        passwordEdit = (EditText) findViewById(R.id.login_password_et);

        LoginClickListener listener = new LoginClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(listener);
        findViewById(R.id.login_register_tv).setOnClickListener(listener);
        findViewById(R.id.login_forget_tv).setOnClickListener(listener);
        findViewById(R.id.login_sms_tv).setOnClickListener(listener);
    }

    void login() {
        // Only the account is trimmed, so "  abc " logs in as "abc"; spaces in the password are
        // kept.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // An empty field shows a toast and sends no request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.login_empty_str);
            return;
        }
        // The progress dialog opens before the request; LoginSubscriber gets the account and
        // password along with this screen.
        showProgress();
        new LoginApi().login(account, password, new LoginSubscriber(this, account, password));
    }

    /**
     * 注册或找回密码成功后，把带回的账号密码填入表单。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one returning no data, leaves the form as typed.
        if (resultCode == RESULT_OK && data != null) {
            accountEdit.setText(data.getStringExtra("account"));
            passwordEdit.setText(data.getStringExtra("password"));
        }
    }
}
