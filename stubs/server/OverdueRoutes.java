/*
 * Lists an institution's rosters with tg_zt 在托, optionally only one grade, each with the latest
 * expire_date among its pays. Each row's status is expire (before the given day, which defaults to
 * today), none or normal; rows are sorted by that status text and paged from 1. Other routes list
 * and record a roster's payments, turning app dates into ISO form, and print a reminder to its
 * parents while setting sms_date.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's routes for overdue rows, payments, reminders.
 * Table: pays {id, roster_id, start_date, expire_date (yyyy-MM-dd), price}; a reminder's time is the
 * rosters row's sms_date.
 */
class OverdueRoutes {

    /** The app writes dates as yyyy-MM-d. */
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    static void register(final StubServer server) {
        // the institution's students in care, each with its latest period against the date sent,
        // sorted by status (expire, none, normal) so the app's sections group
        server.route("GET", "/overdue/list", request -> {
            String date = request.param("date");
            LocalDate day = date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date, APP_DATE);
            String keyword = request.param("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject roster : server.store.findAll("rosters", "cm_institution_id", request.param("institution_id"))) {
                if (!"在托".equals(Store.text(roster, "tg_zt"))
                        || keyword != null && !keyword.isEmpty() && !keyword.equals(gradeOf(Store.text(roster, "year")))) {
                    continue;
                }
                String expire = null;
                for (JsonObject pay : server.store.findAll("pays", "roster_id", Store.text(roster, "id"))) {
                    String e = Store.text(pay, "expire_date");
                    if (expire == null || e.compareTo(expire) > 0) expire = e;
                }
                rows.add(Store.row("roster_id", roster.get("id").getAsInt(), "roster_name", Store.text(roster, "user_name"),
                        "roster_img", Store.text(roster, "user_img"), "year", Store.text(roster, "year"),
                        "grade", Store.text(roster, "grade"), "sms_date", Store.text(roster, "sms_date"),
                        "status", expire == null ? "none" : LocalDate.parse(expire).isBefore(day) ? "expire" : "normal",
                        "expire_date", expire == null ? null : expire + " 00:00:00"));
            }
            rows.sort(Comparator.comparing(row -> Store.text(row, "status")));
            int size = request.intParam("page_size", 20);
            int from = Math.min(rows.size(), (request.intParam("page_index", 1) - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        });
        server.route("GET", "/overdue/pays", request ->
                server.store.findAll("pays", "roster_id", request.need("roster_id")));
        server.route("POST", "/overdue/pay", request -> {
            server.store.insert("pays", "id", Store.row("roster_id", Integer.parseInt(request.need("roster_id")),
                    "start_date", LocalDate.parse(request.need("start_date"), APP_DATE).toString(),
                    "expire_date", LocalDate.parse(request.need("expire_date"), APP_DATE).toString(),
                    "price", request.param("price")));
            return "缴费登记成功";
        });
        // "sends" the reminder to the student's parents by printing it
        server.route("POST", "/overdue/sms", request -> {
            JsonObject roster = server.store.find("rosters", "id", request.need("roster_id"));
            if (roster == null) throw new StubServer.ApiError(404001, "学员不存在");
            List<String> phones = new ArrayList<>();
            if (roster.has("parent")) {
                for (JsonElement parent : roster.getAsJsonArray("parent")) {
                    phones.add(Store.text(parent.getAsJsonObject(), "user_phone"));
                }
            }
            roster.addProperty("sms_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            System.out.println("SMS to " + phones + ": 家长您好，" + Store.text(roster, "user_name") + "的托管费已到期，请及时缴费。");
            return "短信已发送";
        });
    }

    /** The grade of an entry year (the reference sessions), else 其他. */
    static String gradeOf(String year) {
        for (JsonElement session : Store.reference.getAsJsonArray("session")) {
            if (session.getAsJsonObject().get("year").getAsString().equals(year)) {
                return session.getAsJsonObject().get("grade").getAsString();
            }
        }
        return "其他";
    }
}
