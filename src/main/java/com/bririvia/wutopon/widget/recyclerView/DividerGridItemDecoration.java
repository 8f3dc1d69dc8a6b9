package com.bririvia.wutopon.widget.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider below and to the right of every grid cell; the divider's size is the
 * drawable's intrinsic width (vertical lines) and height (horizontal lines).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	/**
	 * The divider is the one given to setDividerDrawable, which GridRecyclerView calls before it adds
	 * the decoration.
	 */
	public DividerGridItemDecoration(Context context) {
	}

	public void setDividerDrawable(Drawable divider) {
		this.mDivider = divider;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), Math.max(0, mDivider.getIntrinsicHeight()));
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int width = Math.max(0, mDivider.getIntrinsicWidth());
		int height = Math.max(0, mDivider.getIntrinsicHeight());
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The line under the cell also covers the corner under its right-hand line.
			int top = child.getBottom() + params.bottomMargin;
			mDivider.setBounds(child.getLeft() - params.leftMargin, top,
					child.getRight() + params.rightMargin + width, top + height);
			mDivider.draw(c);

			int left = child.getRight() + params.rightMargin;
			mDivider.setBounds(left, child.getTop() - params.topMargin,
					left + width, child.getBottom() + params.bottomMargin);
			mDivider.draw(c);
		}
	}
}
