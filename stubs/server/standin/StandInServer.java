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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** The least and the most one withdrawal may take. */
    private static final double WITHDRAWAL_MIN = 10, WITHDRAWAL_MAX = 5000;

    /** The registered players: their register body, plus "access_token" and "user_id". */
    public final List<JsonObject> users = Collections.synchronizedList(new ArrayList<>());

    /** Each known user's wallet balance, by the user's access token. */
    public final Map<String, Double> balances = Collections.synchronizedMap(new HashMap<>());

    /** Each user's wallet transactions, in the order made, by access token (JSON of LastTransactions). */
    private final Map<String, JsonArray> transactions = Collections.synchronizedMap(new HashMap<>());

    /** Each user's bank accounts, by access token (JSON of UserBank); a withdrawal goes to one of them. */
    public final Map<String, JsonArray> banks = Collections.synchronizedMap(new HashMap<>());

    /** The most bank accounts a player may keep, and the id the next one gets. */
    private static final int MAX_BANK_LIMIT = 3;
    private int nextBankId = 31;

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
        // An answer whose code is not 200 is the server's error, sent with that HTTP status.
        exchange.sendResponseHeaders(answer == null ? 404 : answer.has("code") ? answer.get("code").getAsInt() : 200, bytes.length);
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
                contacts.add(pair("key", "telegram", "value", "support_channel"));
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
            case "all-blog": {
                JsonArray categories = new JsonArray();
                categories.add(pair("key", "news", "label", "News"));
                categories.add(pair("key", "guide", "label", "Guide"));
                JsonArray articles = new JsonArray();
                articles.add(article(1, "Draw results", "news", categories.get(0).getAsJsonObject()));
                articles.add(article(2, "How to bet", "guide", categories.get(1).getAsJsonObject()));
                articles.add(article(3, "New outlets", "news", categories.get(0).getAsJsonObject()));
                JsonObject data = new JsonObject();
                data.add("categories", categories);
                data.add("articles", articles);
                return withData(data);
            }
            case "promotion": {
                JsonArray promotions = new JsonArray();
                promotions.add(promotion(1, "Welcome bonus", "<p>100% on the first deposit</p>"));
                promotions.add(promotion(2, "Daily rebate", "<p>1% back on every bet</p>"));
                JsonObject data = new JsonObject();
                data.add("promo_contents", promotions);
                return withData(data);
            }
            case "transfer-wallet": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject wallet = new JsonObject();
                wallet.addProperty("wallet", "main");
                wallet.addProperty("balance", balance);
                wallet.add("last_transactions", "with_last_transactions=1".equals(query)
                        ? transactions.getOrDefault(token, new JsonArray()) : new JsonArray());
                return withData(wallet);
            }
            case "deposit-master-data": {
                JsonArray banks = new JsonArray();
                banks.add(depositBank("1", "Maybank", 10, 1000));
                banks.add(depositBank("2", "CIMB", 500, 5000));
                JsonObject filter = new JsonObject();
                filter.add("bank_min_max", minMax(10, 5000));
                filter.add("payment_gateway_min_max", minMax(10, 5000));
                JsonObject data = new JsonObject();
                data.add("banks", banks);
                data.add("paymentGatewayList", new JsonArray());
                data.add("filterMinMax", filter);
                data.addProperty("allow_bank_transfer", true);
                data.addProperty("allow_payment_gateway", false);
                return withData(data);
            }
            case "withdrawal": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject data = new JsonObject();
                data.addProperty("balance", balance);
                data.add("banks", banks.getOrDefault(token, new JsonArray()));
                data.add("bank_options", bankOptions());
                data.addProperty("max_bank_limit", MAX_BANK_LIMIT);
                JsonObject settings = new JsonObject();
                settings.addProperty("info", "Withdraw " + WITHDRAWAL_MIN + " to " + WITHDRAWAL_MAX + " a time.");
                data.add("withdrawal_settings", settings);
                return withData(data);
            }
            case "my-profile": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject profile = pair("username", text(user, "email"), "name", text(user, "full_name"));
                profile.addProperty("id", user.get("user_id").getAsInt());
                profile.addProperty("email", text(user, "email"));
                profile.addProperty("mobile", text(user, "phone_number").replace("-", ""));
                profile.addProperty("gender", text(user, "gender"));
                profile.addProperty("dob", text(user, "dob"));
                profile.addProperty("currency", text(user, "currency"));
                JsonObject data = new JsonObject();
                data.add("user", profile);
                data.add("user_banks", banks.getOrDefault(token, new JsonArray()));
                data.addProperty("max_bank_limit", MAX_BANK_LIMIT);
                data.addProperty("verify_mobile", false);
                return withData(data);
            }
            default:
                return null;
        }
    }

    /** The answer of one POST endpoint, computed from its JSON body; null when the stand-in has none. */
    private JsonObject post(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "register": {
                String email = text(body, "email");
                String password = text(body, "password");
                if (!sha256(password + email).equals(text(body, "sign"))) {
                    return error("general", "Invalid request signature.");
                }
                if (email.isEmpty() || password.isEmpty() || text(body, "phone_number").isEmpty()) {
                    return error("general", "Email, password and mobile are required.");
                }
                if (user("email", email) != null) {
                    return error("email", "The email has already been taken.");
                }
                JsonObject user = body.deepCopy();
                user.addProperty("user_id", users.size() + 1);
                user.addProperty("currency", currencyOf(text(body, "country_code")));
                users.add(user);
                // No token yet: the player is verified (register-verify), then logs in.
                return withData(cover(user, null));
            }
            case "register-verify": {
                JsonObject user = user("email", text(body, "email"));
                if (user == null) {
                    return error("email", "No registration for this email.");
                }
                // The master data asks no currency for a one-time code, so a registration is verified.
                JsonObject status = new JsonObject();
                status.addProperty("status", "verified");
                JsonObject verified = withData(status);
                verified.addProperty("message", "Registration verified, please log in.");
                return verified;
            }
            case "login": {
                String mobile = text(body, "mobile");
                JsonObject user = user("phone_number", mobile);
                for (JsonObject each : users) {
                    if (user == null && (text(each, "phone_number").endsWith("-" + mobile) || text(each, "email").equals(mobile))) {
                        user = each;
                    }
                }
                if (user == null || !text(user, "password").equals(text(body, "password"))) {
                    return error("general", "Invalid mobile or password.");
                }
                String accessToken = "token-" + text(user, "user_id") + "-" + System.nanoTime();
                // The wallet and banks follow the player to the new token; a first sign-in starts
                // with what members transferred before it (kept under "user-<id>"), else empty.
                String previous = user.has("access_token") ? text(user, "access_token") : "user-" + text(user, "user_id");
                balances.put(accessToken, balances.getOrDefault(previous, 0.0));
                transactions.put(accessToken, transactions.getOrDefault(previous, new JsonArray()));
                banks.put(accessToken, banks.getOrDefault(previous, new JsonArray()));
                user.addProperty("access_token", accessToken);
                return withData(cover(user, accessToken));
            }
            case "add-deposit": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject bank = null;
                for (JsonElement each : ((JsonObject) answer("GET", "deposit-master-data", null, "")).getAsJsonObject("data").getAsJsonArray("banks")) {
                    if (each.getAsJsonObject().get("id").getAsString().equals(text(body, "bank_id"))) {
                        bank = each.getAsJsonObject();
                    }
                }
                String typed = text(body, "amount");
                double amount = typed.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(typed) : -1;
                if (bank == null || amount < bank.get("min_amount").getAsDouble() || amount > bank.get("max_amount").getAsDouble()) {
                    return root("Invalid deposit", 422);
                }
                balances.put(token, balance + amount);
                JsonObject entry = pair("transaction_type", "deposit", "type", "in");
                entry.addProperty("amount", text(body, "amount"));
                entry.addProperty("created_at", "2026-12-14 21:00:00");
                transactions.computeIfAbsent(token, t -> new JsonArray()).add(entry);
                return root("Deposit submitted", 200);
            }
            case "change-password": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                String current = text(body, "current_password");
                String next = text(body, "new_password");
                if (!sha256(current + next).equals(text(body, "signature"))) {
                    return error("general", "Invalid request signature.");
                }
                if (!text(user, "password").equals(current)) {
                    return error("general", "The current password is incorrect.");
                }
                if (next.isEmpty() || !next.equals(text(body, "new_password_confirmation"))) {
                    return error("general", "The new password confirmation does not match.");
                }
                user.addProperty("password", next);
                return root("Password changed", 200);
            }
            case "withdrawal": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                boolean known = false;
                for (JsonElement each : banks.getOrDefault(token, new JsonArray())) {
                    known |= text(each.getAsJsonObject(), "id").equals(text(body, "bank_account_id"));
                }
                String typed = text(body, "amount");
                double amount = typed.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(typed) : -1;
                if (!known) {
                    return error("general", "Unknown bank account.");
                }
                if (amount < WITHDRAWAL_MIN || amount > WITHDRAWAL_MAX) {
                    return error("general", "Withdraw " + WITHDRAWAL_MIN + " to " + WITHDRAWAL_MAX + " a time.");
                }
                if (amount > balance) {
                    return error("general", "Insufficient balance.");
                }
                balances.put(token, balance - amount);
                JsonObject wallet = new JsonObject();
                wallet.addProperty("wallet", "main");
                wallet.addProperty("balance", balance - amount);
                JsonObject done = withData(wallet);
                done.addProperty("message", "Withdrawal submitted");
                return done;
            }
            case "my-profile": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                String mobile = text(body, "mobile");
                if (text(body, "name").isEmpty() || mobile.isEmpty() || text(body, "dob").isEmpty()) {
                    return error("general", "Name, mobile and date of birth are required.");
                }
                JsonObject other = user("email", text(body, "email"));
                if (other != null && other != user) {
                    return error("email", "The email has already been taken.");
                }
                user.addProperty("full_name", text(body, "name"));
                user.addProperty("email", text(body, "email"));
                user.addProperty("gender", text(body, "gender"));
                user.addProperty("dob", text(body, "dob"));
                // Stored as registered: the mobile code, a dash, the number.
                String code = text(user, "country_code");
                user.addProperty("phone_number", mobile.startsWith(code) ? code + "-" + mobile.substring(code.length()) : mobile);
                return root("Profile updated", 200);
            }
            case "add-bank": {
                if (!balances.containsKey(token)) {
                    return root("Unauthenticated", 401);
                }
                String optionId = text(body, "bank_name");
                String accountNo = text(body, "bank_acc_no");
                if (!sha256(optionId + accountNo).equals(text(body, "signature"))) {
                    return error("general", "Invalid request signature.");
                }
                String name = "";
                for (JsonElement option : bankOptions()) {
                    if (text(option.getAsJsonObject(), "id").equals(optionId)) {
                        name = text(option.getAsJsonObject(), "name");
                    }
                }
                JsonArray own = banks.getOrDefault(token, new JsonArray());
                if (name.isEmpty() || accountNo.isEmpty() || text(body, "bank_holder_name").isEmpty()) {
                    return error("general", "Bank, account number and holder name are required.");
                }
                if (own.size() >= MAX_BANK_LIMIT) {
                    return error("general", "You can keep at most " + MAX_BANK_LIMIT + " bank accounts.");
                }
                JsonObject added = withData(addBank(token, name, accountNo, text(body, "bank_holder_name")));
                added.addProperty("message", "Bank account added");
                return added;
            }
            case "remove-bank": {
                JsonArray own = banks.getOrDefault(token, new JsonArray());
                String id = text(body, "bank_account_id");
                if (!sha256(id).equals(text(body, "signature"))) {
                    return error("general", "Invalid request signature.");
                }
                for (int i = 0; i < own.size(); i++) {
                    if (text(own.get(i).getAsJsonObject(), "id").equals(id)) {
                        own.remove(i);
                        return root("Bank account removed", 200);
                    }
                }
                return error("general", "Unknown bank account.");
            }
            case "transfer-user-wallet": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                String mobile = text(body, "target_mobile");
                JsonObject recipient = null;
                for (JsonObject each : users) {
                    if (!mobile.isEmpty() && (text(each, "phone_number").endsWith("-" + mobile) || text(each, "phone_number").replace("-", "").equals(mobile))) {
                        recipient = each;
                    }
                }
                String typed = text(body, "amount");
                double amount = typed.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(typed) : -1;
                if (recipient == null || text(recipient, "access_token").equals(token)) {
                    return error("target_mobile", "No other member has this mobile number.");
                }
                if (amount <= 0) {
                    return error("amount", "Invalid amount.");
                }
                if (amount > balance) {
                    return error("amount", "Insufficient balance.");
                }
                // A player who never logged in keeps the credit under "user-<id>" until a sign-in.
                String wallet = recipient.has("access_token") ? text(recipient, "access_token") : "user-" + text(recipient, "user_id");
                balances.put(token, balance - amount);
                balances.merge(wallet, amount, Double::sum);
                transactions.computeIfAbsent(token, t -> new JsonArray()).add(transferEntry("out", typed));
                transactions.computeIfAbsent(wallet, t -> new JsonArray()).add(transferEntry("in", typed));
                return root("Transferred " + typed + " to " + mobile, 200);
            }
            default:
                return null;
        }
    }

    /** The registered player whose field has this value, null when none has. */
    public JsonObject user(String field, String value) {
        synchronized (users) {
            for (JsonObject user : users) {
                if (text(user, field).equals(value)) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The player as the app's UserCover shows it. */
    private static JsonObject cover(JsonObject user, String accessToken) {
        JsonObject cover = new JsonObject();
        cover.addProperty("access_token", accessToken);
        cover.addProperty("currency", text(user, "currency"));
        cover.addProperty("user_id", user.get("user_id").getAsInt());
        cover.addProperty("username", text(user, "email"));
        cover.addProperty("mobile", text(user, "phone_number"));
        cover.addProperty("select_package_flag", true);
        return cover;
    }

    /** The currency whose mobile code this is, as the master data lists them. */
    private String currencyOf(String mobileCode) {
        for (JsonElement currency : answer("GET", "master-data", null, "").getAsJsonObject("data").getAsJsonArray("currency_list")) {
            if (text(currency.getAsJsonObject(), "mobile_code").equals(mobileCode)) {
                return text(currency.getAsJsonObject(), "currency");
            }
        }
        return "";
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A refused request: HTTP 422 with the message under the field it concerns. */
    private static JsonObject error(String field, String message) {
        JsonObject object = root(message, 422);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject fields = new JsonObject();
        fields.add(field, messages);
        object.add("error", fields);
        return object;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject article(int id, String title, String description, JsonObject category) {
        JsonObject article = pair("title", title, "description", description);
        article.addProperty("id", id);
        article.addProperty("content", "<p>" + title + "</p>");
        article.addProperty("created_at", "2026-12-01 10:00:00");
        JsonArray categories = new JsonArray();
        categories.add(category);
        article.add("category", categories);
        return article;
    }

    private static JsonObject promotion(int id, String name, String content) {
        JsonObject promotion = pair("name", name, "content", content);
        promotion.addProperty("id", id);
        promotion.addProperty("sub_content", name + " for members");
        return promotion;
    }

    private static JsonObject depositBank(String id, String name, double min, double max) {
        JsonObject bank = pair("id", id, "name", name);
        bank.addProperty("bank_acc_no", "5140" + id + "2233");
        bank.addProperty("bank_holder_name", "Star Holdings");
        bank.addProperty("min_amount", min);
        bank.addProperty("max_amount", max);
        bank.addProperty("bank_info", name + " transfer");
        return bank;
    }

    private static JsonObject minMax(double min, double max) {
        JsonObject range = new JsonObject();
        range.addProperty("min", min);
        range.addProperty("max", max);
        return range;
    }

    /** Adds a bank account to the player's (by access token), as add-bank keeps it; returns it. */
    public synchronized JsonObject addBank(String accessToken, String bankName, String accountNo, String holderName) {
        JsonObject bank = pair("bank_name", bankName, "bank_acc_no", accountNo);
        bank.addProperty("id", nextBankId++);
        bank.addProperty("bank_holder_name", holderName);
        banks.computeIfAbsent(accessToken, t -> new JsonArray()).add(bank);
        return bank;
    }

    /** The banks a player may add an account at (BankOption). */
    private static JsonArray bankOptions() {
        JsonArray options = new JsonArray();
        options.add(pair("id", "1", "name", "Maybank"));
        options.add(pair("id", "2", "name", "CIMB"));
        options.add(pair("id", "3", "name", "DBS"));
        return options;
    }

    /** A transfer between members as a wallet transaction (LastTransactions). */
    private static JsonObject transferEntry(String type, String amount) {
        JsonObject entry = pair("transaction_type", "transfer", "type", type);
        entry.addProperty("amount", amount);
        entry.addProperty("created_at", "2026-12-14 21:00:00");
        return entry;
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
