package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EaseMob IM SDK (not served): one chat message, its time, direction and string
 * attributes. PENDING(messages)
 */
public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    private long msgTime;
    private final Map<String, String> attributes = new HashMap<String, String>();

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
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
