/*
 * Loads the next page of roll calls on pull-up. isLoading is cleared by BookListSubscriber, so
 * pull-ups made while a request is outstanding are ignored.
 */
package com.bririvia.organization.activity.roll;

import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

/**
 * 上拉加载
 */
class BookPullUpListener implements SwipeRecyclerView.OnPullUpRefreshListener {
    final OrgRollBookActivity activity;

    BookPullUpListener(OrgRollBookActivity orgRollBookActivity) {
        this.activity = orgRollBookActivity;
    }

    @Override
    public void onRefresh() {
        if (!activity.isLoading) {
            activity.isLoading = true;
            activity.loadCallList();
        }
    }
}
