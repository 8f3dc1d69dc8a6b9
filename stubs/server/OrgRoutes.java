/*
 * Returns an institution by org_id; saving merges the posted fields into it, or without org_id
 * inserts a new one whose user becomes its admin.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The stand-in's routes for an institution's details and its saving. Saving an OrgInfo without
 * org_id registers a new institution: the user named by its user_id becomes the institution's admin.
 */
class OrgRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/org/detail", request -> institution(server, request.need("org_id")));
        server.route("POST", "/org/save", request -> {
            JsonObject data = JsonParser.parseString(request.need("data")).getAsJsonObject();
            String orgId = Store.text(data, "org_id");
            if (orgId != null) {
                JsonObject org = institution(server, orgId);
                for (Map.Entry<String, JsonElement> field : data.entrySet()) {
                    org.add(field.getKey(), field.getValue());
                }
                return "保存成功";
            }
            JsonObject user = server.store.find("users", "user_id", Store.text(data, "user_id"));
            if (user == null) throw new StubServer.ApiError(400801, "用户不存在");
            server.store.insert("institutions", "org_id", data);
            user.add("institution_id", data.get("org_id"));
            user.addProperty("role_type", "admin");
            return "注册成功";
        });
    }

    private static JsonObject institution(StubServer server, String orgId) throws StubServer.ApiError {
        JsonObject org = server.store.find("institutions", "org_id", orgId);
        if (org == null) throw new StubServer.ApiError(404801, "机构不存在");
        return org;
    }
}
