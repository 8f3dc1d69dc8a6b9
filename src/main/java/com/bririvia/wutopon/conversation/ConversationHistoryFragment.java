/*
 * Shows the user's chat conversations from the EaseMob chat manager in a list. loadConversations
 * snapshots every conversation that has messages, sorts them with ConversationComparator and
 * returns them in order. reloadConversations swaps that result into the single list the adapter
 * was built on and notifies it; this runs on resume, whenever the fragment is shown again, and
 * after MarkReadFunc finishes off the main thread and ReloadConversationsAction runs on the main
 * thread. A click opens a chat screen, or, for certain codes on the last message, marks the
 * conversation read and opens another screen. hideTitleBar only has an effect if it is called
 * before onCreateView.
 */
package com.bririvia.wutopon.conversation;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.appcommonlib.util.log.LogUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.bririvia.Model.UserInfo;
import com.bririvia.organization.activity.ApplyManageActivity;
import com.bririvia.wutopon.Activity.SchoolMainActivity;
import com.bririvia.wutopon.easemob.activity.ChatActivity;
import com.bririvia.wutopon.easemob.adapter.ChatAllHistoryAdapter;
import com.bririvia.wutopon.org.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationHistoryFragment extends BaseFragment {

    /**
     * Holds the last value passed to onHiddenChanged. It starts false, so onResume reloads until
     * the fragment is hidden.
     */
    private boolean hidden;
    private ListView listView;
    private RelativeLayout errorLayout;
    private TextView errorText;
    private boolean titleHidden = false;

    /**
     * The adapter keeps this same instance, so reloads must clear and refill it rather than assign
     * a new list.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    ChatAllHistoryAdapter adapter;
    EditText searchEdit;
    ImageButton searchClearButton;
    private InputMethodManager inputMethodManager;

    private View titleLayout;

    private class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    private EmptyClickListener placeholderListener;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeholderListener = new EmptyClickListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageView = inflater.inflate(R.layout.im_fragment_conversation_history, null);
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        titleLayout = messageView.findViewById(R.id.title_layout);
        if(titleHidden) {
            titleLayout.setVisibility(View.GONE);
        }
        // 显示"例如 您尚未登录"这样的错误提示
        errorLayout = (RelativeLayout) messageView.findViewById(R.id.rl_error_item);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);

        // onResume also reloads after this, but reloadConversations clears the list first, so no
        // conversation appears twice.
        conversations.addAll(loadConversations());

        // 获取listview
        listView = (ListView) messageView.findViewById(R.id.list);

        adapter = new ChatAllHistoryAdapter(getActivity(), 1, conversations);

        // 设置adapter
        listView.setAdapter(adapter);
        registerForContextMenu(listView);
        listView.setOnItemClickListener(new ConversationClickListener());

        searchEdit = (EditText)messageView.findViewById(R.id.query);
        String strSearch = getResources().getString(R.string.im_search);
        searchEdit.setHint(strSearch);
        searchClearButton= (ImageButton) messageView.findViewById(R.id.search_clear);

        searchEdit.addTextChangedListener(new TextWatcherAdapter(this));
        searchClearButton.setOnClickListener(new ClearClickListener(this));

        return messageView;
    }
    /**
     * Marking read runs on an io thread. The reload is delivered on the main thread whether
     * MarkReadFunc returned true or false.
     */
    private void markConversationRead(EMConversation conversation) {
        Observable.just(conversation)
                .map(new MarkReadFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadConversationsAction(this));
    }

    private void sortConversations(List<Pair<Long, EMConversation>> conversations) {
        Collections.sort(conversations, new ConversationComparator(this));
    }

    /**
     * Each pair is keyed by the time of the conversation's last message, so the comparator can
     * order by recency.
     */
    private List<EMConversation> loadConversations() {
        Hashtable<String, EMConversation> easeConversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortedConversations = new ArrayList<Pair<Long, EMConversation>>();
        // Hashtable's own methods lock on the table, so holding that lock keeps them from changing
        // it while its values are iterated.
        synchronized (easeConversations) {
            for (EMConversation conversation : easeConversations.values()) {

                // Conversations with no messages are skipped, so getLastMessage below always has a
                // message to return.
                if (conversation.getAllMessages().size() != 0) {
                    sortedConversations.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }

        }

        // If sorting throws, the trace is printed and the pairs are still returned in whatever
        // order the sort left them.
        try {
            sortConversations(sortedConversations);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortedConversations) {
            list.add(sortItem.second);
        }
        return list;
    }


    private class ConversationClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
            EMConversation conversation = adapter.getItem(position);
            String user_name_s_id = conversation.getUserName();
            UserInfo wtpuserinfo = UserInfo.getInstance(getActivity());
            // A conversation whose user name equals the signed-in user's ring_id is ignored.
            if(wtpuserinfo!=null && user_name_s_id.equals( wtpuserinfo.ring_id)){
                LogUtil.debug("MsgFragment.java","不能选用户自己!!!!");
                return;
            }
            if (conversation.isGroup()) {
                // 这里做了判断分支，不过，也有可能是同一个界面。
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    ChatActivity.launch(getActivity(), 3, user_name_s_id);
                } else {
                    ChatActivity.launch(getActivity(), 3, user_name_s_id);
                }
            } else {
                // Only one-to-one chats look at the "code" attribute of the last message. If the
                // attribute cannot be read, the exception is swallowed and the click falls through
                // to an ordinary chat.
                EMMessage lastMessage = conversation.getLastMessage();
                try {
                    String code = lastMessage.getStringAttribute("code");
                    // Both invite codes and CLASS_ROOM mark the conversation read and open another
                    // screen. SYSTEM_MESSAGE and any other code fall through to the chat. The
                    // getActivity check skips the launch when the fragment is detached.
                    if (code.equals("PARENT_INVITE")) {
                        LogUtil.debug("MsgFragment.java","跳转到家长邀请页面");
                        markConversationRead(conversation);
                        if(getActivity() != null) {
                            ApplyManageActivity.start(getActivity());
                        }
                        return;
                    } else if(code.equals("TEACHER_INVITE")) {
                        LogUtil.debug("MsgFragment.java","跳转到老师邀请页面");
                        markConversationRead(conversation);
                        if(getActivity() != null) {
                            ApplyManageActivity.start(getActivity());
                        }
                        return;

                    } else if(code.equals("CLASS_ROOM")) {
                        LogUtil.debug("MsgFragment.java","跳转到星桥课堂页面");
                        markConversationRead(conversation);
                        if(getActivity() != null) {
                            SchoolMainActivity.start(getActivity());
                        }
                        return;
                    } else if(code.equals("SYSTEM_MESSAGE")) {
                        LogUtil.debug("MsgFragment.java","普通的系统通知消息 目前当作普通消息处理，客服号");
                    }
                } catch (EaseMobException e) {

                }

                // 单聊
                String user_name_json = user_name_s_id;
                // Defaults: the display name is the conversation's user name and the avatar is
                // empty, used when no attributes can be read.
                String send_Avatar = "";
                List<EMMessage> mError_last_msg_List = conversation.getAllMessages();
                if(mError_last_msg_List!=null && !mError_last_msg_List.isEmpty()) {
                        EMMessage mError_lastmsg = mError_last_msg_List.get(mError_last_msg_List.size() - 1);
                        if(mError_lastmsg!=null){
                            try {
                                // The other party's name and avatar come from attributes on the
                                // last message. For a sent message these are the receiver fields,
                                // and for a received one the sender fields. If the avatar read
                                // throws after the name was read, the new name is kept and the
                                // avatar stays empty.
                                if (mError_lastmsg.direct == EMMessage.Direct.SEND) {//如果最后一条消息是发的，那就取出收的那个人的数据作为信息来源
                                    user_name_json = mError_lastmsg.getStringAttribute("im_receive_nickName");
                                    send_Avatar = mError_lastmsg.getStringAttribute("im_receive_Avatar");
                                } else if (mError_lastmsg.direct == EMMessage.Direct.RECEIVE) {
                                    user_name_json = mError_lastmsg.getStringAttribute("im_send_nickName");
                                    send_Avatar = mError_lastmsg.getStringAttribute("im_send_Avatar");
                                }
                            } catch (EaseMobException e) {
                                LogUtil.error("MsgFragment.java", "", e);
                            }
                        }
                }
                ChatActivity.launch(getActivity(), user_name_s_id, user_name_json, send_Avatar);
            }

        }
    }

    /**
     * Only records the flag, which onCreateView reads once when it builds the title layout.
     */
    public void hideTitleBar() {
        titleHidden = true;
    }


    /**
     * Before onCreateView the adapter is null, so only the backing list is refilled. Afterwards
     * the adapter is told to redraw from it.
     */
    public void reloadConversations() {
        conversations.clear();
        conversations.addAll(loadConversations());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs an attached activity and an inputMethodManager set by onCreateView. The keyboard is
     * only hidden when the window's soft-input mode is not already set to hidden and some view
     * holds focus to supply a window token.
     */
    void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Reloads each time the fragment becomes visible, so changes made while it was hidden show
        // up.
        if (!hidden) {
            reloadConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            reloadConversations();
        }
    }
}
