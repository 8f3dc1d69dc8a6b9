package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's routes for a student's details, save, audit, the upload token and the uploaded files.
 * Tables: rosters (shared), upload_tokens {id, token}, uploads {id, name, data (Base64)}.
 */
class RosterFormRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/roster/detail", request -> {
            JsonObject row = server.store.find("rosters", "id", request.need("roster_id"));
            if (row == null) throw new StubServer.ApiError(404001, "学员不存在");
            return row;
        });
        server.route("POST", "/roster/save", request -> {
            save(server.store, request.need("data"));
            return "保存成功";
        });
        server.route("POST", "/roster/audit", request -> {
            JsonObject row = save(server.store, request.need("data"));
            row.addProperty("state", Integer.parseInt(request.need("state")));
            return "审核成功";
        });
        server.route("GET", "/upload/token", request ->
                server.store.insert("upload_tokens", "id", Store.row("token", UUID.randomUUID().toString())));
        server.route("POST", "/upload", request -> {
            if (server.store.find("upload_tokens", "token", request.need("token")) == null) {
                throw new StubServer.ApiError(401001, "上传凭证无效");
            }
            JsonObject file = server.store.insert("uploads", "id", Store.row("name", request.need("name"),
                    "data", Base64.getEncoder().encodeToString(request.body)));
            return server.url() + "/upload/file/" + Store.text(file, "id");
        });
        server.route("GET", "/upload/file/*", request -> {
            JsonObject file = server.store.find("uploads", "id", request.path.substring(request.path.lastIndexOf('/') + 1));
            if (file == null) throw new StubServer.ApiError(404002, "文件不存在");
            return Base64.getDecoder().decode(Store.text(file, "data"));
        });
    }

    /** A roster without id is a new student of the roster's cm_id; one with id updates that student. */
    private static JsonObject save(Store store, String data) throws StubServer.ApiError {
        JsonObject roster = JsonParser.parseString(data).getAsJsonObject();
        String id = Store.text(roster, "id");
        if (id == null) {
            roster.add("cm_institution_id", roster.get("cm_id"));
            return store.insert("rosters", "id", roster);
        }
        JsonObject row = store.find("rosters", "id", id);
        if (row == null) throw new StubServer.ApiError(404001, "学员不存在");
        for (Map.Entry<String, JsonElement> field : roster.entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
        return row;
    }
}
