package com.bririvia.wutopon.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of every BaseRecyclerAdapter row, and of its header and footer.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

	public ViewHolder(View itemView) {
		super(itemView);
	}
}
