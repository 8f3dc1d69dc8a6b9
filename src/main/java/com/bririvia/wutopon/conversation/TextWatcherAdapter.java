package com.bririvia.wutopon.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the conversation list by the search text and shows the clear button only while there
 * is text to clear.
 */
class TextWatcherAdapter implements TextWatcher {

    final ConversationHistoryFragment fragment;

    TextWatcherAdapter(ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.adapter.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.searchClearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.searchClearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
