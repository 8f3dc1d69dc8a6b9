package server;

import com.google.gson.JsonObject;

/**
 * The stand-in's routes for students in care: lists with filters, status changes.
 * PENDING(roster)
 */
class RosterRoutes {

    static void register(final StubServer server) {
        server.route("POST", "/roster/status", request -> {
            JsonObject roster = server.store.find("rosters", "id", request.need("roster_id"));
            roster.addProperty("tg_zt", request.need("tg_zt"));
            return "修改成功";
        });
    }
}
