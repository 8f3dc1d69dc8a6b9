/*
 * Receives one page of roll calls for OrgRollBookActivity and appends it to callInfoList. On
 * success or error it hides the progress indicator, clears isLoading and stops the top refresh
 * spinner, so the pull listeners can start another load.
 */
package com.bririvia.organization.activity.roll;

import com.bririvia.Model.CallList;

import rx.Subscriber;

/**
 * 订阅点名册
 */
class BookListSubscriber extends Subscriber {
    final OrgRollBookActivity activity;
    BookListSubscriber(OrgRollBookActivity orgRollBookActivity) {
        this.activity = orgRollBookActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.isLoading = false;
        activity.swipeRecyclerView.hideTopRefresh();
    }

    @Override
    public void onNext(Object o) {
        handleCallList((CallList) o);
    }

    public void handleCallList(CallList callList) {
        activity.hideProgress();
        activity.isLoading = false;
        activity.swipeRecyclerView.hideTopRefresh();
        if (callList != null && callList.callInfos != null) {
            activity.callInfoList.addAll(callList.callInfos);
            // pageIndex advances only when a page arrived, so a null response or null callInfos
            // asks for the same page again next time.
            activity.pageIndex++;
        }
        if (activity.callAdapter != null) {
            activity.callAdapter.notifyDataSetChanged();
        }
    }
}
