/*
 * The API stand-in's in-memory store: the data file's JSON, changed by the requests it serves.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Store {

    private final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        return new Store(ApiServer.readData());
    }

    /** The named object of the data file, made empty when absent. */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The named list of the data file, made empty when absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The rows of a list whose field equals the value, compared as text, ignoring case. */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equalsIgnoreCase(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject first(String list, String field, String value) {
        List<JsonObject> rows = where(list, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One more than the highest value of the field in the list. */
    public int nextId(String list, String field) {
        int max = 0;
        for (JsonElement element : list(list)) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field)) {
                max = Math.max(max, row.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** The rows from the offset on, at most size of them: one page of a list. */
    public static <T> List<T> slice(List<T> rows, int from, int size) {
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** The request's field as text, "" when absent. */
    public static String text(JsonObject request, String field) {
        return request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : "";
    }

    /** The BaseNewEntity reply: statuscode, and errordata.message when it failed. */
    public static JsonObject status(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", ok);
        if (!ok) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            error.addProperty("errorcode", 1);
            reply.add("errordata", error);
        }
        return reply;
    }
}
