package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in's routes for roll calls, signs, deletions and reports.
 * Tables: calls {call_id, call_name, call_time "yyyy-MM-dd", call_status, institution_id, user_id},
 * signs {sign_id, call_id, child_id, teacher_id, sign_time "yyyy-MM-dd HH:mm:ss", is_late}: one row a sign-in.
 * A call's students not yet signed are its institution's students in care (rosters with tg_zt 在托) without a
 * sign in it; a call of an earlier day no longer takes signs (call_status false).
 */
class RollRoutes {

    static void register(final StubServer server) {
        // today's call of that name, made when there is none yet
        server.route("POST", "/call/create", request -> {
            String time = request.need("call_time");
            String name = request.need("call_name");
            int institutionId = Integer.parseInt(request.need("institution_id"));
            for (JsonObject call : server.store.findAll("calls", "institution_id", institutionId)) {
                if (time.equals(Store.text(call, "call_time")) && name.equals(Store.text(call, "call_name"))) return call;
            }
            return server.store.insert("calls", "call_id", Store.row("call_name", name, "call_time", time,
                    "call_status", true, "institution_id", institutionId, "user_id", request.intParam("user_id", 0)));
        });
        server.route("GET", "/call/list", request -> {
            List<JsonObject> calls = server.store.findAll("calls", "institution_id", request.need("institution_id"));
            Collections.reverse(calls);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            for (JsonObject call : calls) {
                if (today.compareTo(Store.text(call, "call_time")) > 0) call.addProperty("call_status", false);
            }
            int size = request.intParam("page_size", 10);
            int from = Math.min((request.intParam("page_index", 1) - 1) * size, calls.size());
            return calls.subList(from, Math.min(from + size, calls.size()));
        });
        // group_type 老师 or 班级 (the app's values) orders the signed students by teacher or class; every sign
        // here is the teacher's, so 签到方式 keeps one group
        server.route("GET", "/call/signs", request -> {
            JsonObject call = server.store.find("calls", "call_id", request.need("call_id"));
            if (call == null) throw new StubServer.ApiError(404001, "点名不存在");
            List<JsonObject> signs = new ArrayList<>();
            List<String> signed = new ArrayList<>();
            for (JsonObject sign : server.store.findAll("signs", "call_id", Store.text(call, "call_id"))) {
                JsonObject child = server.store.find("rosters", "id", Store.text(sign, "child_id"));
                if (child == null) continue;
                signed.add(Store.text(sign, "child_id"));
                signs.add(0, signInfo(server.store, child, sign));
            }
            String group = request.param("group_type");
            if ("老师".equals(group)) {
                signs.sort(Comparator.comparing(s -> Store.text(s.getAsJsonObject("teacher"), "user_name")));
            } else if ("班级".equals(group)) {
                signs.sort(Comparator.comparing(s -> String.valueOf(Store.text(s, "class_name"))));
            }
            List<JsonObject> noSign = new ArrayList<>();
            for (JsonObject child : server.store.findAll("rosters", "cm_institution_id", Store.text(call, "institution_id"))) {
                if ("在托".equals(Store.text(child, "tg_zt")) && !signed.contains(Store.text(child, "id"))) {
                    noSign.add(signInfo(server.store, child, null));
                }
            }
            JsonObject list = new JsonObject();
            list.add("sign", StubServer.gson.toJsonTree(signs));
            list.add("no_sign", StubServer.gson.toJsonTree(noSign));
            return list;
        });
        server.route("POST", "/call/sign", request -> {
            server.store.insert("signs", "sign_id", Store.row("call_id", Integer.parseInt(request.need("call_id")),
                    "child_id", Integer.parseInt(request.need("child_id")), "teacher_id", request.intParam("teacher_id", 0),
                    "sign_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                    "is_late", false));
            return "签到成功";
        });
        server.route("POST", "/call/sign/delete", request -> {
            String callId = request.need("call_id");
            String childId = request.need("child_id");
            if (!server.store.table("signs").removeIf(s -> callId.equals(Store.text(s, "call_id"))
                    && childId.equals(Store.text(s, "child_id")))) {
                throw new StubServer.ApiError(404002, "该学生没有签到");
            }
            return "删除成功";
        });
        // child_ids: the comma-separated students whose sign is marked late
        server.route("POST", "/call/report", request -> {
            List<String> late = Arrays.asList(request.need("child_ids").split(","));
            for (JsonObject sign : server.store.findAll("signs", "call_id", request.need("call_id"))) {
                if (late.contains(Store.text(sign, "child_id"))) sign.addProperty("is_late", true);
            }
            return "提交成功";
        });
    }

    /** A student of the call as the app's SignInfo; sign null: not signed yet. */
    private static JsonObject signInfo(Store store, JsonObject child, JsonObject sign) {
        JsonObject info = Store.row("child_id", child.get("id"), "user_name", child.get("user_name"),
                "year", child.get("year"), "class_name", child.get("grade"), "tg_type", child.get("tg_type"));
        if (sign != null) {
            JsonObject user = store.find("users", "user_id", Store.text(sign, "teacher_id"));
            JsonObject teacher = Store.row("user_id", sign.get("teacher_id"),
                    "user_name", user == null ? "" : Store.text(user, "user_name"));
            JsonObject record = Store.row("record_id", sign.get("sign_id"), "sign_time", sign.get("sign_time"));
            record.add("teacher", teacher);
            JsonArray detail = new JsonArray();
            detail.add(record);
            info.add("sign_time", sign.get("sign_time"));
            info.add("teacher", teacher);
            info.add("is_late", sign.get("is_late"));
            info.add("sign_detail", detail);
        }
        return info;
    }
}
