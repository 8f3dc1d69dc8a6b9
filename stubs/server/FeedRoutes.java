package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;

/**
 * The stand-in's routes for the interaction feed (互动区).
 * Table posts {post_id, institution_id, user_id, content, images [picture URLs]}.
 */
class FeedRoutes {

    static void register(final StubServer server) {
        // the institution's posts, newest first
        server.route("GET", "/post/list", request -> {
            List<JsonObject> posts = server.store.findAll("posts", "institution_id", request.need("institution_id"));
            Collections.reverse(posts);
            return posts;
        });
        // images: the pictures' URLs as a JSON array
        server.route("POST", "/post/add", request -> {
            JsonObject post = Store.row("institution_id", Integer.parseInt(request.need("institution_id")),
                    "user_id", request.intParam("user_id", 0), "content", request.param("content"));
            post.add("images", JsonParser.parseString(request.need("images")));
            server.store.insert("posts", "post_id", post);
            return "发布成功";
        });
    }
}
