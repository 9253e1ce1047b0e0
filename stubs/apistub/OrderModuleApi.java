/*
 * API stand-in paths of the order module: its catalogue per company, carts and wish lists per user
 * (the module's SP_UserID), the users' addresses and the current stock per customer type.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;

class OrderModuleApi {

    private static final String PRODUCTS = "ordermoduleproducts";
    private static final String CARTS = "ordermodulecarts";
    private static final String WISHLIST = "ordermodulewishlist";

    static void register(ApiServer server) {
        // The company's products; mode "wishlist" keeps the user's wish-listed ones, searchstring
        // matches name, brand or category, and each selected value {name, id} keeps the products
        // whose <name>id is id.
        server.route("OrderModule/ProductList", (request, store) -> {
            String userId = Store.text(request, "userid");
            boolean wishList = Store.text(request, "mode").equalsIgnoreCase("wishlist");
            String search = Store.text(request, "searchstring").toLowerCase(Locale.ENGLISH);
            JsonArray data = new JsonArray();
            for (JsonObject product : store.where(PRODUCTS, "companyid", Store.text(request, "companyid"))) {
                if (wishList && row(store, WISHLIST, userId, product.get("itemid").getAsString()) == null) {
                    continue;
                }
                String text = (Store.text(product, "itemname") + " " + Store.text(product, "brandname") + " " + Store.text(product, "categoryname")).toLowerCase(Locale.ENGLISH);
                if (!text.contains(search) || !matches(product, request.get("selectedvalues"))) {
                    continue;
                }
                data.add(product);
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("OrderModule/AddToCart", (request, store) -> {
            JsonObject product = product(store, request);
            int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 0;
            if (product == null || Store.text(request, "userid").isEmpty() || quantity <= 0) {
                return Store.status(false, "Product could not be added to the cart.");
            }
            JsonObject line = row(store, CARTS, Store.text(request, "userid"), Store.text(request, "itemid"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userid", Store.text(request, "userid"));
                line.addProperty("itemid", product.get("itemid").getAsInt());
                line.addProperty("quantity", 0);
                line.addProperty("fullcatalogqty", 0);
                store.list(CARTS).add(line);
            }
            line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
            line.addProperty("fullcatalogqty", line.get("fullcatalogqty").getAsInt() + quantity);
            return Store.status(true, "");
        });

        // One counter holding the user's lines: the MRP as original price, the offer price as
        // selling price, the difference as discount (percent and amount), and the total.
        server.route("OrderModule/CartList", (request, store) -> {
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonObject row : store.where(CARTS, "userid", Store.text(request, "userid"))) {
                JsonObject product = store.first(PRODUCTS, "itemid", row.get("itemid").getAsString());
                double mrp = product.get("mrp").getAsDouble();
                double offer = product.get("offerprice").getAsDouble();
                JsonObject line = new JsonObject();
                line.add("productdetails", product);
                line.add("quantity", row.get("quantity"));
                line.add("fullcatalogqty", row.get("fullcatalogqty"));
                line.addProperty("originalprice", mrp);
                line.addProperty("sellingprice", offer);
                line.addProperty("discountperc", mrp > offer ? Math.round((mrp - offer) * 100 / mrp) : 0);
                line.addProperty("discountamount", (int) Math.max(mrp - offer, 0));
                lines.add(line);
                total += offer * row.get("quantity").getAsInt();
            }
            JsonObject counter = new JsonObject();
            counter.add("counterwisedetails", lines);
            JsonArray counters = new JsonArray();
            counters.add(counter);
            JsonObject data = new JsonObject();
            data.add("cartdetails", counters);
            data.addProperty("totalamount", total);
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("OrderModule/RemoveFromCart", (request, store) ->
                Store.status(remove(store, CARTS, request), "The product is not in the cart."));

        // A catalogue line's full quantity is the design count sent ("0.0" for a plain product,
        // whose full quantity is its quantity).
        server.route("OrderModule/UpdateCartQty", (request, store) -> {
            JsonObject line = row(store, CARTS, Store.text(request, "userid"), Store.text(request, "itemid"));
            int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 0;
            if (line == null || quantity <= 0) {
                return Store.status(false, "The quantity could not be changed.");
            }
            double designs = Store.text(request, "noofdesign").isEmpty() ? 0 : Double.parseDouble(Store.text(request, "noofdesign"));
            line.addProperty("quantity", quantity);
            line.addProperty("fullcatalogqty", designs > 0 ? (int) designs : quantity);
            return Store.status(true, "");
        });

        // mode "move" takes the product out of the cart as well.
        server.route("OrderModule/AddToWishList", (request, store) -> {
            JsonObject product = product(store, request);
            String userId = Store.text(request, "userid");
            if (product == null || userId.isEmpty()) {
                return Store.status(false, "Product could not be added to the wish list.");
            }
            if (row(store, WISHLIST, userId, Store.text(request, "itemid")) == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("userid", userId);
                entry.addProperty("itemid", product.get("itemid").getAsInt());
                store.list(WISHLIST).add(entry);
            }
            if (Store.text(request, "mode").equalsIgnoreCase("move")) {
                remove(store, CARTS, request);
            }
            return Store.status(true, "");
        });

        server.route("OrderModule/RemoveFromWishList", (request, store) ->
                Store.status(remove(store, WISHLIST, request), "The product is not in the wish list."));

        server.route("OrderModule/AddressList", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("ordermoduleaddresses", "userid", Store.text(request, "userid")).forEach(data::add);
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        // The stock of the company's products for the customer type, all types when it is blank.
        server.route("OrderModule/CurrentStock", (request, store) -> {
            String customerType = Store.text(request, "customertype");
            JsonArray data = new JsonArray();
            for (JsonElement element : store.list("ordermodulestock")) {
                JsonObject stock = element.getAsJsonObject();
                JsonObject product = store.first(PRODUCTS, "itemid", stock.get("itemid").getAsString());
                if (!customerType.isEmpty() && !customerType.equalsIgnoreCase(Store.text(stock, "customertype"))
                        || product == null || !Store.text(product, "companyid").equals(Store.text(request, "companyid"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("itemname", product.get("itemname"));
                row.add("categoryname", product.get("categoryname"));
                row.add("brandname", product.get("brandname"));
                row.addProperty("availableqty", stock.get("availableqty").getAsString());
                row.addProperty("isavailable", stock.get("availableqty").getAsInt() > 0 ? "Yes" : "No");
                data.add(row);
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });
    }

    /** The request's product (itemid) if it belongs to the request's company. */
    private static JsonObject product(Store store, JsonObject request) {
        JsonObject product = store.first(PRODUCTS, "itemid", Store.text(request, "itemid"));
        return product != null && Store.text(product, "companyid").equals(Store.text(request, "companyid")) ? product : null;
    }

    private static JsonObject row(Store store, String list, String userId, String itemId) {
        for (JsonObject row : store.where(list, "userid", userId)) {
            if (row.get("itemid").getAsString().equals(itemId)) {
                return row;
            }
        }
        return null;
    }

    private static boolean remove(Store store, String list, JsonObject request) {
        JsonObject row = row(store, list, Store.text(request, "userid"), Store.text(request, "itemid"));
        for (Iterator<JsonElement> it = store.list(list).iterator(); row != null && it.hasNext(); ) {
            if (it.next() == row) {
                it.remove();
            }
        }
        return row != null;
    }

    private static boolean matches(JsonObject product, JsonElement selectedValues) {
        if (selectedValues == null || !selectedValues.isJsonArray()) {
            return true;
        }
        for (JsonElement element : selectedValues.getAsJsonArray()) {
            JsonObject value = element.getAsJsonObject();
            String field = Store.text(value, "name").toLowerCase(Locale.ENGLISH) + "id";
            if (product.has(field) && !Store.text(product, field).equals(Store.text(value, "id"))) {
                return false;
            }
        }
        return true;
    }
}
