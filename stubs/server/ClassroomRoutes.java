package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in's routes for the classroom banner and courses, from server/classroom.json (fixed content).
 * A course's pages are web pages: learning_image is /course/page?id=…&page={page}&resize={resize}, the app
 * filling in the page (from 1) and its screen width.
 */
class ClassroomRoutes {

    static final JsonObject content = JsonParser.parseReader(new InputStreamReader(
            ClassroomRoutes.class.getResourceAsStream("/server/classroom.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    static void register(final StubServer server) {
        server.route("GET", "/ad/list", request -> content.get("ads"));
        // CourseInfo rows: the pages' texts give page_num
        server.route("GET", "/course/list", request -> {
            JsonArray courses = new JsonArray();
            for (JsonElement e : content.getAsJsonArray("courses")) {
                JsonObject info = e.getAsJsonObject().deepCopy();
                info.addProperty("page_num", String.valueOf(info.remove("pages").getAsJsonArray().size()));
                info.addProperty("learning_image", server.url() + "/course/page?id=" + Store.text(info, "id")
                        + "&page={page}&resize={resize}");
                courses.add(info);
            }
            return courses;
        });
        // one page of a course, linking to the next
        server.route("GET", "/course/page", request -> {
            String id = request.need("id");
            int page = request.intParam("page", 1);
            for (JsonElement e : content.getAsJsonArray("courses")) {
                JsonObject course = e.getAsJsonObject();
                JsonArray pages = course.getAsJsonArray("pages");
                if (!id.equals(Store.text(course, "id")) || page < 1 || page > pages.size()) continue;
                String next = page == pages.size() ? "" : "<p><a href='/course/page?id=" + id + "&page=" + (page + 1)
                        + "&resize=" + request.param("resize") + "'>下一页</a></p>";
                return new StubServer.Html("<html><head><meta charset='utf-8'></head><body><h3>"
                        + Store.text(course, "learning_title") + "（" + page + "/" + pages.size() + "）</h3><p>"
                        + pages.get(page - 1).getAsString() + "</p>" + next + "</body></html>");
            }
            throw new StubServer.ApiError(404001, "没有这个课程页");
        });
    }
}
