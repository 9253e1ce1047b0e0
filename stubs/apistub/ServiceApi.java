/*
 * API stand-in paths of the service module: the customer's products ("107") and adding one
 * ("130", "113", "115", "114", "128", "129", and "116" for the picked product's specifications),
 * complaint types and call reasons ("111", "108"),
 * service calls ("109" save, "110" live list, "112" history), the visitor product with its
 * specification ("106", "104") and product information ("168").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ServiceApi {

    private static final String PRODUCTS = "svc_customerproducts";
    private static final String CALLS = "svc_servicecalls";
    private static final String ITEMS = "svc_items";

    static void register(ApiServer server) {
        server.route("GetCustomerProduct", (request, store) -> {
            JsonArray data = new JsonArray();
            for (JsonObject product : store.where(PRODUCTS, "clientid", Store.text(request, "clientid"))) {
                JsonObject row = product.deepCopy();
                row.addProperty("isproductdateexpired", expired(product) ? "True" : "False");
                data.add(row);
            }
            return list(data, "1", "No Product Found");
        });

        server.route("CallComplainType", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("svc_complainttypes", "companyid", Store.text(request, "companyid")).forEach(data::add);
            return list(data, "1", "No Data Found");
        });

        server.route("GetCallReason", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("svc_callreasons", "complaintypeid", Store.text(request, "complaintypeid")).forEach(data::add);
            return list(data, "1", "No Reason Found");
        });

        server.route("SaveServiceCallEntry", ServiceApi::saveCall);

        server.route("GetCustomerComplainLiveList", (request, store) -> {
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject call : store.where(CALLS, "customerid", Store.text(request, "personid"))) {
                if (Store.text(call, "companyid").equals(Store.text(request, "companyid")) && !Store.text(call, "callstage").equals("5")) {
                    live.add(call);
                }
            }
            int size = number(request, "noofrecords", 100);
            int from = (number(request, "pagenumber", 1) - 1) * size;
            JsonArray data = new JsonArray();
            for (int i = live.size() - 1 - from; i >= 0 && data.size() < size; i--) {
                JsonObject call = live.get(i);
                JsonObject row = new JsonObject();
                for (String field : new String[]{"complaincode", "callid", "status", "duration", "calltype", "engineername", "product", "callstage"}) {
                    row.add(field, call.get(field));
                }
                JsonObject product = product(store, call);
                row.addProperty("isproductdateexpired", product != null && expired(product) ? "True" : "False");
                data.add(row);
            }
            return list(data, "1", "No Data Found");
        });

        server.route("GetCustomerServiceHistory", (request, store) -> {
            List<JsonObject> calls = store.where(CALLS, "customerid", Store.text(request, "clientid"));
            JsonArray data = new JsonArray();
            for (int i = calls.size() - 1; i >= 0; i--) {
                JsonObject call = calls.get(i);
                JsonObject row = new JsonObject();
                row.add("productname", call.get("product"));
                for (String field : new String[]{"engineername", "status", "startdate", "enddate", "reportedproblem", "engineerremark"}) {
                    row.addProperty(field, Store.text(call, field));
                }
                data.add(row);
            }
            return list(data, "1", "No Data Found");
        });

        server.route("service/CallTypeList", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("svc_calltypes", "companyid", Store.text(request, "companyid")).forEach(data::add);
            return list(data, "true", "No Data Found");
        });

        server.route("GetCategory", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("svc_categories", "companyid", Store.text(request, "companyid")).forEach(data::add);
            return list(data, "1", "No Data Found");
        });

        // The makes that have items in the category.
        server.route("GetCategoryWiseMake", (request, store) -> {
            JsonArray data = new JsonArray();
            for (JsonElement make : store.list("svc_makes")) {
                String makeId = Store.text(make.getAsJsonObject(), "itemmakeid");
                for (JsonObject item : store.where(ITEMS, "categoryid", Store.text(request, "categoryid"))) {
                    if (Store.text(item, "makeid").equals(makeId)) {
                        data.add(make);
                        break;
                    }
                }
            }
            return list(data, "1", "No Data Found");
        });

        // makeid "0" stands for every make.
        server.route("GetCategoryItems", (request, store) -> {
            String makeId = Store.text(request, "makeid");
            JsonArray data = new JsonArray();
            for (JsonObject item : store.where(ITEMS, "categoryid", Store.text(request, "categoryid"))) {
                if (makeId.equals("0") || Store.text(item, "makeid").equals(makeId)) {
                    JsonObject row = new JsonObject();
                    row.add("itemid", item.get("itemid"));
                    row.add("itemname", item.get("itemname"));
                    data.add(row);
                }
            }
            return list(data, "1", "No Data Found");
        });

        server.route("Service/PurchaseFromList", (request, store) -> {
            String search = Store.text(request, "searchstring").toLowerCase(Locale.ENGLISH);
            JsonArray data = new JsonArray();
            for (JsonObject dealer : store.where("svc_dealers", "companyid", Store.text(request, "companyid"))) {
                if (Store.text(dealer, "purchasefrom").toLowerCase(Locale.ENGLISH).contains(search)) {
                    data.add(dealer);
                }
            }
            if (data.size() == 0) {
                return Store.status(false, "No dealer found for " + Store.text(request, "searchstring"));
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("Service/AddProduct", ServiceApi::addProduct);

        server.route("ProductSpecification", (request, store) -> {
            if (request.has("itemid")) {
                // The add-product form's JSON post: the item's specifications, "1" when it has any.
                JsonObject item = store.first(ITEMS, "itemid", Store.text(request, "itemid"));
                return list(item != null && item.has("itemspecification") ? item.getAsJsonArray("itemspecification") : new JsonArray(),
                        "1", "No Specification Found");
            }
            JsonObject item = store.first(ITEMS, "itemid", Store.text(request, "ItemId"));
            JsonObject reply = new JsonObject();
            reply.add("ConfigData", item != null && item.has("ConfigData") ? item.get("ConfigData") : new JsonArray());
            reply.add("ItemRateChart", item != null && item.has("ItemRateChart") ? item.get("ItemRateChart") : new JsonArray());
            return reply;
        });

        server.route("SaveVisitorProduct", ServiceApi::saveVisitorProduct);

        // A service item's information, or a shop product's (the products the search lists) from its
        // remark, image and specifications.
        server.route("DiagnoApp/GetProductInformation", (request, store) -> {
            JsonObject item = store.first(ITEMS, "itemid", Store.text(request, "ProductId"));
            JsonObject shopProduct = store.first("shop_products", "itemid", Store.text(request, "ProductId"));
            if (item == null && shopProduct != null && Store.text(shopProduct, "hasiteminfo").equals("1")) {
                item = shopInformation(shopProduct);
            }
            if (item == null || !item.has("itemdescription")) {
                return Store.status(false, "No information for product " + Store.text(request, "ProductId"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("itemid", item.get("itemid").getAsInt());
            for (String field : new String[]{"itemdescription", "otherspecification", "itemimage", "itemspecification"}) {
                data.add(field, item.get(field));
            }
            data.add("offers", new JsonArray());
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });
    }

    private static JsonObject shopInformation(JsonObject product) {
        JsonObject item = new JsonObject();
        item.add("itemid", product.get("itemid"));
        item.add("itemdescription", product.get("itemremark"));
        item.addProperty("otherspecification", Store.text(product, "productcode"));
        JsonArray images = new JsonArray();
        if (!Store.text(product, "itemimage").isEmpty()) {
            images.add(product.get("itemimage"));
        }
        item.add("itemimage", images);
        JsonArray specifications = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("specification")) {
            JsonObject specification = new JsonObject();
            specification.add("specificationname", element.getAsJsonObject().get("specname"));
            specification.add("specificationvalue", element.getAsJsonObject().get("specvalue"));
            specifications.add(specification);
        }
        item.add("itemspecification", specifications);
        return item;
    }

    /** Stores the call when the product is the customer's, a complaint type is given and the window is valid. */
    private static JsonElement saveCall(JsonObject request, Store store) {
        JsonObject product = null;
        for (JsonObject row : store.where(PRODUCTS, "clientid", Store.text(request, "customerid"))) {
            if (Store.text(row, "itemid").equals(Store.text(request, "productid"))
                    && Store.text(row, "clientmachineno").equals(Store.text(request, "machineserialno"))) {
                product = row;
            }
        }
        String error = null;
        Date start = date(Store.text(request, "startdate"), "MM/dd/yyyy hh:mm:ss a");
        Date end = date(Store.text(request, "enddate"), "MM/dd/yyyy hh:mm:ss a");
        if (product == null) {
            error = "The product is not registered to this customer.";
        } else if (store.first("svc_complainttypes", "complaintypeid", Store.text(request, "complaintypeid")) == null) {
            error = "Please select a complaint type.";
        } else if (Store.text(request, "reportedproblem").trim().isEmpty()) {
            error = "Please enter the problem.";
        } else if (start == null || end == null || !end.after(start)) {
            error = "Invalid visit time.";
        }
        if (error != null) {
            return base("0", error);
        }
        int id = store.nextId(CALLS, "callid");
        JsonObject call = new JsonObject();
        call.addProperty("callid", String.valueOf(id));
        call.addProperty("complaincode", String.format(Locale.ENGLISH, "SC%05d", id));
        call.addProperty("customerid", Store.text(request, "customerid"));
        call.addProperty("companyid", Store.text(request, "companyid"));
        call.addProperty("productid", Store.text(request, "productid"));
        call.addProperty("product", Store.text(product, "itemname"));
        call.addProperty("calltype", Store.text(product, "calltype"));
        call.addProperty("status", "Requested");
        call.addProperty("callstage", "1");
        call.addProperty("engineername", "");
        call.addProperty("engineerremark", "");
        call.addProperty("duration", (end.getTime() - start.getTime()) / 3600000 + " Hrs");
        for (String field : new String[]{"startdate", "enddate", "reportedproblem", "complaintypeid", "reasoncodeid", "calltypeid",
                "servicetypeid", "ServiceDepartment", "machineserialno", "customeraddessforvisit", "customercontactforvisit", "IsAllDay", "branchid"}) {
            call.addProperty(field, Store.text(request, field));
        }
        store.list(CALLS).add(call);
        return base("1", "Call Locked Successfully");
    }

    /** Registers the item with its serial number to the customer, warranty running from the purchase date. */
    private static JsonElement addProduct(JsonObject request, Store store) {
        JsonObject item = store.first(ITEMS, "itemid", Store.text(request, "productid"));
        JsonObject callType = store.first("svc_calltypes", "CallTypeID", Store.text(request, "calltypeid"));
        Date purchase = date(Store.text(request, "purchasedate"), "yyyy-MM-dd");
        String serial = Store.text(request, "productserialno").trim();
        if (item == null || !Store.text(item, "categoryid").equals(Store.text(request, "categoryid"))) {
            return Store.status(false, "Unknown product.");
        } else if (callType == null) {
            return Store.status(false, "Unknown call type.");
        } else if (serial.isEmpty() || purchase == null || purchase.after(new Date())) {
            return Store.status(false, "Serial number and a past purchase date are required.");
        } else if (Store.text(request, "purchasefrom").isEmpty() || Store.text(request, "purchasefromcontact").isEmpty()) {
            return Store.status(false, "Dealer name and contact are required.");
        }
        for (JsonObject row : store.where(PRODUCTS, "clientmachineno", serial)) {
            if (Store.text(row, "itemid").equals(Store.text(item, "itemid"))) {
                return Store.status(false, "Serial number " + serial + " is already registered.");
            }
        }
        Calendar end = Calendar.getInstance();
        end.setTime(purchase);
        end.add(Calendar.MONTH, months(request, "warranty", "warrantytype") + months(request, "extendedwarranty", "extendedwarentytype"));
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        JsonObject product = new JsonObject();
        product.addProperty("customerproductdetailid", String.valueOf(store.nextId(PRODUCTS, "customerproductdetailid")));
        product.addProperty("clientid", Store.text(request, "clientid"));
        product.addProperty("itemid", Store.text(item, "itemid"));
        product.addProperty("itemname", Store.text(item, "itemname"));
        product.addProperty("categoryid", Store.text(item, "categoryid"));
        product.addProperty("calltypeid", Store.text(callType, "CallTypeID"));
        product.addProperty("calltype", Store.text(callType, "CallType"));
        product.addProperty("billstartdate", shown.format(purchase));
        product.addProperty("billenddate", shown.format(end.getTime()));
        product.addProperty("clientmachineno", serial);
        product.addProperty("vendormachineno", "");
        product.addProperty("isspare", false);
        for (String field : new String[]{"purchasefrom", "purchasefromcontact", "UserId"}) {
            product.addProperty(field, Store.text(request, field));
        }
        store.list(PRODUCTS).add(product);
        return Store.status(true, "");
    }

    /** ProductDetail is a JSON array of {ProductId, Qty, Specification}; each product needs a specification and 1 to 100 pieces. */
    private static JsonElement saveVisitorProduct(JsonObject request, Store store) {
        JsonObject reply = new JsonObject();
        JsonArray lines;
        try {
            lines = JsonParser.parseString(Store.text(request, "ProductDetail")).getAsJsonArray();
        } catch (RuntimeException e) {
            reply.addProperty("Message", "Invalid product detail.");
            return reply;
        }
        String message = Store.text(request, "AccountId").isEmpty() ? "Account is required." : null;
        for (JsonElement line : lines) {
            JsonObject detail = line.getAsJsonObject();
            JsonObject item = store.first(ITEMS, "itemid", Store.text(detail, "ProductId"));
            int qty = number(detail, "Qty", 0);
            if (item == null || !item.has("ConfigData")) {
                message = "Unknown product " + Store.text(detail, "ProductId") + ".";
            } else if (qty < 1 || qty > 100) {
                message = "Quantity must be 1 to 100.";
            }
        }
        if (message == null && lines.size() > 0) {
            JsonObject saved = request.deepCopy();
            saved.add("ProductDetail", lines);
            saved.addProperty("id", store.nextId("svc_visitorproducts", "id"));
            store.list("svc_visitorproducts").add(saved);
            message = "Save Successfully";
        }
        reply.addProperty("Message", message == null ? "No product to save." : message);
        return reply;
    }

    private static JsonObject list(JsonArray data, String ok, String empty) {
        JsonObject reply = base(data.size() > 0 ? ok : "0", data.size() > 0 ? "" : empty);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject base(String statuscode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", statuscode);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject product(Store store, JsonObject call) {
        for (JsonObject row : store.where(PRODUCTS, "clientid", Store.text(call, "customerid"))) {
            if (Store.text(row, "itemid").equals(Store.text(call, "productid"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean expired(JsonObject product) {
        Date end = date(Store.text(product, "billenddate"), "dd/MM/yyyy");
        return end != null && end.before(new Date());
    }

    private static int months(JsonObject request, String field, String type) {
        int count = number(request, field, 0);
        return Store.text(request, type).equalsIgnoreCase("y") ? count * 12 : count;
    }

    private static int number(JsonObject request, String field, int fallback) {
        try {
            return Integer.parseInt(Store.text(request, field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Date date(String text, String format) {
        SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
        parser.setLenient(false);
        try {
            return parser.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
