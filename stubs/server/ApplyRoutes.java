/*
 * Serves an institution's invite form as HTML and files what it posts. A teacher's application
 * creates an account in institution 0 if the phone has none, plus an apply_teachers row in state
 * 1. A parent's application becomes a rosters row in state 1 with a single parent. Either way,
 * each admin of the institution gets an IM message. The list routes return rows newest first; the
 * roster list keeps only states 1 and 2 and is paged from 1. Auditing with state 2 moves the
 * teacher's user into the institution.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's routes for the invite page and the join applications. The page's form files a parent's
 * application as a rosters row of the institution with state 1 (2 once audited), or a teacher's as a row
 * of apply_teachers {id, cm_institution_id, create_by (the teacher's user_id), phone, state 1 waiting,
 * 2 accepted, 3 refused, user_type, user {UserInfo}}; either way the institution's admins get an IM
 * notice whose "code" attribute is PARENT_INVITE or TEACHER_INVITE.
 */
class ApplyRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/invite", request ->
                page(institution(server.store, request.need("institution_id")), "teacher".equals(request.need("type"))));
        server.route("POST", "/invite", request -> {
            JsonObject org = institution(server.store, request.need("institution_id"));
            String type = request.need("type");
            String name = request.need("user_name");
            String phone = request.need("user_phone");
            String code;
            if ("teacher".equals(type)) {
                // An applicant without an account gets one, of no institution until accepted.
                JsonObject user = server.store.find("users", "account", phone);
                if (user == null) user = AccountRoutes.addUser(server.store, phone, request.need("password"), name, 0, "teacher");
                JsonObject info = user.deepCopy();
                info.remove("password");
                JsonObject apply = Store.row("cm_institution_id", org.get("org_id"), "create_by", user.get("user_id"),
                        "phone", phone, "state", 1, "user_type", "teacher");
                apply.add("user", info);
                server.store.insert("apply_teachers", "id", apply);
                code = "TEACHER_INVITE";
            } else {
                JsonArray parents = new JsonArray();
                parents.add(Store.row("user_name", name, "user_phone", phone, "parent_type", request.need("parent_type")));
                JsonObject roster = Store.row("user_name", request.need("child_name"), "user_sex", request.need("user_sex"),
                        "year", request.need("year"), "cm_institution_id", org.get("org_id"), "state", 1);
                roster.add("parent", parents);
                roster.add("tg_type", new JsonArray());
                roster.add("tag", new JsonArray());
                server.store.insert("rosters", "id", roster);
                code = "PARENT_INVITE";
            }
            for (JsonObject admin : server.store.findAll("users", "institution_id", org.get("org_id"))) {
                if ("admin".equals(Store.text(admin, "role_type"))) {
                    MessageRoutes.deliver(server.store, Store.text(admin, "account") + Store.text(admin, "user_type"),
                            phone + type, name + "申请加入" + Store.text(org, "org_name"), Store.row("code", code));
                }
            }
            return new StubServer.Html(html("<p>申请已提交，请等待" + Store.text(org, "org_name") + "审核。</p>"));
        });
        // The parents' applications, newest first, one page (from 1).
        server.route("GET", "/roster/apply/list", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject roster : server.store.findAll("rosters", "cm_institution_id", request.need("institution_id"))) {
                String state = Store.text(roster, "state");
                if ("1".equals(state) || "2".equals(state)) found.add(roster);
            }
            Collections.reverse(found);
            int size = request.intParam("page_size", 12);
            int from = Math.min((request.intParam("page_index", 1) - 1) * size, found.size());
            return found.subList(from, Math.min(from + size, found.size()));
        });
        server.route("GET", "/apply/teacher/list", request -> {
            List<JsonObject> found = server.store.findAll("apply_teachers", "cm_institution_id", request.need("institution_id"));
            Collections.reverse(found);
            return Store.row("applyParentses", found);
        });
        // state 2 makes the teacher a teacher of the institution; 3 refuses.
        server.route("POST", "/apply/teacher/audit", request -> {
            JsonObject apply = server.store.find("apply_teachers", "id", request.need("id"));
            if (apply == null) throw new StubServer.ApiError(404001, "申请不存在");
            String state = request.need("state");
            apply.addProperty("state", Integer.parseInt(state));
            if ("2".equals(state)) {
                AccountRoutes.user(server.store, Store.text(apply, "create_by")).add("institution_id", apply.get("cm_institution_id"));
            }
            return "操作成功";
        });
    }

    private static JsonObject institution(Store store, String id) throws StubServer.ApiError {
        JsonObject org = store.find("institutions", "org_id", id);
        if (org == null) throw new StubServer.ApiError(404001, "机构不存在");
        return org;
    }

    /** The invite page: the form files the application with POST /invite. */
    private static StubServer.Html page(JsonObject org, boolean teacher) {
        StringBuilder form = new StringBuilder("<h3>" + Store.text(org, "org_name") + "邀请您加入</h3>"
                + "<form method='post' action='/invite'>"
                + "<input type='hidden' name='institution_id' value='" + Store.text(org, "org_id") + "'>"
                + "<input type='hidden' name='type' value='" + (teacher ? "teacher" : "parent") + "'>");
        if (teacher) {
            form.append(input("姓名", "user_name", "text")).append(input("手机号", "user_phone", "tel"))
                    .append(input("密码（新账号）", "password", "password"));
        } else {
            form.append(input("孩子姓名", "child_name", "text"))
                    .append("<p>性别<br><select name='user_sex'><option value='male'>男</option>"
                            + "<option value='female'>女</option></select></p><p>入学年份<br><select name='year'>");
            for (JsonElement session : Store.reference.getAsJsonArray("session")) {
                String year = Store.text(session.getAsJsonObject(), "year");
                form.append("<option value='").append(year).append("'>").append(year).append("（")
                        .append(Store.text(session.getAsJsonObject(), "grade")).append("）</option>");
            }
            form.append("</select></p>").append(input("家长姓名", "user_name", "text"))
                    .append(input("手机号", "user_phone", "tel")).append("<p>关系<br><select name='parent_type'>");
            for (JsonElement type : Store.reference.getAsJsonArray("userType")) {
                String name = Store.text(type.getAsJsonObject(), "type_name");
                form.append("<option>").append(name).append("</option>");
            }
            form.append("</select></p>");
        }
        return new StubServer.Html(html(form + "<p><input type='submit' value='提交申请'></p></form>"));
    }

    private static String input(String label, String name, String type) {
        return "<p>" + label + "<br><input name='" + name + "' type='" + type + "' required></p>";
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width'><title>邀请</title></head><body>" + body + "</body></html>";
    }
}
