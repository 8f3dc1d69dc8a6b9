/*
 * Pull-down refresh for the application list: it resets the fragment's paging state and then loads
 * again.
 */
package com.bririvia.organization.home;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新数据：从第一页重新加载
 */
class RosterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RosterListFragment fragment;

    RosterRefreshListener(RosterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The list is emptied first because loaded pages are appended to it.
        fragment.rosters.clear();
        fragment.pageIndex = 1;
        fragment.loadRosters();
    }
}
