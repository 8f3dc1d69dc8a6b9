package com.bririvia.wutopon.conversation;

import android.view.View;

/**
 * Empties the search box, which shows the whole list again, and hides the keyboard.
 */
class ClearClickListener implements View.OnClickListener {

    final ConversationHistoryFragment fragment;

    ClearClickListener(ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.getText().clear();
        fragment.hideKeyboard();
    }
}
