package com.bririvia.wutopon.Activity;

import android.widget.EditText;

/**
 * 短信验证码登录页。PENDING(account)
 */
public class SMSLoginActivity extends BaseActivity {

    EditText codeEditText;

    void checkCode(String code) {
    }

    void resendSms() {
    }
}
