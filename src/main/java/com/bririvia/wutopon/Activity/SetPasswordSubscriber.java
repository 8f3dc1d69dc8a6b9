/*
 * Handles the set-password response. On success it shows the server text or a default message,
 * saves the new password as the stored login password, and notifies the activity through
 * onPasswordSaved. Errors only show the message or a default failure string and leave the stored
 * password unchanged.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class SetPasswordSubscriber extends Subscriber{
    final SettingPasswordActivity activity;
    final String password;

    SetPasswordSubscriber(SettingPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    public void showResult(String success){
        Context context = activity;
        // TextUtils.isEmpty treats both null and "" as empty.
        if(!TextUtils.isEmpty(success)){
            ToastUtils.showText(context, success);
        } else {
            ToastUtils.showToast(context, R.string.setting_password_suc_str);
        }

        BaseInfo.setLoginPasswrod(context, password);
        activity.onPasswordSaved();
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
            ToastUtils.showToast(context, R.string.setting_password_fail_str);
        }

    }

    @Override
    public void onNext(Object o) {
        showResult((String) o);
    }
}
