/*
 * Sends each tap on the chat screen to its ChatActivity: the back arrow finishes it, the send
 * button calls its sendText, and the video button opens RecorderVideoActivity for a result; taps
 * on any other view id are ignored.
 */
package com.bririvia.wutopon.easemob.activity;

import android.content.Intent;
import android.view.View;

import com.bririvia.wutopon.Activity.RecorderVideoActivity;
import com.bririvia.wutopon.org.R;

/**
 * The chat's buttons: back, send the text, record a video to send.
 */
class ChatClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow: {
                activity.finish();
                break;
            }
            case R.id.im_chat_send: {
                activity.sendText();
                break;
            }
            case R.id.im_chat_video: {
                // The recording comes back in ChatActivity's onActivityResult with request code
                // REQUEST_VIDEO, so this code must match the one checked there.
                activity.startActivityForResult(new Intent(activity, RecorderVideoActivity.class), ChatActivity.REQUEST_VIDEO);
                break;
            }
            default: {
                break;
            }
        }
    }
}
