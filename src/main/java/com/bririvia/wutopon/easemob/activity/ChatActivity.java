/*
 * Opens the conversation named by the userName extra, lists its messages as text rows and sends
 * new ones through EMChatManager. Both launch methods put the conversation id in userName, and the
 * second one also passes the name and avatar that are shown and sent with messages. onResume and
 * every send rebuild the rows from the conversation and reset its unread count. A video comes back
 * from a screen started with REQUEST_VIDEO as a "uri" extra and is sent the same way as text.
 */
package com.bririvia.wutopon.easemob.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvia.Model.UserInfo;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：群聊或聊天室（按会话 id），或与一个用户的单聊。Shows the conversation's messages, sends
 * texts and videos recorded with RecorderVideoActivity, and marks the conversation read.
 */
public class ChatActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to pick out the video result.
     */
    static final int REQUEST_VIDEO = 1;

    private EditText inputEdit;
    private String userName;
    private String nickName;
    private String avatarUrl;
    private EMConversation conversation;
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    /** A group or chat room (chatType 3): its conversation is found by its id, which is also its title. */
    public static void launch(Context context, int chatType, String conversationId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userName", conversationId);
        context.startActivity(intent);
    }

    public static void launch(Context context, String userName, String nickName, String avatarUrl) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("nickName", nickName);
        intent.putExtra("avatarUrl", avatarUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_layout);
        userName = getIntent().getStringExtra("userName");
        String nick = getIntent().getStringExtra("nickName");
        String avatar = getIntent().getStringExtra("avatarUrl");
        // With no nickname, the id is used as the title and as the other side's name, so a group
        // launch shows its id.
        nickName = TextUtils.isEmpty(nick) ? userName : nick;
        // A missing avatar becomes "", so setAttribute never gets null for it.
        avatarUrl = avatar == null ? "" : avatar;
        // Fetched once; every later read, send and unread reset uses this same conversation
        // object.
        conversation = EMChatManager.getInstance().getConversation(userName);

        ((TextView) findViewById(R.id.title_roll_book)).setText(nickName);
        inputEdit = (EditText) findViewById(R.id.im_chat_input);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.im_chat_list)).setAdapter(adapter);
        ChatClickListener listener = new ChatClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.im_chat_send).setOnClickListener(listener);
        findViewById(R.id.im_chat_video).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    /** The messages, oldest first: "我：…" for the user's own, the other's name for the rest. */
    private void showMessages() {
        rows.clear();
        // The loop holds the lock of the message list itself while copying, so code that
        // synchronises on the same list cannot change it during the loop.
        synchronized (conversation.getAllMessages()) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Example: a text the user sent shows as "我：" followed by the body, and a received
                // video shows the other side's name followed by "：[视频]".
                rows.add((message.direct == EMMessage.Direct.SEND ? "我" : nickName) + "："
                        + (message.getType() == EMMessage.Type.VIDEO ? "[视频]" : message.getBody()));
            }
        }
        adapter.notifyDataSetChanged();
        // Showing the messages counts as reading them, so each rebuild clears the unread count.
        conversation.resetUnreadMsgCount();
    }

    /**
     * Sends the message with both parties' names and avatars, which the conversation list shows
     * for it.
     */
    void send(EMMessage message) {
        // The sender's name and avatar come from the stored UserInfo, and a missing avatar is sent
        // as "".
        UserInfo userInfo = UserInfo.getInstance(this);
        message.setAttribute("im_send_nickName", userInfo.user_name);
        message.setAttribute("im_send_Avatar", userInfo.user_img == null ? "" : userInfo.user_img);
        message.setAttribute("im_receive_nickName", nickName);
        message.setAttribute("im_receive_Avatar", avatarUrl);
        EMChatManager.getInstance().sendMessage(message);
        // The rows are rebuilt straight after sending, so the new message appears at once.
        showMessages();
    }

    void sendText() {
        String text = inputEdit.getText().toString().trim();
        // Blank or all-space input sends nothing and leaves the box as it is.
        if (text.length() > 0) {
            send(EMMessage.createTxtSendMessage(text, userName));
            inputEdit.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the video request is used, and a null "uri" extra sends nothing.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra("uri");
            if (uri != null) {
                send(EMMessage.createVideoSendMessage(uri.toString(), userName));
            }
        }
    }
}
