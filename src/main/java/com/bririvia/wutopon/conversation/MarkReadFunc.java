/*
 * Marks every message in a conversation read and resets its unread count, returning false if any
 * step throws. It runs off the main thread inside markConversationRead.
 */
package com.bririvia.wutopon.conversation;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.List;

import rx.functions.Func1;

class MarkReadFunc implements Func1<EMConversation, Boolean> {
    private final ConversationHistoryFragment fragment;

    MarkReadFunc(ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(EMConversation conversation) {
        try {
            List<EMMessage> tmpList = conversation.getAllMessages();
            // Copying to an array fixes the message count before the loop, which fetches each
            // index in turn through getMessage.
            EMMessage[] messages = tmpList.toArray(new EMMessage[tmpList.size()]);
            for (int i = 0; i < messages.length; i++) {
                conversation.getMessage(i);
            }
            conversation.resetUnreadMsgCount();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
