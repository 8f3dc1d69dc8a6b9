/*
 * Subscriber for markConversationRead that reloads the fragment's list on the main thread,
 * ignoring the Boolean result.
 */
package com.bririvia.wutopon.conversation;

import rx.functions.Action1;

class ReloadConversationsAction implements Action1<Boolean> {
    final ConversationHistoryFragment fragment;

    ReloadConversationsAction(ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean success) {
        fragment.reloadConversations();
    }
}
