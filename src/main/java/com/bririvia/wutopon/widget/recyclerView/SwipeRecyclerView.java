/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout inflated from a layout, and offers
 * pull-down refresh and pull-up loading. The pull-down gesture is enabled only while a top
 * listener is set, and onAttachedToWindow turns it off if none was set by then. A private scroll
 * listener, registered only by setPullUpRefreshListener, calls the pull-up callback when the user
 * scrolls down near the end of the list. showTopRefresh posts a delayed task, while hideTopRefresh
 * stops the spinner at once. An optional touch listener sees each touch event before normal
 * dispatch.
 */
package com.bririvia.wutopon.widget.recyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.appcommonlib.widget.RecyclerView.layoutmanager.CommonLinearLayoutManager;
import com.bririvia.wutopon.org.R;

public class SwipeRecyclerView extends LinearLayout {

	private static final String TAG = "SwipeRecyclerView.java";
	
	SwipeRefreshLayout mSwipeRefreshLayout;

	SwipeRefreshLayout.OnRefreshListener mListener;
	
	private RecyclerView mRecyclerView;

	private CommonLinearLayoutManager layoutManager;

	private OnPullUpRefreshListener mOnPullUpRefreshListener;

	private PullUpScrollListener mMyRecyclerViewScrollListener;


	private OnTouchListener mOnTouchListener;

	/**
	 * Called from PullUpScrollListener; nothing here blocks repeats, so it can fire on each scroll
	 * step while the last visible item stays within the last three.
	 */
	public interface OnPullUpRefreshListener {
		void onRefresh();
	}

	public SwipeRecyclerView(Context context) {
		super(context);
		init();
	}

	public SwipeRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * layoutManager is kept in a field because both the scroll listener and setRecyclerOrientation
	 * use it.
	 */
	private void init() {
		inflate(getContext(), R.layout.swipe_recycler_view, this);
		// Created now, but attached to the RecyclerView only once a pull-up listener is set.
		mMyRecyclerViewScrollListener = new PullUpScrollListener();
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_recycler_view_refresh);

		layoutManager = new CommonLinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView = (RecyclerView) findViewById(R.id.swipe_recycler_view_recyclerView);
		
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener only observes the event; normal dispatch still happens.
		if (mOnTouchListener != null) {
			mOnTouchListener.onTouch(this, event);
		}
		return super.dispatchTouchEvent(event);
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	/**
	 * Stops the spinner only if it is showing; a task still pending from showTopRefresh is not
	 * removed and runs later.
	 */
	public void hideTopRefresh() {
		if (mSwipeRefreshLayout != null) {
			if (mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	/**
	 * A listener set before attach has already enabled the gesture, so only the case with no
	 * listener needs handling here.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mListener == null) {
			mSwipeRefreshLayout.setEnabled(false);
		}
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		if (mRecyclerView != null) {
			mRecyclerView.setAdapter(adapter);
		}
	}

	@Override
	public void setOnTouchListener(OnTouchListener mOnTouchListener) {
		this.mOnTouchListener = mOnTouchListener;
	}

	/**
	 * Passing null keeps the scroll listener attached; the callback is then skipped because it
	 * checks the field on each scroll. The listener is registered once however often this is called.
	 */
	public void setPullUpRefreshListener(OnPullUpRefreshListener onPullUpRefreshListener) {
		this.mOnPullUpRefreshListener = onPullUpRefreshListener;
		if (mRecyclerView != null && mOnPullUpRefreshListener != null && mMyRecyclerViewScrollListener != null) {
			// Below Lollipop the single-listener setter replaces any earlier scroll listener. From
			// Lollipop on, removing before adding keeps this listener from being registered twice.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				mRecyclerView.setOnScrollListener(mMyRecyclerViewScrollListener);
			} else {
				mRecyclerView.removeOnScrollListener(mMyRecyclerViewScrollListener);
				mRecyclerView.addOnScrollListener(mMyRecyclerViewScrollListener);
			}
		}
	}
	
	/**
	 * Changes the same layout manager that PullUpScrollListener reads positions from.
	 */
	public void setRecyclerOrientation(int orientation) {
		if (layoutManager != null) {
			layoutManager.setOrientation(orientation);
		}
	}
	
	/**
	 * Passing null turns off the pull-down gesture and clears the callback.
	 */
	public void setTopRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
		this.mListener = onRefreshListener;
		if (mListener != null) {
			mSwipeRefreshLayout.setEnabled(true);
			mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
		} else {
			mSwipeRefreshLayout.setEnabled(false);
			mSwipeRefreshLayout.setOnRefreshListener(null);
		}

	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
	 * one, normally the UI thread. ShowRefreshTask runs 300 ms later.
	 */
	public void showTopRefresh() {
		new Handler().postDelayed(new ShowRefreshTask(this), 300);
	}

	// Requests more data when scrolling down within the last three items.
	private class PullUpScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// For example, with 20 items the threshold is 20 - 3 = 17, so a last visible position
			// of 17, 18 or 19 qualifies. With 2 items the threshold is -1, so any downward scroll
			// qualifies.
			int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			if (lastVisibleItem >= layoutManager.getItemCount() - 3) {
				// Only downward scrolls (positive dy) count, so scrolling back up near the end
				// requests nothing.
				if (dy > 0) {
					if (mOnPullUpRefreshListener != null) {
						mOnPullUpRefreshListener.onRefresh();
					}
				}
			}
		}
	}
}
