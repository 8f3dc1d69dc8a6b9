package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EaseMob IM SDK (not served): one chat message, its kind (text or video), time,
 * direction and string attributes.
 */
public class EMMessage {

    public enum Type {
        TXT, VIDEO
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    final Type type;
    final String from;
    final String to;
    private final String body;
    private final long msgTime;
    final Map<String, String> attributes = new HashMap<String, String>();

    EMMessage(Direct direct, Type type, String from, String to, String body, long msgTime) {
        this.direct = direct;
        this.type = type;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
    }

    /** A text from the signed-in user to the user or group named. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Direct.SEND, Type.TXT, EMChatManager.getInstance().getCurrentUser(), to, content,
                System.currentTimeMillis());
    }

    /** A video (its content URI) from the signed-in user to the user or group named. */
    public static EMMessage createVideoSendMessage(String videoUri, String to) {
        return new EMMessage(Direct.SEND, Type.VIDEO, EMChatManager.getInstance().getCurrentUser(), to, videoUri,
                System.currentTimeMillis());
    }

    public Type getType() {
        return type;
    }

    /** The text, or the video's content URI. */
    public String getBody() {
        return body;
    }

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** Throws when the message has no such attribute. */
    public String getStringAttribute(String name) throws EaseMobException {
        String value = attributes.get(name);
        if (value == null) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return value;
    }
}
