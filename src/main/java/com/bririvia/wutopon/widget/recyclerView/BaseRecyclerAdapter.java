package com.bririvia.wutopon.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter with an optional header and footer around its data rows. Subclasses see data positions
 * only: getView and getItemType get the position with the header left out.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

	public static final int TYPE_HEADER = 1001;
	public static final int TYPE_FOOTER = 1002;
	public static final int TYPE_BASE = 1000;

	private View headerView;
	private View footerView;

	public BaseRecyclerAdapter(View headerView, View footerView) {
		this.headerView = headerView;
		this.footerView = footerView;
	}

	protected abstract int getCount();

	protected abstract void getView(ViewHolder holder, int position);

	protected abstract ViewHolder getViewHolder(ViewGroup container, int type);

	protected int getItemType(int position) {
		return TYPE_BASE;
	}

	public boolean isHeader(int adapterPosition) {
		return headerView != null && adapterPosition == 0;
	}

	public boolean isFooter(int adapterPosition) {
		return footerView != null && adapterPosition == getItemCount() - 1;
	}

	/**
	 * Drops the header and footer, so the views they hold are not kept by a finished screen.
	 */
	public void release() {
		headerView = null;
		footerView = null;
	}

	@Override
	public int getItemCount() {
		return getCount() + (headerView != null ? 1 : 0) + (footerView != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) return TYPE_HEADER;
		if (isFooter(position)) return TYPE_FOOTER;
		return getItemType(position - (headerView != null ? 1 : 0));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_HEADER) return new ViewHolder(fullWidth(headerView));
		if (viewType == TYPE_FOOTER) return new ViewHolder(fullWidth(footerView));
		return getViewHolder(parent, viewType);
	}

	/**
	 * A header or footer inflated with no parent has no layout params; it gets the list's full width.
	 */
	private static View fullWidth(View view) {
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return view;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (isHeader(position) || isFooter(position)) return;
		getView(holder, position - (headerView != null ? 1 : 0));
	}
}
