package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtil;

import rx.Subscriber;

/**
 * On success it returns RESULT_OK to the caller, which reloads, and closes the add screen.
 */
class RosterSaveSubscriber extends Subscriber {

    final OrgRosterAddActivity activity;

    RosterSaveSubscriber(OrgRosterAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        activity.hideProgress();
        // The server's message is shown if there is one.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.show(activity, error.getMessage());
        } else {
            ToastUtil.show(activity, "保存失败");
        }
    }

    @Override
    public void onNext(Object object) {
        handleSaveResult((String) object);
    }

    public void handleSaveResult(String result) {
        activity.hideProgress();
        ToastUtil.show(activity, "保存成功");
        // The result must be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
