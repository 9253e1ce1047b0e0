/*
 * API stand-in paths of the landing dashboard ("181"/"182"), the information desk ("178", "179",
 * save), customer orders ("141"), target vs actual ("142") and the notification board ("180").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LandingApi {

    static void register(ApiServer server) {
        server.route("LandingPage/GetLandingPageConfiguration", LandingApi::landingPage);

        // Public entries, the person's own and those shared to the person; newest first.
        server.route("GetInformationDeskList/GetInformationDesk", (request, store) -> {
            String personId = Store.text(request, "personid");
            JsonArray data = new JsonArray();
            JsonArray all = store.list("infodesk");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("sharedtype").getAsString().equalsIgnoreCase("Public")
                        || Store.text(row, "personid").equals(personId)
                        || (";" + Store.text(row, "sharedto") + ";").contains(";" + personId + ";")) {
                    data.add(row);
                }
            }
            return withData(Store.status(true, ""), data);
        });

        server.route("GetInformationDeskList/GetDocumentList", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("infodeskdocuments", "informationid", Store.text(request, "informationid")).forEach(data::add);
            return withData(Store.status(true, ""), data);
        });

        server.route("AddInformationDesk/SaveInformationDesk", (request, store) -> {
            String personId = Store.text(request, "personid");
            JsonObject person = store.first("infodeskpeople", "personid", personId);
            if (person == null) {
                return Store.status(false, "Please log in to post on the information desk.");
            }
            if (Store.text(request, "information").trim().isEmpty()) {
                return Store.status(false, "Please enter the information.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("informationid", String.valueOf(store.nextId("infodesk", "informationid")));
            row.addProperty("information", Store.text(request, "information").trim());
            row.addProperty("sharedtype", Store.text(request, "sharedtype"));
            row.addProperty("personid", personId);
            row.addProperty("createdby", Store.text(person, "name"));
            row.addProperty("createdon", new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date()));
            row.addProperty("profileimage", Store.text(person, "profileimage"));
            row.addProperty("identification", "T");
            row.addProperty("type", "");
            row.addProperty("sharedto", "");
            store.list("infodesk").add(row);
            return Store.status(true, "");
        });

        // The person's orders as the customer, or the orders placed with the person as distributor.
        server.route("ordernew/GetCustomerOrder", (request, store) -> {
            String field = Store.text(request, "isdistributororder").equals("true") ? "distributorid" : "customerid";
            JsonArray data = new JsonArray();
            store.where("customerorderlist", field, Store.text(request, "personid")).forEach(data::add);
            return withData(Store.status(true, ""), data);
        });

        // The person's targets and actuals of the financial year (April to March) of FinancialDate.
        server.route("TargetActual/GetTargetActualList", (request, store) -> {
            String date = Store.text(request, "FinancialDate");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Store.status(false, "FinancialDate must be yyyy-MM-dd.");
            }
            int year = Integer.parseInt(date.substring(0, 4));
            int financialYear = Integer.parseInt(date.substring(5, 7)) >= 4 ? year : year - 1;
            JsonArray data = new JsonArray();
            for (JsonObject row : store.where("targetactuals", "personid", Store.text(request, "personid"))) {
                if (row.get("financialyear").getAsInt() == financialYear) {
                    data.add(row);
                }
            }
            return withData(Store.status(true, ""), data);
        });

        server.route("NotificationList/List", LandingApi::noticeBoard);
    }

    private static JsonObject withData(JsonObject reply, JsonElement data) {
        reply.add("data", data);
        return reply;
    }

    /**
     * The home page ("") is a tab per landing tab; a tab's page (its content type) lists that
     * type's items as vertical pages; "product" is a card of the products that match every
     * selected item.
     */
    private static JsonElement landingPage(JsonObject request, Store store) {
        String companyId = Store.text(request, "companyid");
        String pageType = Store.text(request, "pagetype");
        List<JsonObject> tabs = store.where("landingtabs", "companyid", companyId);
        if (tabs.isEmpty()) {
            return Store.status(false, "No landing page for company " + companyId);
        }
        JsonObject section = new JsonObject();
        JsonArray content = new JsonArray();
        if (pageType.isEmpty()) {
            section.addProperty("sectiontype", "TabView");
            for (JsonObject tab : tabs) {
                content.add(content(tab.get("heading").getAsString(), tab.get("contenttype").getAsString(), tab.get("contenttype").getAsString(), 0, ""));
            }
        } else if (pageType.equalsIgnoreCase("product")) {
            List<String> names = new ArrayList<>();
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject item : items(store, companyId, "product")) {
                boolean match = true;
                for (JsonElement element : request.has("selectedvalues") ? request.getAsJsonArray("selectedvalues") : new JsonArray()) {
                    JsonObject selected = element.getAsJsonObject();
                    String type = Store.text(selected, "name");
                    if (selected.get("id").getAsInt() > 0 && item.has(type)) {
                        match &= item.get(type).getAsInt() == selected.get("id").getAsInt();
                        JsonObject named = store.first("landingitems", "id", selected.get("id").getAsString());
                        if (named != null && !names.contains(Store.text(named, "name"))) {
                            names.add(Store.text(named, "name"));
                        }
                    }
                }
                if (match) {
                    products.add(item);
                }
            }
            section.addProperty("sectiontype", "CardView");
            section.addProperty("sectionsubtype", names.isEmpty() ? "Products" : String.join(", ", names) + " products");
            // The card shows a content's type as its label, so a product's type is its name.
            for (JsonObject item : products) {
                content.add(content(Store.text(item, "name"), Store.text(item, "name"), "", item.get("id").getAsInt(), Store.text(item, "image")));
            }
        } else {
            section.addProperty("sectiontype", "VeritcalFragmentView");
            section.addProperty("sectionsubtype", pageType);
            for (JsonObject item : items(store, companyId, pageType)) {
                content.add(content(Store.text(item, "name"), pageType, "product", item.get("id").getAsInt(), Store.text(item, "image")));
            }
        }
        section.addProperty("count", content.size());
        section.add("content", content);
        JsonArray configuration = new JsonArray();
        configuration.add(section);
        JsonObject data = new JsonObject();
        data.add("configuration", configuration);
        return withData(Store.status(true, ""), data);
    }

    private static List<JsonObject> items(Store store, String companyId, String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.where("landingitems", "contenttype", type)) {
            if (Store.text(item, "companyid").equals(companyId)) {
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject content(String heading, String type, String subtype, int refId, String url) {
        JsonObject content = new JsonObject();
        content.addProperty("heading", heading);
        content.addProperty("contenttype", type);
        content.addProperty("contentsubtype", subtype);
        content.addProperty("contentrefid", refId);
        content.addProperty("mobileurl", url);
        return content;
    }

    /**
     * The person's notices of the asked type ("All" for every type), noofrecords a page, each
     * page's notices grouped under their criteria.
     */
    private static JsonElement noticeBoard(JsonObject request, Store store) {
        String type = Store.text(request, "notificationtype");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("noticeboard", "personid", Store.text(request, "personid"))) {
            if (type.equalsIgnoreCase("All") || Store.text(row, "activitytype").equalsIgnoreCase(type)) {
                rows.add(row);
            }
        }
        int page = Math.max(1, Integer.parseInt(Store.text(request, "pagenumber")));
        int size = Integer.parseInt(Store.text(request, "noofrecords"));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject row : Store.slice(rows, (page - 1) * size, size)) {
            groups.computeIfAbsent(Store.text(row, "criteria"), k -> new JsonArray()).add(row);
        }
        JsonArray data = new JsonArray();
        groups.forEach((criteria, notices) -> {
            JsonObject group = new JsonObject();
            group.addProperty("criteria", criteria);
            group.add("data", notices);
            data.add(group);
        });
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", 1);
        reply.addProperty("totalCount", String.valueOf(rows.size()));
        reply.addProperty("current", page);
        reply.addProperty("next", page * size < rows.size() ? page + 1 : page);
        reply.add("data", data);
        return reply;
    }
}
