package com.easemob.chat;

import java.util.Hashtable;

/**
 * Stand-in for the EaseMob IM SDK (not served): the chat session, its options and its
 * conversations by user name, held in memory. PENDING(messages)
 */
public class EMChatManager {
    private static EMChatManager instance;

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private EMChatOptions chatOptions = new EMChatOptions();
    private String currentUser;

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    /** Starts the session of the IM account. */
    public void login(String user, String password) {
        currentUser = user;
    }

    /** The account of the session; null when signed out. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** Ends the session and drops its conversations. */
    public void logout() {
        currentUser = null;
        conversations.clear();
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions chatOptions) {
        this.chatOptions = chatOptions;
    }
}
