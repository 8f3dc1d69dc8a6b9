/*
 * Takes the SignList response and hides the progress indicator. It splits the response into the
 * activity's noSignUsers and signedUsers lists, reloads the filtered view, refreshes the signed
 * adapter and updates the sign count. On error it also hides the progress, then shows the
 * exception text in a toast.
 */
package com.bririvia.organization.activity.roll;

import com.android.appcommonlib.util.ToastUtil;
import com.android.appcommonlib.util.log.Logger;
import com.bririvia.Model.SignList;

import java.util.ArrayList;

import rx.Subscriber;

class StartSignListSubscriber extends Subscriber {
    final OrgRollStartActivity activity;

    StartSignListSubscriber(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        Logger.log("抛出异常了", e.toString());
        ToastUtil.show(activity, "请求出现异常了：" + e.toString());
    }

    @Override
    public void onNext(Object o) {
        handleSignList((SignList) o);
    }

    public void handleSignList(SignList signList) {
        activity.hideProgress();
        // A null SignList leaves every list and the count as they were.
        if (signList != null) {
            activity.signList = signList;
            if (signList.no_sign != null && signList.no_sign.size() > 0) {
                // The null check guards only the clear. addAll below still needs noSignUsers to be
                // non-null, and signedUsers further down has the same requirement.
                if (activity.noSignUsers != null && activity.noSignUsers.size() > 0) {
                    activity.noSignUsers.clear();
                }
                activity.noSignUsers.addAll(signList.no_sign);
                activity.reloadData();
            } else {
                // Here a fresh list replaces noSignUsers instead of the old one being cleared in
                // place.
                activity.noSignUsers = new ArrayList();
                // The filters run again so the pending list empties too.
                activity.reloadData();
            }
            if (signList.sign != null && signList.sign.size() > 0) {
                if (activity.signedUsers != null && activity.signedUsers.size() > 0) {
                    activity.signedUsers.clear();
                }
                activity.signedUsers.addAll(signList.sign);
            } else {
                // On an empty sign list, the signed strip's list is emptied in place.
                activity.signedUsers.clear();
                activity.signList.sign = new ArrayList();
            }
            // The signed adapter is refreshed only if it exists. updateSignCount runs after both
            // lists are final.
            if (activity.signAdapter != null) {
                Logger.log("mSignUserList", "mSignUserList=" + activity.signedUsers.size());
                activity.signAdapter.notifyDataSetChanged();
            }
            activity.updateSignCount();
        }
    }
}
