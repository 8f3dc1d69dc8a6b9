package com.bririvia.wutopon.easemob.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表的适配器：对方的名字、最后一条消息、时间和未读数。The list given is the caller's live
 * one; the rows shown are those whose name contains the search text, worked out again on every
 * notifyDataSetChanged. The int given is not used (the rows have their own layout).
 */
public class ChatAllHistoryAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<EMConversation> conversations;
    private final List<EMConversation> shown = new ArrayList<EMConversation>();
    private String query = "";

    public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
        this.context = context;
        this.conversations = objects;
        notifyDataSetChanged();
    }

    /**
     * The other party's nickname, kept in the last message's attributes by whoever sent it; the
     * user name when it is missing.
     */
    private static String nameOf(EMConversation conversation) {
        EMMessage message = conversation.getLastMessage();
        try {
            return message.getStringAttribute(message.direct == EMMessage.Direct.SEND ? "im_receive_nickName" : "im_send_nickName");
        } catch (EaseMobException e) {
            return conversation.getUserName();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (EMConversation conversation : conversations) {
            if (nameOf(conversation).contains(query)) {
                shown.add(conversation);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.im_conversation_item, parent, false);
        EMConversation conversation = getItem(position);
        EMMessage message = conversation.getLastMessage();
        ((TextView) view.findViewById(R.id.im_item_name)).setText(nameOf(conversation));
        ((TextView) view.findViewById(R.id.im_item_message)).setText(
                message.getType() == EMMessage.Type.VIDEO ? "[视频]" : message.getBody());
        ((TextView) view.findViewById(R.id.im_item_time)).setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
        TextView unread = (TextView) view.findViewById(R.id.im_item_unread);
        unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
        unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new ConversationFilter();
    }

    /**
     * Keeps the search text; the rows are picked on the main thread when it is published.
     */
    private class ConversationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            query = constraint == null ? "" : constraint.toString();
            notifyDataSetChanged();
        }
    }
}
