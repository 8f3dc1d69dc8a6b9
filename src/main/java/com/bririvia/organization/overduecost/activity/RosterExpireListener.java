/*
 * Fills the payment history dialog with the periods returned for the chosen student. It works on
 * the payList and payAdapter that HeaderClickListener set up.
 */
package com.bririvia.organization.overduecost.activity;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.PayList;

import rx.Subscriber;

/**
 * Shows the chosen student's payment periods (PayList) in the payment history.
 */
class RosterExpireListener extends Subscriber {

    final OverdueActivity activity;

    RosterExpireListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, "获取缴费记录失败");
    }

    @Override
    public void onNext(Object o) {
        // Cleared first so periods from a student chosen earlier are replaced, not added to.
        activity.payList.clear();
        activity.payList.addAll(((PayList) o).payInfos);
        // The adapter holds this same payList, so notifying it redraws the open dialog.
        activity.payAdapter.notifyDataSetChanged();
    }
}
