/*
 * API stand-in paths of the shop: addresses with their states, cities and areas, the catalogue
 * by category, group and sub-group, carts per user, distributors, orders and their cancellation.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ShopApi {

    static void register(ApiServer server) {
        // Areas (AreaEntity, statuscode "1"); states and cities are AccountApi's.
        server.route("Area", (request, store) -> {
            List<JsonObject> areas = search(store.where("shop_areas", "cityid", Store.text(request, "CityId")), "areaname", request);
            int size = number(request, "numberofareaperpage", areas.size());
            int from = (number(request, "pagenumber", 1) - 1) * size;
            return textList(Store.slice(areas, from, size));
        });

        server.route("Service/CustomerAddressList", (request, store) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject address : store.where("shop_addresses", "clientid", Store.text(request, "clientid"))) {
                rows.add(address(store, address));
            }
            return list(rows);
        });
        server.route("Service/AddAddress", (request, store) -> {
            JsonObject address = new JsonObject();
            address.addProperty("addressid", String.valueOf(store.nextId("shop_addresses", "addressid")));
            address.addProperty("clientid", Store.text(request, "clientid"));
            address.addProperty("isprimary", store.where("shop_addresses", "clientid", Store.text(request, "clientid")).isEmpty());
            address.addProperty("clientbranchid", number(request, "branchid", 0));
            address.addProperty("branchname", "");
            String refused = fillAddress(store, address, request);
            if (refused != null) {
                return Store.status(false, refused);
            }
            markDefault(store, address, request);
            store.list("shop_addresses").add(address);
            return Store.status(true, "");
        });
        server.route("Service/ChangeCustomerAddress", (request, store) -> {
            JsonObject address = store.first("shop_addresses", "addressid", Store.text(request, "addressid"));
            if (address == null || !Store.text(address, "clientid").equals(Store.text(request, "clientid"))) {
                return Store.status(false, "Address not found");
            }
            JsonObject changed = address.deepCopy();
            String refused = fillAddress(store, changed, request);
            if (refused != null) {
                return Store.status(false, refused);
            }
            for (String field : changed.keySet()) {
                address.add(field, changed.get(field));
            }
            markDefault(store, address, request);
            return Store.status(true, "");
        });
        server.route("Service/deleteAddress", (request, store) -> {
            JsonObject address = store.first("shop_addresses", "addressid", Store.text(request, "addressid"));
            if (address == null) {
                return Store.status(false, "Address not found");
            }
            store.list("shop_addresses").remove(address);
            List<JsonObject> left = store.where("shop_addresses", "clientid", Store.text(address, "clientid"));
            if (address.get("isprimary").getAsBoolean() && !left.isEmpty()) {
                left.get(0).addProperty("isprimary", true);
            }
            return Store.status(true, "");
        });

        // The catalogue: categories, their groups and sub-groups, and the price list.
        server.route("DiagnoApp/ItemCategoryList", (request, store) -> list(store.list("shop_categories")));
        server.route("DiagnoApp/ItemGroupList", (request, store) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject group : store.where("shop_groups", "categoryid", Store.text(request, "categoryid"))) {
                JsonObject row = group.deepCopy();
                row.addProperty("hassubgroup", !store.where("shop_subgroups", "groupid", Store.text(group, "groupid")).isEmpty());
                rows.add(row);
            }
            return list(rows);
        });
        server.route("DiagnoApp/ItemSubGroupList", (request, store) -> list(toArray(store.where("shop_subgroups", "groupid", Store.text(request, "groupid")))));
        server.route("Mitsu/GetPriceList", (request, store) -> {
            String userId = Store.text(request, "userid");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : search(store.list("shop_products"), "itemname", request)) {
                if (matches(product, request, "categoryid") && matches(product, request, "groupid") && matches(product, request, "subgroupid")) {
                    products.add(product);
                }
            }
            int size = number(request, "noofrecords", products.size());
            int page = number(request, "pagenumber", 1);
            int from = (page - 1) * size;
            JsonArray rows = new JsonArray();
            for (JsonObject product : Store.slice(products, from, size)) {
                JsonObject row = product.deepCopy();
                JsonObject line = cartLine(store, userId, Store.text(product, "itemid"));
                row.addProperty("cartid", line == null ? 0 : line.get("cartid").getAsInt());
                row.addProperty("quantity", line == null ? 0 : line.get("quantity").getAsInt());
                rows.add(row);
            }
            JsonObject reply = list(rows);
            int pages = size == 0 ? 0 : (products.size() + size - 1) / size;
            reply.addProperty("totalcount", products.size());
            reply.addProperty("totalpagecount", pages);
            reply.addProperty("nextpage", page < pages ? page + 1 : 0);
            reply.addProperty("cartcounter", store.where("shop_cartlines", "userid", userId).size());
            return reply;
        });

        // Carts: one line per user and product, priced at the product's selling price.
        server.route("Mitsu/AddToCart", (request, store) -> {
            String userId = Store.text(request, "userid");
            JsonObject product = store.first("shop_products", "itemid", Store.text(request, "productid"));
            int quantity = number(request, "quantity", 0);
            if (userId.isEmpty() || product == null) {
                return Store.status(false, "Product not found");
            } else if (quantity < 1) {
                return Store.status(false, "Quantity must be at least 1");
            }
            JsonObject line = cartLine(store, userId, Store.text(product, "itemid"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartid", store.nextId("shop_cartlines", "cartid"));
                line.addProperty("userid", userId);
                line.addProperty("productid", Store.text(product, "itemid"));
                line.addProperty("rate", Double.parseDouble(Store.text(product, "sellingprice")));
                store.list("shop_cartlines").add(line);
            }
            line.addProperty("quantity", quantity);
            JsonObject data = new JsonObject();
            data.addProperty("cartid", line.get("cartid").getAsInt());
            data.addProperty("cartcounter", store.where("shop_cartlines", "userid", userId).size());
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });
        server.route("Mitsu/GetCartData", (request, store) -> {
            String userId = Store.text(request, "userid");
            if (userId.isEmpty()) {
                return Store.status(false, "userid is required");
            }
            JsonObject data = new JsonObject();
            JsonArray lines = new JsonArray();
            for (JsonObject line : store.where("shop_cartlines", "userid", userId)) {
                JsonObject product = store.first("shop_products", "itemid", Store.text(line, "productid"));
                JsonObject row = new JsonObject();
                row.add("cartid", line.get("cartid"));
                row.add("productid", line.get("productid"));
                row.addProperty("productname", Store.text(product, "itemname"));
                row.add("unitid", product.get("unitmeasureid"));
                row.addProperty("unitname", Store.text(product, "unitmeasure"));
                row.add("quantity", line.get("quantity"));
                row.add("rate", line.get("rate"));
                row.addProperty("amount", line.get("rate").getAsDouble() * line.get("quantity").getAsInt());
                lines.add(row);
            }
            // An empty cart has no line list at all.
            if (lines.size() > 0) {
                data.add("cartdata", lines);
            }
            JsonObject address = null;
            for (JsonObject row : store.where("shop_addresses", "clientid", userId)) {
                if (row.get("isprimary").getAsBoolean()) {
                    address = address(store, row);
                }
            }
            data.addProperty("defaultaddress", address == null ? "" : String.join(", ", Store.text(address, "address1"),
                    Store.text(address, "address2"), Store.text(address, "areaname"), Store.text(address, "cityname"),
                    Store.text(address, "pincode"), Store.text(address, "statename")));
            data.addProperty("stateid", address == null ? 0 : address.get("stateid").getAsInt());
            data.addProperty("cityid", address == null ? 0 : address.get("cityid").getAsInt());
            data.addProperty("isaddresschanged", false);
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });
        server.route("Mitsu/UpdateCart", (request, store) -> {
            JsonObject line = store.first("shop_cartlines", "cartid", Store.text(request, "cartid"));
            int quantity = number(request, "quantity", 0);
            if (line == null) {
                return Store.status(false, "Cart item not found");
            } else if (quantity < 1) {
                return Store.status(false, "Quantity must be at least 1");
            }
            line.addProperty("quantity", quantity);
            return Store.status(true, "");
        });
        server.route("Mitsu/RemoveFromCart", (request, store) -> {
            JsonObject line = store.first("shop_cartlines", "cartid", Store.text(request, "cartid"));
            if (line == null) {
                return Store.status(false, "Cart item not found");
            }
            store.list("shop_cartlines").remove(line);
            return Store.status(true, "");
        });

        server.route("Mitsu/GetDistributorList", (request, store) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject distributor : store.where("shop_distributors", "stateid", Store.text(request, "stateid"))) {
                if (Store.text(distributor, "cityid").equals(Store.text(request, "cityid"))) {
                    rows.add(distributor);
                }
            }
            return list(rows);
        });

        // Orders: placed from the cart's lines, which then leave the cart; listed per line.
        server.route("SaveOrderWithSignatureMitsu", (request, store) -> {
            String userId = Store.text(request, "UserId");
            JsonArray lines = request.has("customerorder") ? request.getAsJsonArray("customerorder") : new JsonArray();
            String distributorId = Store.text(request, "Distributorid");
            if (userId.isEmpty() || lines.size() == 0) {
                return orderReply(false, "The order has no products", null);
            } else if (Store.text(request, "address").isEmpty()) {
                return orderReply(false, "Please select the shipping address", null);
            } else if (!distributorId.equals("0") && store.first("shop_distributors", "distributorid", distributorId) == null) {
                return orderReply(false, "Unknown distributor", null);
            }
            int orderId = store.nextId("shop_orders", "orderid");
            double total = 0;
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                int quantity = number(line, "OrderQty", 0);
                if (store.first("shop_products", "itemid", Store.text(line, "ProductID")) == null || quantity < 1) {
                    return orderReply(false, "Invalid product or quantity", null);
                }
            }
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("orderdetailid", store.nextId("shop_orderlines", "orderdetailid"));
                detail.addProperty("orderid", orderId);
                detail.addProperty("productid", Store.text(line, "ProductID"));
                detail.addProperty("orderqty", number(line, "OrderQty", 0));
                detail.addProperty("orderrate", Double.parseDouble(Store.text(line, "OrderRate")));
                detail.addProperty("orderamount", number(line, "OrderQty", 0) * Double.parseDouble(Store.text(line, "OrderRate")));
                detail.addProperty("unitid", Store.text(line, "UnitOfMeasure"));
                detail.addProperty("noofpieces", number(line, "NoOfPieces", 1));
                detail.addProperty("orderstatus", "Pending");
                total += detail.get("orderamount").getAsDouble();
                store.list("shop_orderlines").add(detail);
                JsonObject cartLine = cartLine(store, userId, Store.text(line, "ProductID"));
                if (cartLine != null) {
                    store.list("shop_cartlines").remove(cartLine);
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderid", orderId);
            order.addProperty("customerid", Store.text(request, "customerid"));
            order.addProperty("distributorid", distributorId);
            order.addProperty("address", Store.text(request, "address"));
            order.addProperty("orderdate", Store.text(request, "OrderDate"));
            order.addProperty("expecteddeliverydate", Store.text(request, "ExpectedDeliveryDate"));
            order.addProperty("remarks", Store.text(request, "Remarks"));
            order.addProperty("amount", total);
            store.list("shop_orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderid", String.valueOf(orderId));
            data.addProperty("customerid", Store.text(request, "customerid"));
            data.addProperty("temporderid", Store.text(request, "temporderid"));
            return orderReply(true, "Order placed", data);
        });
        server.route("Mitsu/GetOrderHistory", (request, store) -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> orders = store.where("shop_orders", "customerid", Store.text(request, "userid"));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                JsonObject customer = store.first("shop_customers", "clientid", Store.text(order, "customerid"));
                for (JsonObject detail : store.where("shop_orderlines", "orderid", Store.text(order, "orderid"))) {
                    JsonObject product = store.first("shop_products", "itemid", Store.text(detail, "productid"));
                    JsonObject row = detail.deepCopy();
                    for (String field : new String[]{"orderdate", "expecteddeliverydate", "amount", "remarks", "customerid"}) {
                        row.add(field, order.get(field));
                    }
                    row.addProperty("customername", customer == null ? "" : Store.text(customer, "clientname"));
                    row.addProperty("itemname", Store.text(product, "itemname"));
                    row.addProperty("companyproductcode", Store.text(product, "productcode"));
                    row.addProperty("unitname", Store.text(product, "unitmeasure"));
                    row.addProperty("itemimage", Store.text(product, "itemimage"));
                    row.addProperty("mitsuorderid", Store.text(order, "orderid"));
                    row.addProperty("isorderdeletable", Store.text(detail, "orderstatus").equals("Pending"));
                    rows.add(row);
                }
            }
            return list(rows);
        });
        server.route("ReasonCodeList/GetReasonCodeList", (request, store) -> list(toArray(store.where("shop_reasoncodes", "code", Store.text(request, "code")))));
        // The reply is a bare Message; the dialog takes only "Deleted Successfully" as done.
        server.route("DiagnoApp/CancelOrder", (request, store) -> {
            JsonObject detail = store.first("shop_orderlines", "orderdetailid", Store.text(request, "OrderID"));
            JsonObject order = detail == null ? null : store.first("shop_orders", "orderid", Store.text(detail, "orderid"));
            JsonObject reason = store.first("shop_reasoncodes", "reasoncodeid", Store.text(request, "ReasonCodeId"));
            String remark = Store.text(request, "Remark");
            String message;
            if (order == null || !Store.text(order, "customerid").equals(Store.text(request, "UserID"))) {
                message = "Order not found";
            } else if (!Store.text(detail, "orderstatus").equals("Pending")) {
                message = "This order can no longer be cancelled";
            } else if ((reason == null && remark.isEmpty()) || (reason != null && reason.get("remarkrequired").getAsBoolean() && remark.isEmpty())) {
                message = "A reason is required";
            } else {
                detail.addProperty("orderstatus", "Cancelled");
                detail.addProperty("cancelreasonid", Store.text(request, "ReasonCodeId"));
                detail.addProperty("cancelremark", remark);
                message = "Deleted Successfully";
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Message", message);
            return reply;
        });
    }

    /** The address with the names of its type, area, city and state, as AddressListEntity reads it. */
    private static JsonObject address(Store store, JsonObject address) {
        JsonObject row = address.deepCopy();
        row.addProperty("addresstypename", name(store.first("shop_addresstypes", "addresstypeid", Store.text(address, "addresstypeid")), "addresstypename"));
        row.addProperty("areaname", name(store.first("shop_areas", "areaid", Store.text(address, "areaid")), "areaname"));
        row.addProperty("cityname", name(store.first("cities", "cityid", Store.text(address, "cityid")), "cityname"));
        row.addProperty("statename", name(store.first("states", "stateid", Store.text(address, "stateid")), "statename"));
        return row;
    }

    /** An address sent with "isdefault" "true" becomes its client's only primary one. */
    private static void markDefault(Store store, JsonObject address, JsonObject request) {
        if (Store.text(request, "isdefault").equals("true")) {
            for (JsonObject other : store.where("shop_addresses", "clientid", Store.text(address, "clientid"))) {
                other.addProperty("isprimary", false);
            }
            address.addProperty("isprimary", true);
        }
    }

    /**
     * Copies the request's fields into the address, or says why they are refused. The address
     * type may be sent as its id or as its name.
     */
    private static String fillAddress(Store store, JsonObject address, JsonObject request) {
        String type = Store.text(request, "addresstypeid");
        JsonObject addressType = store.first("shop_addresstypes", "addresstypeid", type);
        if (addressType == null) {
            addressType = store.first("shop_addresstypes", "addresstypename", type.trim());
        }
        JsonObject state = store.first("states", "stateid", Store.text(request, "StateId"));
        JsonObject city = store.first("cities", "cityid", Store.text(request, "CityId"));
        JsonObject area = store.first("shop_areas", "areaid", Store.text(request, "areaid"));
        if (Store.text(request, "clientid").isEmpty()) {
            return "clientid is required";
        } else if (addressType == null) {
            return "Unknown address type " + type;
        } else if (Store.text(request, "address1").trim().isEmpty()) {
            return "Please enter address line 1";
        } else if (state == null) {
            return "Please select a state";
        } else if (city == null || !Store.text(city, "stateid").equals(Store.text(state, "stateid"))) {
            return "Please select a city of the state";
        } else if (area == null || !Store.text(area, "cityid").equals(Store.text(city, "cityid"))) {
            return "Please select an area of the city";
        } else if (!Store.text(request, "pincode").matches("\\d{6}")) {
            return "Please enter a 6 digit pincode";
        }
        address.addProperty("addresstypeid", Store.text(addressType, "addresstypeid"));
        address.addProperty("address1", Store.text(request, "address1"));
        address.addProperty("address2", Store.text(request, "address2"));
        address.addProperty("stateid", Store.text(state, "stateid"));
        address.addProperty("cityid", Store.text(city, "cityid"));
        address.addProperty("areaid", Store.text(area, "areaid"));
        address.addProperty("pincode", Store.text(request, "pincode"));
        return null;
    }

    private static JsonObject cartLine(Store store, String userId, String productId) {
        for (JsonObject line : store.where("shop_cartlines", "userid", userId)) {
            if (Store.text(line, "productid").equals(productId)) {
                return line;
            }
        }
        return null;
    }

    /** A catalogue filter: 0 or absent takes every product. */
    private static boolean matches(JsonObject product, JsonObject request, String field) {
        String value = Store.text(request, field);
        return value.isEmpty() || value.equals("0") || Store.text(product, field).equals(value);
    }

    /** The rows whose field contains the request's searchstring, ignoring case. */
    private static List<JsonObject> search(Iterable<? extends JsonElement> rows, String field, JsonObject request) {
        String text = Store.text(request, "searchstring").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : rows) {
            if (Store.text(row.getAsJsonObject(), field).toLowerCase().contains(text)) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    private static int number(JsonObject request, String field, int absent) {
        String value = Store.text(request, field);
        return value.isEmpty() ? absent : (int) Double.parseDouble(value);
    }

    private static String name(JsonObject row, String field) {
        return row == null ? "" : Store.text(row, field);
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The BaseNewEntity list reply. */
    private static JsonObject list(JsonArray rows) {
        JsonObject reply = Store.status(true, "");
        reply.add("data", rows);
        return reply;
    }

    /** The BaseEntity list reply, with the status "1" as text. */
    private static JsonObject textList(List<JsonObject> rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", "1");
        reply.addProperty("message", "");
        reply.add("data", toArray(rows));
        return reply;
    }

    private static JsonObject orderReply(boolean ok, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", ok ? "1" : "0");
        reply.addProperty("message", message);
        JsonArray rows = new JsonArray();
        if (data != null) {
            rows.add(data);
        }
        reply.add("data", rows);
        return reply;
    }
}
