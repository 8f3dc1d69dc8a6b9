package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's routes for the IM server: each user's incoming messages, which the IM stand-in
 * (com.easemob) fetches, and the messages it sends. Table im_messages {msg_id, to, from, body, msg_time,
 * attributes {…}, type "video" for a video, fetched once handed out}; users are IM account names (the app
 * account followed by its user_type).
 */
public class MessageRoutes {

    static void register(final StubServer server) {
        // The user's messages not handed out before, oldest first: each reaches its receiver once.
        server.route("GET", "/im/messages", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject message : server.store.findAll("im_messages", "to", request.need("user"))) {
                if (!message.has("fetched")) {
                    message.addProperty("fetched", true);
                    found.add(message);
                }
            }
            return found;
        });
        // A message sent from the app: into the receiver's inbox.
        server.route("POST", "/im/send", request -> {
            String attributes = request.param("attributes");
            JsonObject message = deliver(server.store, request.need("to"), request.need("from"), request.need("body"),
                    attributes == null ? new JsonObject() : JsonParser.parseString(attributes).getAsJsonObject());
            if (request.param("type") != null) {
                message.addProperty("type", request.param("type"));
            }
            return message;
        });
    }

    /** Puts a text message from one IM user into another's inbox, as the IM server would deliver it. */
    public static JsonObject deliver(Store store, String to, String from, String body, JsonObject attributes) {
        JsonObject message = Store.row("to", to, "from", from, "body", body, "msg_time", System.currentTimeMillis());
        message.add("attributes", attributes);
        return store.insert("im_messages", "msg_id", message);
    }
}
