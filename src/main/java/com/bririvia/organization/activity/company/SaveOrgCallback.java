/*
 * The request callback for saving organization info from OrgCurrentOrgActivity. It shows progress
 * on start, and on failure shows a toast and hides progress; onFinish hides progress again. On
 * success, an edit returns the OrgInfo to the caller and closes the screen. A registration instead
 * shows a success toast and logs the user out.
 */
package com.bririvia.organization.activity.company;

import android.app.Activity;
import android.content.Intent;

import com.android.appcommonlib.util.ToastUtils;
import com.android.appcommonlib.util.log.LogUtils;
import com.utils.callback.RequestCallback;
import com.bririvia.Model.OrgInfo;
import com.bririvia.wutopon.Activity.LoginManager;
import com.bririvia.wutopon.org.R;

class SaveOrgCallback implements RequestCallback {
    final OrgCurrentOrgActivity activity;
    final OrgInfo orgInfo;

    SaveOrgCallback(OrgCurrentOrgActivity owner, OrgInfo orgInfo) {
        activity = owner;
        this.orgInfo = orgInfo;
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(Object result) {
        // The payload is cast to String, and onSaveSuccess does not read it.
        onSaveSuccess((String) result);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showText(activity, "保存机构信息失败，请稍候重试!");
        activity.hideProgress();
    }

    @Override
    public void onFinish() {
        activity.hideProgress();
    }

    public void onSaveSuccess(String rsp) {
        // The activity's isRegister flag chooses between returning the edited info and ending the
        // session.
        if (!activity.isRegister) {
            Intent intent = new Intent();
            // The OrgInfo given to the constructor is returned under "orgInfo", not anything
            // parsed from the response.
            intent.putExtra("orgInfo", orgInfo);
            LogUtils.debug("orgInfo.toString():" + orgInfo.toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.org_me_register_suc_str);
            LoginManager.getInstance().logout(activity);
        }
    }
}
