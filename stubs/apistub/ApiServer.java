/*
 * Local stand-in for the app's web API, which can't be had here. Not the real server: one small
 * HTTP server on the JDK's com.sun.net.httpserver that answers the paths the app calls, computing
 * each reply from the request and an in-memory store seeded from stubs/apistub/data.json. The app
 * reaches it through the server.url system property (see Common.WebService).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** Computes the reply of one path from the request body (JSON, form or multipart "data"). */
    public interface Handler {
        JsonElement handle(JsonObject request, Store store);
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequest;

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        AppApi.register(this);
        DashboardApi.register(this);
        FaqsApi.register(this);
        MediaApi.register(this);
        OrderModuleApi.register(this);
        ConsumptionApi.register(this);
        LandingApi.register(this);
        AccountApi.register(this);
        ShopApi.register(this);
        ServiceApi.register(this);
    }

    /** Starts on 127.0.0.1 with the given port, 0 for a free one, seeded from the data file. */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port, Store.load());
        apiServer.server.start();
        return apiServer;
    }

    /** Stops once no request has been in flight for 300 ms (5 s at most), so no caller is cut off mid-way. */
    public void stop() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (inFlight.get() > 0 || System.currentTimeMillis() - lastRequest < 300)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        server.stop(0);
    }

    /** The value for the server.url setting, e.g. http://127.0.0.1:8089. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /**
     * Registers a path as the app writes it after ".../api/" (or the whole path for other hosts),
     * without the "/DeviceType=Android" segment; matching ignores case.
     */
    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ENGLISH);
        int api = p.indexOf("/api/");
        if (api >= 0) {
            p = p.substring(api + 5);
        }
        p = p.replace("/devicetype=android", "");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.replaceAll("/+", "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            reply(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void reply(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            Handler handler = routes.get(key(exchange.getRequestURI().getRawPath()));
            if (handler == null) {
                status = 404;
                reply = ("{\"message\":\"No such path: " + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject request = request(exchange);
                JsonElement answer;
                synchronized (store) {
                    answer = handler.handle(request, store);
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(reply);
        }
    }

    /** The query parameters and the body's fields together, as one JSON object. */
    private static JsonObject request(HttpExchange exchange) throws IOException {
        JsonObject request = new JsonObject();
        addForm(request, exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                if (part.contains("name=\"data\"") && start >= 0) {
                    body = part.substring(start + 4).trim();
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(request, body);
            return request;
        }
        if (!body.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    request.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return request;
    }

    private static void addForm(JsonObject request, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            request.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in on its own: java apistub.ApiServer [port], 8089 by default. */
    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + apiServer.url());
    }

    /** Reads the data file, from -Dapistub.data or stubs/apistub/data.json below the working directory. */
    static JsonObject readData() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("apistub.data", "stubs/apistub/data.json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
