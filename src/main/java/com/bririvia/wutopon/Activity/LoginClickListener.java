/*
 * One listener serves the login screen's four clickable views, chosen by view id. Login runs the
 * form check, register and reset open for result with the activity's request codes, and the SMS
 * link opens SMSLoginActivity.
 */
package com.bririvia.wutopon.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.org.R;

/**
 * Handles the login button and the links to register, reset the password and log in by SMS.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn: {
                activity.login();
                break;
            }
            case R.id.login_register_tv: {
                // The result comes back to LoginActivity.onActivityResult, which fills in the
                // returned account and password.
                activity.startActivityForResult(new Intent(activity, RegisterActivity.class), LoginActivity.REQUEST_REGISTER);
                break;
            }
            case R.id.login_forget_tv: {
                activity.startActivityForResult(new Intent(activity, ForgetPasswordActivity.class),
                        LoginActivity.REQUEST_FORGET_PASSWORD);
                break;
            }
            case R.id.login_sms_tv: {
                // the code goes to the phone number typed as the account
                String account = activity.accountEdit.getText().toString().trim();
                // An empty account shows the same toast as an empty login form; for example, "   "
                // trims to empty.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(activity, R.string.login_empty_str);
                } else {
                    SMSLoginActivity.start(activity, account);
                }
                break;
            }
            // Clicks from any other view are ignored.
            default: {
                break;
            }
        }
    }
}
