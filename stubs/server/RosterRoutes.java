package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's routes for students in care: lists with filters, status changes.
 */
class RosterRoutes {

    static void register(final StubServer server) {
        // The institution's students, by entry year; a filter that is not sent lets every student through.
        server.route("GET", "/roster/list", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject roster : server.store.findAll("rosters", "cm_institution_id", request.need("institution_id"))) {
                if (same(roster, "tg_zt", request.param("tg_zt"))
                        && has(roster, "tg_type", "id", request.param("type_id"))
                        && has(roster, "tag", "tag_name", request.param("tag"))) {
                    found.add(roster);
                }
            }
            found.sort(Comparator.comparing(roster -> String.valueOf(Store.text(roster, "year"))));
            return found;
        });
        // Sets the status (tg_zt) of one student, or of several whose ids are joined by commas.
        server.route("POST", "/roster/status", request -> {
            String status = request.need("tg_zt");
            for (String id : request.need("roster_id").split(",")) {
                JsonObject roster = server.store.find("rosters", "id", id);
                if (roster == null) throw new StubServer.ApiError(404001, "学员不存在");
                roster.addProperty("tg_zt", status);
            }
            return "修改成功";
        });
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value == null || value.equals(Store.text(row, field));
    }

    /** Whether the row's list field holds an entry whose key has the value. */
    private static boolean has(JsonObject row, String list, String key, String value) {
        if (value == null) return true;
        if (row.has(list) && row.get(list).isJsonArray()) {
            for (JsonElement entry : row.getAsJsonArray(list)) {
                if (value.equals(Store.text(entry.getAsJsonObject(), key))) return true;
            }
        }
        return false;
    }
}
