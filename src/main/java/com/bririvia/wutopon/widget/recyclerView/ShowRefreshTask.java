package com.bririvia.wutopon.widget.recyclerView;

/**
 * Shows the top refresh spinner and runs the refresh listener, since setRefreshing(true) alone
 * does not call it.
 */
class ShowRefreshTask implements Runnable {

	final SwipeRecyclerView view;

	ShowRefreshTask(SwipeRecyclerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.mSwipeRefreshLayout.setRefreshing(true);
		if (view.mListener != null) {
			view.mListener.onRefresh();
		}
	}
}
