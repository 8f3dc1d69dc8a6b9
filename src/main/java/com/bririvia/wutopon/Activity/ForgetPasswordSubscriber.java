/*
 * Handles the password-reset response. On success it shows the server text or a default message,
 * returns the account and new password to the caller with RESULT_OK, and closes the activity. On
 * error it only shows a toast, so the screen stays open for another attempt.
 */
package com.bririvia.wutopon.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class ForgetPasswordSubscriber extends Subscriber{

    final ForgetPasswordActivity activity;
    final String account;
    final String password;

    ForgetPasswordSubscriber(ForgetPasswordActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void showResult(String success){
        Context context = activity;
        if(success != null && !success.equals("")){
            ToastUtils.showText(context, success);
        } else {
            ToastUtils.showToast(context, R.string.forget_password_suc_str);
        }
        // The activity that started this screen for a result receives both values as the "account"
        // and "password" extras.
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("password", password);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Context context = activity;
        if(e != null && e.getMessage() != null && !e.getMessage().equals("")){
            ToastUtils.showText(context, e.getMessage());
        } else {
            ToastUtils.showToast(context, R.string.forget_password_fail_str);
        }
    }

    @Override
    public void onNext(Object o) {
        showResult((String) o);
    }
}
