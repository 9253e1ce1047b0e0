/*
 * API stand-in paths of the login and account jobs: registration check ("177"), login ("141"),
 * customer sign-up ("125"), OTPs ("169"), customer search ("156"), states ("122"), cities ("123"),
 * registration requests ("157"), admin contacts ("167"), password change ("176"), mobile change
 * ("172") and forgot password by e-mail ("118").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        server.route("Authentication/CheckUserRegistration", (request, store) -> {
            String mobile = Store.text(request, "mobile");
            if (mobile.isEmpty()) {
                return Store.status(false, "Mobile number is required.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("mobile", mobile);
            JsonObject user = store.first("users", "mobile", mobile);
            JsonObject pending = store.first("registrationrequests", "mobileno", mobile);
            if (user != null) {
                data.addProperty("personid", user.get("personid").getAsInt());
                data.addProperty("distributorid", user.get("distributorid").getAsInt());
                data.add("firstname", user.get("firstname"));
                data.add("lastname", user.get("lastname"));
                data.add("email", user.get("email"));
            } else if (pending != null) {
                // A registration request names the customer the number belongs to.
                String[] names = Store.text(pending, "FullName").trim().split(" ", 2);
                data.addProperty("personid", 0);
                data.addProperty("distributorid", pending.get("DistributorID").getAsInt());
                data.addProperty("firstname", names[0]);
                data.addProperty("lastname", names.length > 1 ? names[1] : "");
                data.add("email", pending.get("email"));
            } else {
                data.addProperty("personid", 0);
                data.addProperty("distributorid", 0);
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("loginiphone", (request, store) -> {
            JsonObject user = store.first("users", "mobile", Store.text(request, "username"));
            JsonObject reply = new JsonObject();
            if (user == null || !Store.text(user, "password").equals(Store.text(request, "password"))) {
                reply.addProperty("statuscode", false);
                reply.addProperty("message", "Invalid username or password.");
                return reply;
            }
            JsonObject data = user.deepCopy();
            data.remove("password");
            data.addProperty("name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            data.add("username", user.get("mobile"));
            data.add("contactnum", user.get("mobile"));
            reply.addProperty("statuscode", true);
            reply.add("data", data);
            return reply;
        });

        // A new customer; a registration request for the number links the user to its customer.
        // With a clientid it is the profile update of that client's user of the number.
        server.route("Service/RegisterCustomer", (request, store) -> {
            String mobile = Store.text(request, "contactnum");
            if (!Store.text(request, "clientid").isEmpty()) {
                JsonObject user = store.first("users", "mobile", mobile);
                if (user == null || !Store.text(user, "distributorid").equals(Store.text(request, "clientid"))) {
                    return Store.status(false, "Profile not found.");
                }
                for (String field : new String[]{"firstname", "lastname", "email", "dob"}) {
                    user.add(field, request.get(field));
                }
                return Store.status(true, "");
            }
            if (store.first("users", "mobile", mobile) != null) {
                return Store.status(false, "This mobile number is already registered.");
            }
            if (Store.text(request, "password").isEmpty() || Store.text(request, "firstname").isEmpty()) {
                return Store.status(false, "Name and password are required.");
            }
            JsonObject pending = store.first("registrationrequests", "mobileno", mobile);
            JsonObject company = store.first("companies", "companyid", Store.text(request, "companyid"));
            JsonObject user = new JsonObject();
            user.addProperty("personid", store.nextId("users", "personid"));
            user.addProperty("mobile", mobile);
            user.add("password", request.get("password"));
            user.add("firstname", request.get("firstname"));
            user.add("lastname", request.get("lastname"));
            user.add("email", request.get("email"));
            user.add("dob", request.get("dob"));
            user.add("companyid", request.get("companyid"));
            user.addProperty("companyname", company == null ? "" : Store.text(company, "companyname"));
            user.addProperty("department", "Customer");
            user.addProperty("distributorid", pending == null ? 0 : pending.get("DistributorID").getAsInt());
            user.addProperty("DistributorName", pending == null ? "" : Store.text(pending, "DistributorName"));
            store.list("users").add(user);
            return Store.status(true, "");
        });

        server.route("DiagnoApp/SendOTPAndSMS", (request, store) -> {
            String mobile = Store.text(request, "mobile");
            String type = Store.text(request, "RequestType");
            JsonObject user = store.first("users", "mobile", mobile);
            if (!mobile.matches("\\d{10}")) {
                return Store.status(false, "Please enter a valid mobile number.");
            }
            if (type.equalsIgnoreCase("ChangePass") && user == null) {
                return Store.status(false, "This mobile number is not registered.");
            }
            if (!type.equalsIgnoreCase("ChangePass") && user != null) {
                return Store.status(false, "This mobile number is already registered.");
            }
            JsonObject otp = new JsonObject();
            otp.addProperty("mobile", mobile);
            otp.addProperty("requesttype", type);
            otp.addProperty("otpcode", String.format("%06d", RANDOM.nextInt(1000000)));
            store.list("otps").remove(store.first("otps", "mobile", mobile));
            store.list("otps").add(otp);
            JsonObject data = new JsonObject();
            data.add("otpcode", otp.get("otpcode"));
            data.addProperty("personid", user == null ? "0" : Store.text(user, "personid"));
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("DiagnoApp/SearchCustomerList", (request, store) -> {
            String search = Store.text(request, "SearchString").toLowerCase();
            JsonArray data = new JsonArray();
            for (JsonElement element : store.list("customers")) {
                JsonObject customer = element.getAsJsonObject().deepCopy();
                if (Store.text(customer, "distributorname").toLowerCase().contains(search)) {
                    customer.add("statename", store.first("states", "stateid", Store.text(customer, "stateid")).get("statename"));
                    customer.add("cityname", store.first("cities", "cityid", Store.text(customer, "cityid")).get("cityname"));
                    data.add(customer);
                }
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("State", (request, store) -> list(store.list("states"), "statename", Store.text(request, "searchstring"), null, null));

        server.route("City", (request, store) -> list(store.list("cities"), "cityname", Store.text(request, "searchstring"), "stateid", Store.text(request, "StateId")));

        // A request is taken for a number that was sent a registration OTP.
        server.route("DiagnoApp/SaveUserRegistration", (request, store) -> {
            String mobile = Store.text(request, "mobileno");
            if (store.first("users", "mobile", mobile) != null) {
                return Store.status(false, "This mobile number is already registered.");
            }
            if (!takeOtp(store, mobile, "registration")) {
                return Store.status(false, "Please verify your mobile number first.");
            }
            if (Store.text(request, "DistributorName").isEmpty() || Store.text(request, "FullName").isEmpty()) {
                return Store.status(false, "Customer and name are required.");
            }
            JsonObject saved = request.deepCopy();
            saved.addProperty("id", store.nextId("registrationrequests", "id"));
            store.list("registrationrequests").add(saved);
            return Store.status(true, "");
        });

        server.route("DiagnoApp/GetAdminDetails", (request, store) -> {
            JsonObject detail = store.first("admincontacts", "code", Store.text(request, "code"));
            if (detail == null) {
                return Store.status(false, "No support contacts found.");
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", detail);
            return reply;
        });

        // With the old password it must match; without it the user must have been sent an OTP.
        server.route("IphoneChangePassword", (request, store) -> {
            String personid = Store.text(request, "personid");
            JsonObject user = personid.isEmpty() || personid.equals("0")
                    ? store.first("users", "mobile", Store.text(request, "username"))
                    : store.first("users", "personid", personid);
            String old = Store.text(request, "oldpassword");
            if (user == null) {
                return Store.status(false, "User not found.");
            }
            if (old.isEmpty() ? !takeOtp(store, Store.text(user, "mobile"), "ChangePass") : !old.equals(Store.text(user, "password"))) {
                return Store.status(false, old.isEmpty() ? "Please verify the OTP first." : "Old password does not match.");
            }
            user.add("password", request.get("password"));
            return Store.status(true, "");
        });

        server.route("User/UpdateUserName", (request, store) -> {
            JsonObject user = store.first("users", "personid", Store.text(request, "personid"));
            String mobile = Store.text(request, "NewUserName");
            if (user == null) {
                return Store.status(false, "User not found.");
            }
            if (store.first("users", "mobile", mobile) != null) {
                return Store.status(false, "This mobile number is already in use.");
            }
            if (!takeOtp(store, mobile, "ChangeMobile")) {
                return Store.status(false, "Please verify the new mobile number first.");
            }
            user.addProperty("mobile", mobile);
            return Store.status(true, "");
        });

        // Forgot password by e-mail: a form post, answered as BaseEntity with "1" for success.
        server.route("ForgetPassword", (request, store) -> {
            JsonObject user = store.first("users", "email", Store.text(request, "email"));
            JsonObject reply = new JsonObject();
            if (user == null) {
                reply.addProperty("statuscode", "0");
                reply.addProperty("message", "This e-mail address is not registered.");
                return reply;
            }
            JsonObject mail = new JsonObject();
            mail.add("email", user.get("email"));
            mail.add("personid", user.get("personid"));
            store.list("passwordmails").add(mail);
            reply.addProperty("statuscode", "1");
            reply.addProperty("message", "Mail sent.");
            return reply;
        });
    }

    /** Removes the OTP sent to the number for the request type; false when none was sent. */
    private static boolean takeOtp(Store store, String mobile, String type) {
        JsonObject otp = store.first("otps", "mobile", mobile);
        if (otp == null || !Store.text(otp, "requesttype").equalsIgnoreCase(type)) {
            return false;
        }
        store.list("otps").remove(otp);
        return true;
    }

    /** A StateEntity/CityEntity reply: the rows whose name contains the search text. */
    private static JsonObject list(JsonArray rows, String nameField, String search, String parentField, String parent) {
        JsonArray data = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (Store.text(row, nameField).toLowerCase().contains(search.toLowerCase())
                    && (parentField == null || Store.text(row, parentField).equals(parent))) {
                data.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", "1");
        reply.add("data", data);
        return reply;
    }
}
