/*
 * API stand-in paths of the app's start: remote-config values, installation info ("154") and the
 * login history ("155").
 */
package apistub;

import com.google.gson.JsonObject;

class AppApi {

    static void register(ApiServer server) {
        server.route("RemoteConfig/GetValues", (request, store) -> store.object("remoteconfig"));

        // Every installation report is kept; one from an app code the store doesn't know is refused.
        server.route("InstallApp/SaveDeviceInstallationInfo", (request, store) -> {
            String appCode = Store.text(request, "AppCode");
            boolean accepted = store.first("apps", "code", appCode) != null && !Store.text(request, "AppVersion").isEmpty();
            JsonObject entry = request.deepCopy();
            entry.addProperty("accepted", accepted);
            store.list("installations").add(entry);
            return Store.status(accepted, "Unknown application " + appCode);
        });

        server.route("IphoneUpdateLoginHistory", (request, store) -> {
            if (Store.text(request, "personid").isEmpty()) {
                return Store.status(false, "personid is required");
            }
            JsonObject entry = request.deepCopy();
            entry.addProperty("id", store.nextId("loginhistory", "id"));
            store.list("loginhistory").add(entry);
            return Store.status(true, "");
        });
    }
}
