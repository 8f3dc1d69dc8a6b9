package com.bririvia.wutopon.widget.recyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The header and footer of a BaseRecyclerAdapter take the whole row; other cells ask the lookup
 * set on the GridRecyclerView, with the header left out of the position, or take one column.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final GridRecyclerView view;

	GridSpanSizeLookup(GridRecyclerView view) {
		this.view = view;
	}

	@Override
	public int getSpanSize(int position) {
		int dataPosition = position;
		RecyclerView.Adapter adapter = view.mRecyclerView.getAdapter();
		if (adapter instanceof BaseRecyclerAdapter) {
			BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) adapter;
			if (baseAdapter.isHeader(position) || baseAdapter.isFooter(position)) {
				return view.mSpanCount;
			}
			// isHeader(0) is true exactly when the adapter has a header.
			if (baseAdapter.isHeader(0)) {
				dataPosition = position - 1;
			}
		}
		if (view.mSpanSizeLookup != null) {
			return view.mSpanSizeLookup.getSpanSize(dataPosition);
		}
		return 1;
	}
}
