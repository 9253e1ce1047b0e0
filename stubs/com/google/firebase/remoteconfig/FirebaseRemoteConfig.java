// Local stand-in for Firebase Remote Config, not the library itself: it keeps the defaults, fetches
// the values from the API stand-in (system property "server.url") and returns them once activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final String VALUES_PATH = "/CardioWebApi/api/RemoteConfig/GetValues";
    private static FirebaseRemoteConfig instance;

    // Fetches run off the main thread; task listeners are delivered on the main thread.
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RemoteConfigFetch");
        t.setDaemon(true);
        return t;
    });
    private volatile Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> fetched;
    private volatile Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaults = values;
        return Tasks.forResult(null);
    }

    /**
     * The minimum fetch interval is ignored, so each call goes to the server, where Firebase
     * throttles fetches by it.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                fetched = readValues();
                return null;
            }
        });
    }

    /**
     * Returns true for every activation after a fetch, even a repeat one, where Firebase returns
     * false when the fetched values were already active.
     */
    public Task<Boolean> activate() {
        Map<String, String> values = fetched;
        if (values == null) {
            return Tasks.forResult(false);
        }
        activated = values;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                fetched = readValues();
                activated = fetched;
                // Always true here, where Firebase reports false when nothing new was activated.
                return true;
            }
        });
    }

    public String getString(String key) {
        String value = getValue(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true, where Firebase also accepts values such as 1, yes
        // and on.
        return Boolean.parseBoolean(getValue(key));
    }

    private String getValue(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static Map<String, String> readValues() throws IOException {
        String serverUrl = System.getProperty("server.url");
        if (serverUrl == null) {
            throw new IOException("server.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + VALUES_PATH).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config request failed: HTTP " + code);
            }
            JsonObject json;
            try (InputStream in = connection.getInputStream();
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                json = new Gson().fromJson(reader, JsonObject.class);
            }
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
