package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * The stand-in's routes for sign-in statistics, computed from the roll calls' tables (see RollRoutes):
 * calls {call_id, call_name, call_time "yyyy-MM-dd", institution_id, …}, signs {call_id, child_id, sign_time,
 * is_late, …}, and the rosters for the students' names and classes.
 */
class StatsRoutes {

    static void register(final StubServer server) {
        // month yyyy-MM: the days (Day {day "yyyyMMdd"}) with a sign in one of the institution's calls
        server.route("GET", "/record/days", request -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject record : records(server.store, request.need("institution_id"), request.need("month"), false)) {
                days.add(Store.text(record, "call_time").replace("-", ""));
            }
            List<JsonObject> list = new ArrayList<>();
            for (String day : days) list.add(Store.row("day", day));
            return list;
        });
        // day yyyyMMdd: that day's signs (RecordChildInfo), in the order they were made
        server.route("GET", "/record/children", request -> {
            String day = request.need("day");
            if (day.length() != 8) throw new StubServer.ApiError(400002, "日期格式不对");
            return records(server.store, request.need("institution_id"),
                    day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6), false);
        });
        // month yyyy-MM: the signs reported late (SignInfo) from the roll-call details
        server.route("GET", "/record/reports", request ->
                records(server.store, request.need("institution_id"), request.need("month"), true));
    }

    /** The signs in the institution's calls whose call_time starts with the prefix, by sign time. */
    private static List<JsonObject> records(Store store, String institutionId, String prefix, boolean lateOnly) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject call : store.findAll("calls", "institution_id", institutionId)) {
            if (!Store.text(call, "call_time").startsWith(prefix)) continue;
            for (JsonObject sign : store.findAll("signs", "call_id", Store.text(call, "call_id"))) {
                JsonObject child = store.find("rosters", "id", Store.text(sign, "child_id"));
                if (child == null || lateOnly && !sign.get("is_late").getAsBoolean()) continue;
                records.add(Store.row("child_id", child.get("id"), "user_name", child.get("user_name"),
                        "class_name", child.get("grade"), "call_name", call.get("call_name"), "call_time", call.get("call_time"),
                        "sign_time", sign.get("sign_time"), "is_late", sign.get("is_late")));
            }
        }
        records.sort(Comparator.comparing(r -> Store.text(r, "sign_time")));
        return records;
    }
}
