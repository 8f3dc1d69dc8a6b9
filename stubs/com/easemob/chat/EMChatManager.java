package com.easemob.chat;

import com.easemob.util.EMLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.http.HttpCallback;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the EaseMob IM SDK (not served): the chat session, its options and the signed-in user's
 * conversations by the other party's name, held in memory. The IM server is the stand-in server
 * (server.MessageRoutes): sending posts /im/send; the user's new messages are fetched from /im/messages
 * at login and whenever the conversations are asked for; when a fetch files new messages, the app's
 * NewMessageListener is told on the main thread, and it asks for the conversations again.
 */
public class EMChatManager {
    private static final String TAG = "EMChatManager";
    private static EMChatManager instance;

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final EMChatOptions chatOptions = new EMChatOptions();
    private String currentUser;
    private NewMessageListener newMessageListener;

    /** Told when a fetch has filed at least one new message. */
    public interface NewMessageListener {
        void onNewMessages();
    }

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    /** Starts the session of the IM account and fetches its new messages. */
    public void login(String user, String password) {
        if (!user.equals(currentUser)) {
            conversations.clear();
        }
        currentUser = user;
        fetchMessages();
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
        fetchMessages();
        return conversations;
    }

    /** The conversation with the user or group, started empty when there is none yet. */
    public EMConversation getConversation(String userName) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName, EMConversation.EMConversationType.Chat);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    /** Puts the message in the conversation with its receiver and hands it to the IM server. */
    public void sendMessage(EMMessage message) {
        getConversation(message.to).addMessage(message);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("from", message.from);
        params.put("to", message.to);
        params.put("body", message.getBody());
        params.put("type", message.type == EMMessage.Type.VIDEO ? "video" : null);
        params.put("attributes", new Gson().toJson(message.attributes));
        HttpClient.post("/im/send", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                EMLog.d(TAG, "send failed: " + errorMessage);
            }
        });
    }

    public void setNewMessageListener(NewMessageListener listener) {
        newMessageListener = listener;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    /** Asks the IM server for the messages it holds for the user; each is handed out once. */
    private void fetchMessages() {
        final String user = currentUser;
        if (user == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user", user);
        HttpClient.get("/im/messages", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (user.equals(currentUser)) {
                    receive(response);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                EMLog.d(TAG, "fetch failed: " + errorMessage);
            }
        });
    }

    /** Files each message {from, to, body, msg_time, attributes, type "video" for a video} with its sender. */
    private void receive(String response) {
        JsonArray rows = JsonParser.parseString(response).getAsJsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            String from = row.get("from").getAsString();
            EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE,
                    row.has("type") ? EMMessage.Type.VIDEO : EMMessage.Type.TXT, from,
                    row.get("to").getAsString(), row.get("body").getAsString(), row.get("msg_time").getAsLong());
            if (row.get("attributes") instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> attribute : row.getAsJsonObject("attributes").entrySet()) {
                    message.setAttribute(attribute.getKey(), attribute.getValue().getAsString());
                }
            }
            getConversation(from).addMessage(message);
        }
        if (rows.size() > 0 && newMessageListener != null) {
            newMessageListener.onNewMessages();
        }
    }
}
