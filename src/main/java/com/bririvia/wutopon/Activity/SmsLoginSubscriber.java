package com.bririvia.wutopon.Activity;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

/**
 * Handles the SMS login screen's two requests: a sent code (a text) is toasted; a login (the stored
 * UserBean) saves the account and opens the home screen, as LoginSubscriber does. There is no
 * password to save.
 */
class SmsLoginSubscriber extends Subscriber {

    final SMSLoginActivity activity;

    SmsLoginSubscriber(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        if (e != null && e.getMessage() != null && !e.getMessage().equals("")) {
            ToastUtils.showText(activity, e.getMessage());
        } else {
            ToastUtils.showToast(activity, R.string.login_fail_tip_str);
        }
    }

    @Override
    public void onNext(Object o) {
        if (o instanceof String) {
            ToastUtils.showToast(activity, R.string.register_get_sms_suc_tip_str);
            return;
        }
        activity.hideProgress();
        BaseInfo.setLoginAccount(activity, activity.account);
        LoginManager.getInstance().initAfterLogin(activity);
        MainActivity.start(activity, false);
        activity.finish();
    }
}
