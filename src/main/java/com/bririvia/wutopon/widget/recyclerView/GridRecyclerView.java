/*
 * Wraps a RecyclerView, inflated from a layout, in a LinearLayout and shows its items in a grid
 * with a drawable divider between cells. The column count starts at 3. Each call to setSpanCount
 * replaces the grid layout manager and attaches a span lookup built around this view. An optional
 * touch listener sees each touch event before normal dispatch. Every constructor runs init, so
 * mRecyclerView is set before any public method can be called.
 */
package com.bririvia.wutopon.widget.recyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.appcommonlib.widget.RecyclerView.layoutmanager.CommonGridLayoutManager;
import com.bririvia.wutopon.org.R;

public class GridRecyclerView extends LinearLayout {

	private static final String TAG = "GridRecyclerView.java";

	RecyclerView mRecyclerView;

	/**
	 * Field initializers run after the super constructor returns but before init, so init reads 3
	 * here.
	 */
	int mSpanCount = 3;

	GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

	private DividerGridItemDecoration mDividerGridItemDecoration;

	private CommonGridLayoutManager layoutManager;

	private OnTouchListener mOnTouchListener;


	public GridRecyclerView(Context context) {
		super(context);
		init();
	}

	public GridRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Inflating must come first because findViewById searches the children just added, and
	 * setSpanCount needs mRecyclerView.
	 */
	private void init() {
		inflate(getContext(), R.layout.gird_recycler_view, this);

		mRecyclerView = (RecyclerView) findViewById(R.id.gird_recycler_view_recyclerView);
		mRecyclerView.setHasFixedSize(true);
		mDividerGridItemDecoration = new DividerGridItemDecoration(getContext());
		mDividerGridItemDecoration.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line));
		mRecyclerView.addItemDecoration(mDividerGridItemDecoration);
		// Installs the first layout manager, using the default column count.
		setSpanCount(mSpanCount);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener only observes the event; normal dispatch still happens.
		if (mOnTouchListener != null) {
			mOnTouchListener.onTouch(this, event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Removes the divider added in init; no method in this class adds it back.
	 */
	public void removeItemDecoration() {
		mRecyclerView.removeItemDecoration(mDividerGridItemDecoration);
	}

	public void setAdapter(BaseRecyclerAdapter adapter) {
		if (mRecyclerView != null) {
			mRecyclerView.setAdapter(adapter);
		}
	}

	/**
	 * The listener is kept here and called from dispatchTouchEvent, which ignores its return value
	 * and still dispatches the event.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener mOnTouchListener) {
		this.mOnTouchListener = mOnTouchListener;
	}

	/**
	 * Builds a new layout manager on each call instead of changing the existing one, and attaches
	 * a new span lookup to it. For example, setSpanCount(4) gives the RecyclerView a fresh
	 * four-column manager.
	 */
	public void setSpanCount(int mSpanCount) {
		this.mSpanCount = mSpanCount;
		layoutManager = null;
		layoutManager = new CommonGridLayoutManager(getContext(), this.mSpanCount);
		layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
		mRecyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Only stores the lookup in a field; the layout manager keeps the GridSpanSizeLookup from
	 * setSpanCount, which was given this view.
	 */
	public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup mSpanSizeLookup) {
		this.mSpanSizeLookup = mSpanSizeLookup;
	}


}
