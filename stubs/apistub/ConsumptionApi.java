/*
 * API stand-in paths of the consumption jobs: the masters a technician syncs (hospitals "142",
 * doctors "143", products "144", sales persons "145", consumption types "148", schemes "175"), the
 * product lookup by serial ("146"/"150") and by name ("149"), and the consumptions: save ("147"),
 * detail ("153"), list ("151"), validity check ("152") and delete ("172"). A consumption marked
 * "Confirmed" in the store is locked against edit and delete.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class ConsumptionApi {

    static void register(ApiServer server) {
        server.route("ProductConsumption/GetTechnicianWiseHospitalList", (request, store) -> {
            JsonArray hospitals = new JsonArray();
            for (JsonElement element : store.list("consumption_hospitals")) {
                JsonObject hospital = element.getAsJsonObject().deepCopy();
                boolean assigned = false;
                for (JsonElement technician : hospital.getAsJsonArray("technicians")) {
                    assigned |= technician.getAsString().equals(Store.text(request, "UserID"));
                }
                hospital.remove("technicians");
                if (assigned) {
                    hospitals.add(hospital);
                }
            }
            return data(hospitals);
        });

        server.route("ProductConsumption/GetHospitalWiseDoctorList", (request, store) -> {
            String hospital = Store.text(request, "DistributorID");
            if (store.first("consumption_hospitals", "distributorid", hospital) == null) {
                return Store.status(false, "Unknown hospital " + hospital);
            }
            return data(array(store.where("consumption_doctors", "distributorid", hospital)));
        });

        // Sales persons work by city: those of the hospital's city.
        server.route("ProductConsumption/GetCityWiseSalesPersonList", (request, store) -> {
            JsonObject hospital = store.first("consumption_hospitals", "distributorid", Store.text(request, "DistributorID"));
            if (hospital == null) {
                return Store.status(false, "Unknown hospital " + Store.text(request, "DistributorID"));
            }
            return data(array(store.where("consumption_salespersons", "city", Store.text(hospital, "city"))));
        });

        server.route("Product", (request, store) -> {
            JsonArray products = store.list("consumption_products");
            int size = Math.max(1, number(request, "numberofproductloadperpage"));
            int page = Math.max(1, number(request, "pagenumber"));
            int last = Math.max(1, (products.size() + size - 1) / size);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
                rows.add(products.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("statuscode", "1");
            reply.add("data", rows);
            reply.addProperty("current", page);
            reply.addProperty("first", 1);
            reply.addProperty("last", last);
            reply.addProperty("pageCount", last);
            reply.addProperty("next", Math.min(page + 1, last));
            reply.addProperty("totalCount", products.size());
            reply.addProperty("numberofItemsperpage", size);
            return reply;
        });

        server.route("ProductConsumption/GetProductConsumptionTypeList", (request, store) -> data(store.list("consumption_types")));

        server.route("SchemeMaster/GetSchemesMaster", (request, store) -> data(store.list("consumption_schemes")));

        // A serial is known from the store's serials, and usable only while no consumption holds it.
        server.route("ProductConsumption/GetProductDetailFromSerial", (request, store) -> {
            String serial = Store.text(request, "SerailNumber").trim();
            JsonObject found = store.first("consumption_serials", "serial", serial);
            if (found == null) {
                return Store.status(false, "Serial number " + serial + " not found.");
            }
            if (store.first("consumption_entries", "productserial", serial) != null) {
                return Store.status(false, "Serial number " + serial + " is already consumed.");
            }
            JsonObject product = store.first("consumption_products", "productid", Store.text(found, "productid"));
            JsonObject item = new JsonObject();
            item.addProperty("itemid", product.get("productid").getAsInt());
            item.addProperty("itemname", Store.text(product, "productname"));
            item.addProperty("itemdescription", Store.text(product, "productdescription"));
            item.addProperty("companyproductcode", Store.text(product, "companyproductcode"));
            item.addProperty("batchno", Store.text(found, "batchno"));
            item.add("sizeid", product.get("sizeid"));
            item.addProperty("sizename", Store.text(product, "sizename"));
            item.addProperty("primarysalesid", Store.text(found, "primarysalesid"));
            JsonObject reply = Store.status(true, "");
            reply.add("data", item);
            return reply;
        });

        server.route("ProductConsumption/GetSearchedProductList", (request, store) -> {
            String search = Store.text(request, "searchstring").trim().toLowerCase(Locale.ENGLISH);
            JsonArray products = new JsonArray();
            JsonArray specifications = new JsonArray();
            for (JsonElement element : store.list("consumption_products")) {
                JsonObject product = element.getAsJsonObject();
                String name = (Store.text(product, "productname") + " " + Store.text(product, "companyproductcode")).toLowerCase(Locale.ENGLISH);
                if (search.isEmpty() || !name.contains(search)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("itemid", product.get("productid").getAsInt());
                row.addProperty("itemname", Store.text(product, "productname"));
                row.addProperty("companyproductcode", Store.text(product, "companyproductcode"));
                row.addProperty("remark", Store.text(product, "productdescription"));
                row.add("sizeid", product.get("sizeid"));
                row.addProperty("sizename", Store.text(product, "sizename"));
                products.add(row);
                JsonObject specification = new JsonObject();
                specification.add("itemid", row.get("itemid"));
                specification.addProperty("specificationid", 1);
                specification.addProperty("specificationname", "Size");
                specification.addProperty("specificationvalueid", Store.text(product, "sizeid"));
                specification.addProperty("specificationvalue", Store.text(product, "sizename"));
                specifications.add(specification);
            }
            if (products.size() == 0) {
                return Store.status(false, "No product matches \"" + search + "\".");
            }
            JsonObject found = new JsonObject();
            found.add("productdata", products);
            found.add("specificationdata", specifications);
            JsonObject reply = Store.status(true, "");
            reply.add("data", found);
            return reply;
        });

        server.route("ProductConsumption/SaveProductConsumptionDetail", (request, store) -> {
            String serial = Store.text(request, "ProductSerial").trim();
            int id = number(request, "ProductConsumptionId");
            if (serial.isEmpty() || number(request, "CreatedBy") == 0 || date(Store.text(request, "ConsumptionDate")) == null) {
                return Store.status(false, "Serial number, user and consumption date (yyyy-MM-dd) are required.");
            }
            if (store.first("consumption_products", "productid", Store.text(request, "ItemId")) == null
                    || store.first("consumption_hospitals", "distributorid", Store.text(request, "HospitalID")) == null
                    || store.first("consumption_types", "consumptiontypeid", Store.text(request, "ConsumptionTypeID")) == null) {
                return Store.status(false, "Unknown product, hospital or consumption type.");
            }
            JsonObject holder = store.first("consumption_entries", "productserial", serial);
            if (holder != null && holder.get("productconsumptionid").getAsInt() != id) {
                return Store.status(false, "Serial number " + serial + " is already consumed.");
            }
            JsonObject entry;
            if (id > 0) {
                entry = store.first("consumption_entries", "productconsumptionid", String.valueOf(id));
                String refusal = refusal(entry, Store.text(request, "CreatedBy"));
                if (refusal != null) {
                    return Store.status(false, refusal);
                }
            } else {
                entry = new JsonObject();
                entry.addProperty("productconsumptionid", store.nextId("consumption_entries", "productconsumptionid"));
                entry.addProperty("createdby", number(request, "CreatedBy"));
                entry.addProperty("confirmedstatus", "Pending");
                store.list("consumption_entries").add(entry);
            }
            String[][] fields = {{"ProductSerial", "productserial"}, {"ItemId", "itemid"}, {"BatchNo", "batchno"},
                    {"SpecifiactionValueId", "sizeid"}, {"MFDDate", "mfddate"}, {"ExpiryDate", "expirydate"},
                    {"HospitalID", "hospitalid"}, {"ClientId", "doctorid"}, {"SalesPersonId", "salespersonid"},
                    {"ConsumptionDate", "consumptiondate"}, {"PatientName", "patientname"},
                    {"ConsumptionTypeID", "consumptiontypeid"}, {"AgainstPrimarySales", "againstprimarysales"},
                    {"QREntry", "qrentry"}, {"IPNo", "ipno"}, {"SchemeID", "schemeid"}, {"SchemeName", "schemename"},
                    {"IsOnline", "isonline"}};
            for (String[] field : fields) {
                entry.add(field[1], request.has(field[0]) ? request.get(field[0]) : JsonNull.INSTANCE);
            }
            return Store.status(true, "");
        });

        server.route("ProductConsumption/GetProductConsumptionDetail", (request, store) -> {
            JsonObject entry = store.first("consumption_entries", "productconsumptionid", Store.text(request, "ProductConsumptionId"));
            if (entry == null) {
                return Store.status(false, "Record not found.");
            }
            JsonObject detail = entry.deepCopy();
            JsonObject product = store.first("consumption_products", "productid", Store.text(entry, "itemid"));
            detail.addProperty("itemname", Store.text(product, "productname"));
            detail.addProperty("productcode", Store.text(product, "companyproductcode"));
            detail.addProperty("itemdescription", Store.text(product, "productdescription"));
            detail.addProperty("sizevalue", Store.text(product, "sizename"));
            detail.addProperty("hospitalname", name(store, "consumption_hospitals", "distributorid", entry.get("hospitalid"), "distributorname"));
            detail.addProperty("doctorname", name(store, "consumption_doctors", "clientid", entry.get("doctorid"), "clientname"));
            detail.addProperty("salespersonname", name(store, "consumption_salespersons", "personid", entry.get("salespersonid"), "personname"));
            detail.addProperty("consumptiontypename", name(store, "consumption_types", "consumptiontypeid", entry.get("consumptiontypeid"), "consumptiontypename"));
            JsonObject reply = Store.status(true, "");
            reply.add("data", detail);
            return reply;
        });

        // The user's consumptions dated within FromDate..ToDate, sorted by SortBy and paged.
        server.route("ProductConsumption/GetProductConsumptionListMobile", (request, store) -> {
            LocalDate from = date(Store.text(request, "FromDate"));
            LocalDate to = date(Store.text(request, "ToDate"));
            JsonObject reply = new JsonObject();
            if (from == null || to == null) {
                reply.addProperty("statuscode", "false");
                reply.addProperty("message", "FromDate and ToDate must be dates (yyyy-MM-dd).");
                return reply;
            }
            String search = Store.text(request, "SearchString").toLowerCase(Locale.ENGLISH);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entry : store.where("consumption_entries", "createdby", Store.text(request, "UserID"))) {
                LocalDate date = date(Store.text(entry, "consumptiondate"));
                JsonObject row = listRow(store, entry);
                if (date != null && !date.isBefore(from) && !date.isAfter(to) && row.toString().toLowerCase(Locale.ENGLISH).contains(search)) {
                    rows.add(row);
                }
            }
            String sortBy = Store.text(request, "SortBy").toLowerCase(Locale.ENGLISH);
            Comparator<JsonObject> order = Comparator.comparing(row -> Store.text(row, sortBy));
            rows.sort(Store.text(request, "SortDirection").equalsIgnoreCase("desc") ? order.reversed() : order);
            int size = Math.max(1, number(request, "RecordPerPage"));
            int page = Math.max(1, number(request, "PageNo"));
            int last = Math.max(1, (rows.size() + size - 1) / size);
            JsonArray data = new JsonArray();
            for (JsonObject row : Store.slice(rows, (page - 1) * size, size)) {
                data.add(row);
            }
            reply.addProperty("statuscode", "true");
            reply.addProperty("message", "");
            reply.add("data", data);
            reply.addProperty("currentpage", page);
            reply.addProperty("firstpage", 1);
            reply.addProperty("lastpage", last);
            reply.addProperty("pageCount", last);
            reply.addProperty("nextpage", Math.min(page + 1, last));
            reply.addProperty("totalCount", rows.size());
            reply.addProperty("numberofitemsperpage", size);
            return reply;
        });

        server.route("ProductConsumption/CheckProductConsumptionValidity", (request, store) -> {
            JsonObject entry = store.first("consumption_entries", "productconsumptionid", Store.text(request, "ProductConsumptionId"));
            String refusal = refusal(entry, Store.text(request, "UserID"));
            return Store.status(refusal == null, refusal);
        });

        server.route("ProductConsumption/DeleteProductConsumptionDetail", (request, store) -> {
            JsonObject entry = store.first("consumption_entries", "productconsumptionid", Store.text(request, "ProductConsumptionId"));
            String refusal = refusal(entry, Store.text(request, "UserID"));
            if (refusal != null) {
                return Store.status(false, refusal);
            }
            store.list("consumption_entries").remove(entry);
            JsonObject message = new JsonObject();
            message.addProperty("message", "Consumption " + Store.text(entry, "productserial") + " deleted.");
            JsonObject reply = Store.status(true, "");
            reply.add("data", message);
            return reply;
        });
    }

    /** Why the user may not change the entry, or null when they may. */
    private static String refusal(JsonObject entry, String user) {
        if (entry == null) {
            return "Record not found.";
        }
        if (!Store.text(entry, "createdby").equals(user)) {
            return "This record was entered by another user.";
        }
        if (Store.text(entry, "confirmedstatus").equalsIgnoreCase("Confirmed")) {
            return "This Record is Confirmed. You can not Edit This Record.";
        }
        return null;
    }

    private static JsonObject listRow(Store store, JsonObject entry) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"productconsumptionid", "productserial", "consumptiondate", "patientname", "ipno", "schemeid", "schemename", "confirmedstatus"}) {
            row.add(field, entry.has(field) ? entry.get(field) : JsonNull.INSTANCE);
        }
        row.addProperty("productname", name(store, "consumption_products", "productid", entry.get("itemid"), "productname"));
        row.addProperty("hospitalname", name(store, "consumption_hospitals", "distributorid", entry.get("hospitalid"), "distributorname"));
        row.addProperty("doctorname", name(store, "consumption_doctors", "clientid", entry.get("doctorid"), "clientname"));
        row.addProperty("salesperson", name(store, "consumption_salespersons", "personid", entry.get("salespersonid"), "personname"));
        row.addProperty("consumptionname", name(store, "consumption_types", "consumptiontypeid", entry.get("consumptiontypeid"), "consumptiontypename"));
        row.addProperty("isoriginalrecord", true);
        return row;
    }

    private static String name(Store store, String list, String idField, JsonElement id, String nameField) {
        JsonObject row = id == null || id.isJsonNull() ? null : store.first(list, idField, id.getAsString());
        return row == null ? "" : Store.text(row, nameField);
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject reply = Store.status(true, "");
        reply.add("data", rows);
        return reply;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static int number(JsonObject request, String field) {
        try {
            return Integer.parseInt(Store.text(request, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A date as the app writes it, zero-padded or not (the range picker gives 2024-3-7). */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
