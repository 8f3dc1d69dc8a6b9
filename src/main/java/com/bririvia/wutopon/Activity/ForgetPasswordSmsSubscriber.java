/*
 * RxJava subscriber for the forgot-password SMS code request. A String from onNext is shown as
 * text, and a null or empty value falls back to the standard code-sent message. Errors show the
 * exception message, or a generic failure string when the message is null or empty. onCompleted
 * does nothing.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class ForgetPasswordSmsSubscriber extends Subscriber{

    final ForgetPasswordActivity activity;

    ForgetPasswordSmsSubscriber(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public void showResult(String success){
        Context context = activity;
        if(success != null && !success.equals("")){
            ToastUtils.showText(context, success);
        } else {
            ToastUtils.showToast(context, R.string.register_get_sms_suc_tip_str);
        }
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
            ToastUtils.showToast(context, R.string.register_get_sms_fail_tip_str);
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits Strings; a null value reaches the fallback message.
        showResult((String) o);
    }
}
