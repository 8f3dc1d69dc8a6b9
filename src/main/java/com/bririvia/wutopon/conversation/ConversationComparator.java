/*
 * Sorts pairs of (last-message time, conversation) so that special conversations come first and
 * the rest run newest first. A conversation is special when its user name holds the "String64_"
 * marker and the Base64-decoded remainder contains "wtp64_".
 */
package com.bririvia.wutopon.conversation;

import android.text.TextUtils;
import android.util.Pair;

import com.android.appcommonlib.util.codec.Base64Util;
import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final ConversationHistoryFragment conversationFragment;

    ConversationComparator(ConversationHistoryFragment fragment) {
        this.conversationFragment = fragment;
    }

    /**
     * Every "String64_" occurrence is removed before decoding, and empty or unmarked names return
     * false without decoding.
     */
    private boolean isSpecialUserName(String userName) {
        if (!TextUtils.isEmpty(userName) && userName.contains("String64_")) {
            userName = userName.replace("String64_", "");
            userName = Base64Util.decode(userName);
            if (!org.apache.http.util.TextUtils.isEmpty(userName) && userName.contains("wtp64_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The offset is -2 when only the left conversation is special and +2 when only the right one
     * is. For example, a special left with a newer right gives -2 + 1 = -1, so the left still
     * sorts first. When both or neither are special, the offset is 0 and time alone decides.
     */
    public int compareConversations(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right) {
        int specialTypeOffsetResult = 0;
        if (left != null && left.second != null && isSpecialUserName(left.second.getUserName())) {
            specialTypeOffsetResult = -2;
        }
        if(right != null && right.second != null && isSpecialUserName(right.second.getUserName())) {
            specialTypeOffsetResult += 2;
        }

        if (left.first.longValue() == right.first.longValue()) {
            return specialTypeOffsetResult + 0;
        } else if (right.first > left.first) {
            return specialTypeOffsetResult + 1;
        } else {
            return specialTypeOffsetResult - 1;
        }
    }

    @Override
    public int compare(Object left, Object right) {
        return compareConversations((Pair<Long, EMConversation>)left, (Pair<Long, EMConversation>)right);
    }
}
