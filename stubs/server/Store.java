package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: named tables of JSON rows, held in memory, and the fixed reference data
 * read from server/data.json. Row fields carry the names the app's models use.
 */
public class Store {

    /** The constants and fixed content, the same for every run. */
    public static final JsonObject reference = JsonParser.parseReader(new InputStreamReader(
            Store.class.getResourceAsStream("/server/data.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextId = 1;

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds the row with a new id under idField, and returns it. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        row.addProperty(idField, nextId++);
        table(table).add(row);
        return row;
    }

    /** The first row whose field has the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row whose field has the value, compared as text. */
    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (String.valueOf(value).equals(text(row, field))) found.add(row);
        }
        return found;
    }

    /** A row from name/value pairs: row("user_name", "王老师", "user_id", 3). */
    public static JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.add((String) pairs[i], StubServer.gson.toJsonTree(pairs[i + 1]));
        }
        return row;
    }

    /** A field as text; null when absent or JSON null. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
