/*
 * API stand-in paths of the app's start: remote-config values, installation info ("154") and the
 * login history ("155").
 */
package apistub;

import com.google.gson.JsonObject;

class AppApi {

    static void register(ApiServer server) {
        server.route("RemoteConfig/GetValues", (request, store) -> store.object("remoteconfig"));

        // Installations are kept per app code; an app code the store doesn't know is refused.
        server.route("InstallApp/SaveDeviceInstallationInfo", (request, store) -> {
            String appCode = Store.text(request, "AppCode");
            if (store.first("apps", "code", appCode) == null || Store.text(request, "AppVersion").isEmpty()) {
                return Store.status(false, "Unknown application " + appCode);
            }
            store.list("installations").add(request);
            return Store.status(true, "");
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
