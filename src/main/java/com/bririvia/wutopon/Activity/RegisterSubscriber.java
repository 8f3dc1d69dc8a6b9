/*
 * Handles the registration response. Any emitted value leads to a fixed success toast; the account
 * and password then go back to the caller in a RESULT_OK intent, and the activity closes. Errors
 * only show the exception message, or a default failure string when it is null or empty, and leave
 * the form open.
 */
package com.bririvia.wutopon.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber{

    final RegisterActivity activity;
    final String account;
    final String password;
    RegisterSubscriber(RegisterActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void showResult(String success){
        Context context = activity;
        // The text passed in is not shown; the success toast is always the fixed string.
        ToastUtils.showToast(context, R.string.register_register_suc_str);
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
            ToastUtils.showToast(context, R.string.register_register_fail_str);
        }
    }

    @Override
    public void onNext(Object o) {
        showResult((String) o);
    }
}
