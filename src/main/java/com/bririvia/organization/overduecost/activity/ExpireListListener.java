package com.bririvia.organization.overduecost.activity;

import com.bririvia.Model.ExpireInfo;

import java.util.List;

import rx.Subscriber;

/**
 * Appends one page of overdue entries and advances the page index; errors only end the loading
 * state.
 */
class ExpireListListener extends Subscriber {

    final OverdueActivity activity;

    ExpireListListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.loading = false;
        activity.listView.hideTopRefresh();
    }

    @Override
    public void onNext(Object o) {
        handleExpireList((List<ExpireInfo>) o);
    }

    public void handleExpireList(List<ExpireInfo> list) {
        activity.hideProgress();
        activity.loading = false;
        activity.listView.hideTopRefresh();
        // expireList is changed in place, because the adapter holds the same instance.
        if (list != null) {
            activity.expireList.addAll(list);
            activity.pageIndex++;
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
