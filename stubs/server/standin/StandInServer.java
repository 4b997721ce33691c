/*
 * Stand-in for the app's backend, which cannot be had: the JDK's HTTP server on 127.0.0.1 with
 * in-memory state. It answers the API under "/api/<version>/" with JSON shaped like the app's
 * server/response classes, and takes the error tracker's uploads at "/error-log". The app finds
 * it through the remote-config stand-in: start() sets the system property
 * "firebase.remoteconfig.server" to this server's address.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;

    /** The versions the version check answers; blank latest means no update to offer. */
    private volatile String latestVersion = "";
    private volatile String forceUpdateVersion = "";

    /** The bearer token of the request being answered, "" without one (one request at a time). */
    private String token = "";

    /** Every request, "METHOD path", in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** The error tracker's uploads, as they came. */
    public final List<String> errorLogs = Collections.synchronizedList(new ArrayList<>());

    /** The "lang" header of every request, in arrival order. */
    public final List<String> languages = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points the app's remote config at it. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInServer standIn = new StandInServer(http);
        http.createContext("/", standIn::handle);
        http.start();
        System.setProperty("firebase.remoteconfig.server", standIn.address());
        return standIn;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What the next version checks answer: the newest version, and the oldest still allowed. */
    public void setVersions(String latest, String forceUpdate) {
        latestVersion = latest;
        forceUpdateVersion = forceUpdate;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        requests.add(method + " " + path);
        languages.add(String.valueOf(exchange.getRequestHeaders().getFirst("lang")));
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        token = authorization == null ? "" : authorization.substring(authorization.indexOf(' ') + 1);
        JsonObject answer;
        if (path.equals("/error-log")) {
            errorLogs.add(body);
            answer = root("OK", 200);
        } else if (path.startsWith("/api/")) {
            // "/api/<version>/<endpoint>"
            String endpoint = path.substring(path.indexOf('/', "/api/".length()) + 1);
            answer = answer(method, endpoint, exchange.getRequestURI().getQuery(), body);
        } else {
            answer = null;
        }
        byte[] bytes = (answer != null ? GSON.toJson(answer) : "{\"message\":\"Not found\",\"code\":404}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer of one endpoint, null when the stand-in has none. */
    private JsonObject answer(String method, String endpoint, String query, String body) {
        if (!method.equals("GET")) {
            return post(endpoint, body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class));
        }
        switch (endpoint) {
            case "app-version": {
                JsonObject version = new JsonObject();
                version.addProperty("platform", "android");
                version.addProperty("latest_ver", latestVersion);
                version.addProperty("force_update_ver", forceUpdateVersion);
                version.addProperty("force_uninstall_ver", "");
                version.addProperty("latest_apk_link", address() + "apk/download/android");
                version.addProperty("extra_link", address() + "download");
                version.addProperty("filename", "app.apk");
                return withData(version);
            }
            case "master-data": {
                JsonObject data = new JsonObject();
                JsonArray currencies = new JsonArray();
                currencies.add(currency("MYR", "60"));
                currencies.add(currency("SGD", "65"));
                currencies.add(currency("THB", "66"));
                data.add("currency_list", currencies);
                JsonArray languages = new JsonArray();
                languages.add(pair("id", "en", "label", "English"));
                languages.add(pair("id", "zh", "label", "中文"));
                data.add("language", languages);
                data.add("verify_otp", new JsonArray());
                data.addProperty("regular_register", true);
                data.addProperty("allow_google_login", false);
                data.addProperty("allow_google_register", false);
                return withData(data);
            }
            case "cms-data": {
                JsonObject data = new JsonObject();
                data.addProperty("about_us_url", address() + "about-us");
                data.addProperty("privacy_url", address() + "privacy");
                data.addProperty("terms_url", address() + "terms");
                data.addProperty("is_affiliate", false);
                data.addProperty("scrolling_message", "Welcome");
                data.add("live_chat_url", new JsonArray());
                JsonArray contacts = new JsonArray();
                contacts.add(pair("key", "telegram", "value", "https://t.me/support"));
                data.add("contact_us", contacts);
                return withData(data);
            }
            case "drawer-nav": {
                JsonObject list = new JsonObject();
                list.add("products", new JsonArray());
                list.add("others", new JsonArray());
                JsonObject data = new JsonObject();
                data.add("drawer_nav_list", list);
                return withData(data);
            }
            case "home": {
                JsonObject data = new JsonObject();
                data.add("banners", new JsonArray());
                data.add("announcements", new JsonArray());
                data.addProperty("credit_transfer_toggle", false);
                data.addProperty("is_daily_checkin_claimed", true);
                return withData(data);
            }
            default:
                return null;
        }
    }

    /** The answer of one POST endpoint, computed from its JSON body; null when the stand-in has none. */
    private JsonObject post(String endpoint, JsonObject body) {
        switch (endpoint) {
            default:
                return null;
        }
    }

    private static JsonObject currency(String code, String mobileCode) {
        JsonObject currency = pair("currency", code, "mobile_code", mobileCode);
        currency.addProperty("flag", "");
        return currency;
    }

    private static JsonObject pair(String key1, String value1, String key2, String value2) {
        JsonObject object = new JsonObject();
        object.addProperty(key1, value1);
        object.addProperty(key2, value2);
        return object;
    }

    private static JsonObject root(String message, int code) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        object.addProperty("code", code);
        return object;
    }

    private static JsonObject withData(JsonElement data) {
        JsonObject object = root("OK", 200);
        object.add("data", data);
        return object;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
