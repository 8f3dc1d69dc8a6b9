/*
 * Pull-down refresh for the overdue list: restarts paging from the first page and loads again.
 */
package com.bririvia.organization.overduecost.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新数据：从第一页重新加载
 */
class OverdueRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OverdueActivity activity;

    OverdueRefreshListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Cleared in place because loaded pages are appended to this same list.
        activity.expireList.clear();
        activity.pageIndex = 1;
        activity.loadExpireList();
    }
}
