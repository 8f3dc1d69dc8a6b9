/*
 * Fills the home screen's banner: the received AdInfoList is sorted by slot, appended to the
 * activity's adInfoList, and the pager is redrawn. An error only closes the progress dialog.
 */
package com.bririvia.wutopon.Activity;

import com.bririvia.Model.AdInfoList;

import java.util.Collections;

import rx.Subscriber;

/**
 * 订阅广告栏：按序号排列后显示。
 */
class AdListSubscriber extends Subscriber {

    final SchoolMainActivity activity;

    AdListSubscriber(SchoolMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        handleAdList((AdInfoList) o);
    }

    public void handleAdList(AdInfoList adInfoList) {
        activity.hideProgress();
        if (adInfoList != null && adInfoList.adInfos != null) {
            // The sort reorders the received list in place: slots 3, 1, 2 become 1, 2, 3.
            Collections.sort(adInfoList.adInfos, new AdSortComparator());
            activity.adInfoList.addAll(adInfoList.adInfos);
            activity.bannerPager.getAdapter().notifyDataSetChanged();
        }
    }
}
