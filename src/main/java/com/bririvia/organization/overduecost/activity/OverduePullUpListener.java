package com.bririvia.organization.overduecost.activity;

import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

/**
 * 上拉加载。The loading flag keeps a second pull-up from starting a request while one runs.
 */
class OverduePullUpListener implements SwipeRecyclerView.OnPullUpRefreshListener {
    final OverdueActivity activity;

    OverduePullUpListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.loading) {
            activity.loading = true;
            activity.loadExpireList();
        }
    }
}
