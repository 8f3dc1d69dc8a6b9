package com.bririvia.wutopon.easemob.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;

import java.util.List;

/**
 * 会话列表的适配器。PENDING(messages)
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

    public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    /**
     * The resource given is no row layout, so each row is a plain text of the user name for now.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        view.setText(getItem(position).getUserName());
        return view;
    }
}
