/*
 * API stand-in paths of the home dashboard's screens: the notifications list ("171").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class DashboardApi {

    static void register(ApiServer server) {
        // The person's notifications, newest first, one page of noofrecords, grouped by day.
        server.route("GetNotificationList", (request, store) -> {
            JsonObject reply = new JsonObject();
            String personid = Store.text(request, "personid");
            if (personid.isEmpty()) {
                reply.addProperty("statuscode", "0");
                reply.addProperty("message", "personid is required");
                return reply;
            }
            List<JsonObject> rows = store.where("notifications", "personid", personid);
            rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "popupdate")).reversed());
            int page = Math.max(1, Integer.parseInt(Store.text(request, "pagenumber")));
            int size = Math.max(1, Integer.parseInt(Store.text(request, "noofrecords")));
            int pages = Math.max(1, (rows.size() + size - 1) / size);

            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (JsonObject row : Store.slice(rows, (page - 1) * size, size)) {
                String day = Store.text(row, "popupdate").split(" ")[0];
                if (group == null || !Store.text(group, "criteria").equals(day)) {
                    group = new JsonObject();
                    group.addProperty("criteria", day);
                    group.add("data", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("data").add(row);
            }
            reply.addProperty("statuscode", "1");
            reply.addProperty("message", "");
            reply.addProperty("first", "1");
            reply.addProperty("last", String.valueOf(pages));
            reply.addProperty("pageCount", String.valueOf(pages));
            reply.addProperty("numberofItemsperpage", String.valueOf(size));
            reply.addProperty("current", page);
            reply.addProperty("next", page < pages ? page + 1 : page);
            reply.addProperty("totalCount", rows.size());
            reply.add("data", groups);
            return reply;
        });
    }
}
