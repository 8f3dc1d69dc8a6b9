package server;

import com.google.gson.JsonObject;

/**
 * The stand-in's routes for the IM server: each user's incoming messages, which the IM stand-in
 * (com.easemob) fetches, and the messages it sends. Table im_messages {msg_id, to, from, body, msg_time,
 * attributes {…}}; users are IM account names (the app account followed by its user_type).
 * PENDING(messages)
 */
public class MessageRoutes {

    static void register(final StubServer server) {
    }

    /** Puts a text message from one IM user into another's inbox, as the IM server would deliver it. */
    public static JsonObject deliver(Store store, String to, String from, String body, JsonObject attributes) {
        JsonObject message = Store.row("to", to, "from", from, "body", body, "msg_time", System.currentTimeMillis());
        message.add("attributes", attributes);
        return store.insert("im_messages", "msg_id", message);
    }
}
