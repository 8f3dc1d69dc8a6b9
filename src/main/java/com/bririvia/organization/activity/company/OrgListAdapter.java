/*
 * Binds a list of organizations to a RecyclerView through BaseRecyclerAdapter, with the header and
 * footer views handed to the base class. Each row is inflated from the given layout, whose root
 * must be a TextView because getView casts itemView to one and sets the entry's org_name.
 */
package com.bririvia.organization.activity.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.OrgInfo;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 可切换的机构列表：每行（一个 TextView）显示机构名称。
 */
public class OrgListAdapter extends BaseRecyclerAdapter {

    private final Context context;
    private final int itemLayoutRes;
    /**
     * Declared loosely, but every element is cast to OrgInfo when bound; the adapter reads this
     * list directly, so changes show after a notify.
     */
    private final List<?> orgs;

    public OrgListAdapter(Context context, int itemLayoutRes, List<?> orgs, View header, View footer) {
        super(header, footer);
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.orgs = orgs;
    }

    @Override
    protected int getCount() {
        return orgs.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((OrgInfo) orgs.get(position)).org_name);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        // attachToRoot is false so the container's layout params apply without adding the view;
        // the RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayoutRes, container, false));
    }
}
