/*
 * On pull-to-refresh, empties callInfoList and resets pageIndex to 1 before loading, so the list
 * is rebuilt from the first page instead of being appended to.
 */
package com.bririvia.organization.activity.roll;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新数据
 */
class BookRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrgRollBookActivity activity;

    BookRefreshListener(OrgRollBookActivity orgRollBookActivity) {
        this.activity = orgRollBookActivity;
    }

    @Override
    public void onRefresh() {
        activity.callInfoList.clear();
        activity.pageIndex = 1;
        activity.loadCallList();
    }
}
