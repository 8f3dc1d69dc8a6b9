package com.bririvia.wutopon.easemob.activity;

import android.content.Context;
import android.content.Intent;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 聊天页：群聊或聊天室（按会话 id），或与一个用户的单聊。PENDING(messages)
 */
public class ChatActivity extends BaseActivity {

    public static void launch(Context context, int chatType, String conversationId) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }

    public static void launch(Context context, String userName, String nickName, String avatarUrl) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }
}
