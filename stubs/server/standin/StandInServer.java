/*
 * Stand-in for the app's backend, which cannot be had: the JDK's HTTP server on 127.0.0.1 with
 * in-memory state. It answers the API under "/api/<version>/" with JSON shaped like the app's
 * server/response classes, takes the error tracker's uploads at "/error-log" and serves the small
 * web pages that its answers link to (the CMS pages, a deposit's payment page) and the new
 * version's APK that its version answer links to. The app finds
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

    /** The bytes of the new version's APK, which the version check's latest_apk_link serves. */
    public static final byte[] APK = "PK stand-in APK of the new version".getBytes(StandardCharsets.UTF_8);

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

    /** The least and the most one bet type of a number may take. */
    private static final double BET_MIN = 1, BET_MAX = 1000;

    /** The registered players: their register body, plus "access_token" and "user_id". */
    public final List<JsonObject> users = Collections.synchronizedList(new ArrayList<>());

    /** Each known user's wallet balance, by the user's access token. */
    public final Map<String, Double> balances = Collections.synchronizedMap(new HashMap<>());

    /** Each user's wallet transactions, in the order made, by access token (JSON of LastTransactions). */
    private final Map<String, JsonArray> transactions = Collections.synchronizedMap(new HashMap<>());

    /** Each player's placed orders, oldest first, by access token (JSON of BetCover / HistoryData). */
    public final Map<String, JsonArray> orders = Collections.synchronizedMap(new HashMap<>());

    /** The last order id given out; ids are unique across players. */
    private int lastOrderId = 1000;

    /** Each user's bank accounts, by access token (JSON of UserBank); a withdrawal goes to one of them. */
    public final Map<String, JsonArray> userBanks = Collections.synchronizedMap(new HashMap<>());

    /** The most bank accounts a player may keep, and the id the next one gets. */
    private static final int MAX_BANK_LIMIT = 3;
    private int nextBankId = 31;

    /** The "lang" header of every request, in arrival order. */
    public final List<String> languages = Collections.synchronizedList(new ArrayList<>());

    /** While true the server is under maintenance: every API request is answered 503. */
    public volatile boolean maintenance;

    /** Each payment-gateway deposit sent to its gateway, by its number: code, amount, player's token. */
    public final Map<String, JsonObject> payments = Collections.synchronizedMap(new HashMap<>());

    /** The home page's announcements (JSON of Announcements), in the order the home answer lists them. */
    public final List<JsonObject> announcements = Collections.synchronizedList(new ArrayList<>());

    /** The draws whose results the results page lists (JSON of LotteryData), newest first. */
    public final List<JsonObject> draws = Collections.synchronizedList(new ArrayList<>());

    /** Each player's daily check-ins: the dates claimed, in order, by user id. */
    public final Map<String, List<String>> checkIns = Collections.synchronizedMap(new HashMap<>());

    /** The days of one check-in round; day n's gift is n in the player's currency. */
    private static final int CHECK_IN_DAYS = 7;

    /** The "cur" header of the request being answered (one request at a time). */
    private String currency = "";

    /** The affiliate commission each referrer earned, in the order earned, by referrer user_id (JSON of BonusCommission). */
    public final Map<String, JsonArray> commissions = Collections.synchronizedMap(new HashMap<>());

    /** The share of a referred player's deposit that the referrer earns. */
    private static final double COMMISSION_RATE = 0.1;

    private StandInServer(HttpServer server) {
        this.server = server;
        // The numbers come from a Random seeded with the draw id, so each draw always shows the
        // same numbers, not the results the real pools drew on that date.
        draws.add(draw("M", "Magnum 4D", "2026-12-13", 1213));
        draws.add(draw("T", "Sports Toto 4D", "2026-12-13", 2213));
    }

    /** Starts on a free port of 127.0.0.1 and points the app's remote config at it. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts on this port of 127.0.0.1 (0: a free one), as a server that comes back up does. */
    public static StandInServer start(int port) throws IOException {
        // Nothing is kept between servers: one started again on the same port has none of the
        // previous one's players, balances, orders or check-ins.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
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
        currency = String.valueOf(exchange.getRequestHeaders().getFirst("cur"));
        if (path.equals("/live-result")) {
            // The results page that the home menu's Result opens: the lottery-result answer as HTML.
            send(exchange, 200, "text/html", resultsPage());
            return;
        }
        // The bytes served are a line of text, not a package archive, so Android's installer would
        // reject this download, where a real release installs.
        if (path.equals("/apk/download/android")) {
            // The new version's APK that the version answer links to.
            send(exchange, 200, "application/vnd.android.package-archive", APK);
            return;
        }
        String page = page(path);
        if (page != null) {
            // The web pages the CMS data and the payment gateways link to.
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer;
        if (path.equals("/error-log")) {
            errorLogs.add(body);
            answer = root("OK", 200);
        } else if (maintenance && path.startsWith("/api/")) {
            answer = root("The server is under maintenance.", 503);
        } else if (path.startsWith("/api/")) {
            // "/api/<version>/<endpoint>"
            String endpoint = path.substring(path.indexOf('/', "/api/".length()) + 1);
            answer = answer(method, endpoint, exchange.getRequestURI().getQuery(), body);
        } else {
            answer = null;
        }
        byte[] bytes = (answer != null ? GSON.toJson(answer) : "{\"message\":\"Not found\",\"code\":404}")
                .getBytes(StandardCharsets.UTF_8);
        // An answer whose code is not 200 is the server's error, sent with that HTTP status.
        send(exchange, answer == null ? 404 : answer.has("code") ? answer.get("code").getAsInt() : 200, "application/json", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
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
                data.addProperty("allow_google_login", true);
                data.addProperty("allow_google_register", true);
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
                // The support bot's WhatsApp number; with it the log-in page shows its Facebook card.
                contacts.add(pair("key", "whatsapp_bot", "value", "6590001111"));
                data.add("contact_us", contacts);
                return withData(data);
            }
            case "drawer-nav": {
                JsonObject list = new JsonObject();
                JsonArray products = new JsonArray();
                products.add(product("Aviator", address() + "games/aviator", address() + "games/aviator/demo"));
                products.add(product("Mines", address() + "games/mines", null));
                list.add("products", products);
                JsonArray others = new JsonArray();
                others.add(pair("key", "live_result", "url", address() + "live-result"));
                list.add("others", others);
                JsonObject data = new JsonObject();
                data.add("drawer_nav_list", list);
                return withData(data);
            }
            case "home": {
                JsonObject data = new JsonObject();
                // A banner for each promotion.
                JsonArray banners = new JsonArray();
                // No path here serves these images, so each banner URL gets the 404 JSON answer;
                // the same holds for the game, download and referral links.
                for (JsonElement promotion : answer("GET", "promotion", null, "").getAsJsonObject("data").getAsJsonArray("promo_contents")) {
                    banners.add(address() + "banner/" + text(promotion.getAsJsonObject(), "id") + ".png");
                }
                data.add("banners", banners);
                data.add("announcements", GSON.toJsonTree(new ArrayList<>(announcements)));
                data.addProperty("credit_transfer_toggle", false);
                // A guest has nothing to claim.
                JsonObject player = token.isEmpty() ? null : user("access_token", token);
                data.addProperty("is_daily_checkin_claimed", player == null || checkedInToday(player));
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
                data.add("paymentGatewayList", paymentGateways());
                data.add("filterMinMax", filter);
                data.addProperty("allow_bank_transfer", true);
                data.addProperty("allow_payment_gateway", true);
                return withData(data);
            }
            case "withdrawal": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject data = new JsonObject();
                data.addProperty("balance", balance);
                data.add("banks", userBanks.getOrDefault(token, new JsonArray()));
                data.add("bank_options", bankOptions());
                data.addProperty("max_bank_limit", MAX_BANK_LIMIT);
                JsonObject settings = new JsonObject();
                settings.addProperty("info", "Withdraw " + WITHDRAWAL_MIN + " to " + WITHDRAWAL_MAX + " a time.");
                data.add("withdrawal_settings", settings);
                return withData(data);
            }
            case "lottery-result": {
                JsonObject data = new JsonObject();
                data.add("lottery_data", GSON.toJsonTree(new ArrayList<>(draws)));
                return withData(data);
            }
            case "daily-check-in": {
                JsonObject player = user("access_token", token);
                if (player == null) {
                    return root("Unauthenticated", 401);
                }
                int claimed = checkIns.getOrDefault(text(player, "user_id"), List.of()).size() % CHECK_IN_DAYS;
                boolean today = checkedInToday(player);
                if (today && claimed == 0) {
                    claimed = CHECK_IN_DAYS; // today's claim ended a round
                }
                JsonArray gifts = new JsonArray();
                for (int day = 1; day <= CHECK_IN_DAYS; day++) {
                    gifts.add(checkInGift(day, day <= claimed ? "approved" : "pending"));
                }
                // Today's gift: the one claimed today, or the next one to claim.
                int day = today ? claimed : claimed + 1;
                JsonObject data = new JsonObject();
                data.addProperty("title_message", "Check in " + CHECK_IN_DAYS + " days in a row: day " + day);
                data.add("attendance_gift", gifts);
                data.add("user_attendance_gifts", checkInGift(day, today ? "approved" : "pending"));
                return withData(data);
            }
            case "referral": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                JsonObject data = new JsonObject();
                data.addProperty("referrer_link", address() + "register?ref=" + referralCode(user));
                data.add("user", member(user));
                return withData(data);
            }
            case "affiliate-commission": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                Map<String, String> q = query(query);
                JsonArray records = new JsonArray();
                for (JsonElement each : commissions.getOrDefault(text(user, "user_id"), new JsonArray())) {
                    String date = text(each.getAsJsonObject(), "created_at");
                    if (inRange(date.length() < 10 ? date : date.substring(0, 10), q.get("fdate"), q.get("tdate"))) {
                        records.add(each);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("commission_records", page(records, q));
                return withData(data);
            }
            case "turnover-bonus-commission": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                Map<String, String> q = query(query);
                // One record a month: the sum of the commission earned in it, for the year and month asked (blank: all).
                Map<String, JsonObject> months = new java.util.TreeMap<>(Collections.reverseOrder());
                for (JsonElement each : commissions.getOrDefault(text(user, "user_id"), new JsonArray())) {
                    JsonObject record = each.getAsJsonObject();
                    String month = text(record, "created_at").substring(0, 7);
                    if (month.startsWith(q.getOrDefault("year", "")) && (q.getOrDefault("month", "").isEmpty()
                            || month.endsWith("-" + (q.get("month").length() == 1 ? "0" : "") + q.get("month")))) {
                        JsonObject sum = months.computeIfAbsent(month, m -> commission(text(record, "currency"), "turnover_bonus", m, 0, m + "-01 00:00:00"));
                        sum.addProperty("amount", sum.get("amount").getAsDouble() + record.get("amount").getAsDouble());
                    }
                }
                JsonArray records = new JsonArray();
                months.values().forEach(records::add);
                JsonObject data = new JsonObject();
                data.add("commission_records", page(records, q));
                return withData(data);
            }
            case "package-info": {
                JsonArray ranks = new JsonArray();
                ranks.add(rank(1, "Silver", 3));
                ranks.add(rank(2, "Gold", 5));
                ranks.add(rank(3, "Platinum", 8));
                JsonObject data = new JsonObject();
                data.add("rank_list", ranks);
                return withData(data);
            }
            case "get-bet-master-data": {
                // The next three days' draws; West Malaysia's pools draw each day, East Malaysia's
                // only on the last of them.
                JsonArray dates = new JsonArray();
                JsonArray pools = new JsonArray();
                for (int day = 1; day <= 3; day++) {
                    java.time.LocalDate date = java.time.LocalDate.now().plusDays(day);
                    dates.add(date.toString());
                    // Each of the three days gets a 7 pm draw in the server's zone; the real pools
                    // named here draw only on set days of the week, not daily.
                    long draw = date.atTime(19, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
                    pools.add(pool("west", draw, "M", "Magnum"));
                    pools.add(pool("west", draw, "P", "Da Ma Cai"));
                    pools.add(pool("west", draw, "T", "Sports Toto"));
                    if (day == 3) {
                        pools.add(pool("east", draw, "B", "Sabah 88"));
                        pools.add(pool("east", draw, "S", "Sandakan"));
                    }
                }
                JsonArray providers = new JsonArray();
                providers.add(provider(1, "west", "West Malaysia"));
                providers.add(provider(2, "east", "East Malaysia"));
                JsonArray numberTypes = new JsonArray();
                numberTypes.add(numberTypes("west", 4, 3));
                numberTypes.add(numberTypes("east", 4));
                JsonObject limit = new JsonObject();
                limit.addProperty("min", BET_MIN);
                limit.addProperty("max", BET_MAX);
                limit.addProperty("step", 1);
                JsonObject data = new JsonObject();
                data.add("date_list", dates);
                data.add("provider_list", providers);
                data.add("pool_list", pools);
                data.add("number_type_by_category", numberTypes);
                data.add("bet_limit", limit);
                return withData(data);
            }
            case "history-master-data": {
                JsonArray views = new JsonArray();
                views.add(pair("id", "order", "name", "Order"));
                views.add(pair("id", "wallet", "name", "Wallet"));
                return withData(views);
            }
            case "history": {
                if (!balances.containsKey(token)) {
                    return root("Unauthenticated", 401);
                }
                Map<String, String> params = query(query);
                String view = params.getOrDefault("view", "");
                // The player's orders, or the wallet's transactions, newest first, within the days asked.
                JsonArray rows = new JsonArray();
                JsonArray source = view.equals("order") ? orders.getOrDefault(token, new JsonArray()) : historyOfWallet(token);
                for (int i = source.size() - 1; i >= 0; i--) {
                    String day = text(source.get(i).getAsJsonObject(), "created_at");
                    if (inRange(day.length() >= 10 ? day.substring(0, 10) : day, params.get("fdate"), params.get("tdate"))) {
                        rows.add(source.get(i));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("history", page(rows, params));
                data.addProperty("view", view);
                return withData(data);
            }
            case "webhook-place-bet":
                return root("OK", 200);
            case "retrieve-lottery-pool-list": {
                JsonObject data = new JsonObject();
                data.addProperty("has_3pm_pool", true);
                data.add("lottery_pool_list", lotteryPools());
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
                for (JsonElement each : answer("GET", "package-info", null, "").getAsJsonObject("data").getAsJsonArray("rank_list")) {
                    if (text(each.getAsJsonObject(), "rank_id").equals(text(user, "rank_id"))) {
                        profile.addProperty("package", text(each.getAsJsonObject(), "rank_name"));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("user", profile);
                data.add("user_banks", userBanks.getOrDefault(token, new JsonArray()));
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
                // The wallet, orders and banks follow the player to the new token; a first sign-in
                // starts with what members transferred before it (kept under "user-<id>"), else empty.
                String previous = user.has("access_token") ? text(user, "access_token") : "user-" + text(user, "user_id");
                balances.put(accessToken, balances.getOrDefault(previous, 0.0));
                transactions.put(accessToken, transactions.getOrDefault(previous, new JsonArray()));
                orders.put(accessToken, orders.getOrDefault(previous, new JsonArray()));
                userBanks.put(accessToken, userBanks.getOrDefault(previous, new JsonArray()));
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
                JsonObject depositor = user("access_token", token);
                if (depositor != null) {
                    earnCommission(depositor, amount);
                }
                JsonObject entry = pair("transaction_type", "deposit", "type", "in");
                entry.addProperty("amount", text(body, "amount"));
                // Every deposit gets this fixed time, unlike withdrawals, bets and transfers here,
                // which take the current time, so a history filtered by date finds deposits only
                // on that one day.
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
                for (JsonElement each : userBanks.getOrDefault(token, new JsonArray())) {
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
                JsonObject withdrawn = pair("transaction_type", "withdrawal", "type", "out");
                withdrawn.addProperty("amount", typed);
                withdrawn.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                transactions.computeIfAbsent(token, t -> new JsonArray()).add(withdrawn);
                JsonObject wallet = new JsonObject();
                wallet.addProperty("wallet", "main");
                wallet.addProperty("balance", balance - amount);
                JsonObject done = withData(wallet);
                done.addProperty("message", "Withdrawal submitted");
                return done;
            }
            case "add-payment-gateway-deposit": {
                if (!balances.containsKey(token)) {
                    return root("Unauthenticated", 401);
                }
                JsonObject gateway = null;
                for (JsonElement each : paymentGateways()) {
                    if (text(each.getAsJsonObject(), "gateway_code").equals(text(body, "payment_gateway_code"))) {
                        gateway = each.getAsJsonObject();
                    }
                }
                String typed = text(body, "amount");
                double amount = typed.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(typed) : -1;
                if (gateway == null) {
                    return error("general", "Unknown payment gateway.");
                }
                if (amount < gateway.get("min_amount").getAsDouble() || amount > gateway.get("max_amount").getAsDouble()) {
                    return error("general", "Invalid deposit amount for " + text(gateway, "name") + ".");
                }
                // The deposit waits at the gateway's page; the balance changes once the gateway pays.
                String number = String.valueOf(payments.size() + 1);
                JsonObject payment = pair("payment_gateway_code", text(gateway, "gateway_code"), "amount", typed);
                payment.addProperty("token", token);
                payments.put(number, payment);
                JsonObject data = new JsonObject();
                data.addProperty("payment_gateway_redirect_link", address() + "pay/" + number);
                return withData(data);
            }
            case "update-fcm-token": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                if (text(body, "fcm_token").isEmpty()) {
                    return error("general", "The fcm token field is required.");
                }
                user.addProperty("fcm_token", text(body, "fcm_token"));
                return root("Token updated", 200);
            }
            case "reset-password": {
                // The mobile comes as code and number without the dash that registration puts between them.
                JsonObject user = null;
                synchronized (users) {
                    for (JsonObject each : users) {
                        if (!text(body, "mobile").isEmpty() && text(each, "phone_number").replace("-", "").equals(text(body, "mobile"))) {
                            user = each;
                        }
                    }
                }
                if (user == null) {
                    return error("mobile", "No player has this mobile number.");
                }
                // The new password goes to the mobile; the stand-in keeps it as the player's password.
                user.addProperty("password", "pw" + (100000 + new java.util.Random().nextInt(900000)));
                return root("A new password has been sent to your mobile.", 200);
            }
            case "check-in-attendance": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                if (checkedInToday(user)) {
                    return error("general", "You have already checked in today.");
                }
                List<String> dates = checkIns.computeIfAbsent(text(user, "user_id"), id -> Collections.synchronizedList(new ArrayList<>()));
                int day = dates.size() % CHECK_IN_DAYS + 1;
                if (!String.valueOf(day).equals(text(body, "id"))) {
                    return error("general", "Day " + text(body, "id") + " cannot be claimed today.");
                }
                dates.add(today());
                // Day n's gift, n, goes to the wallet.
                balances.put(token, balances.getOrDefault(token, 0.0) + day);
                JsonObject entry = pair("transaction_type", "daily_check_in", "type", "in");
                entry.addProperty("amount", String.valueOf((double) day));
                entry.addProperty("created_at", today() + " 00:00:00");
                transactions.computeIfAbsent(token, t -> new JsonArray()).add(entry);
                JsonObject data = pair("claimed_message", "Day " + day + ": " + (double) day + " added to your wallet.",
                        "next_day_gift", "Tomorrow: " + (double) (day % CHECK_IN_DAYS + 1));
                JsonObject done = withData(data);
                done.addProperty("message", "Checked in");
                return done;
            }
            case "register-social": {
                String email = text(body, "email");
                String socialId = text(body, "social_id");
                if (!sha256(email + socialId).equals(text(body, "sign"))) {
                    return error("general", "Invalid request signature.");
                }
                if (text(body, "name").isEmpty() || (email.isEmpty() && socialId.isEmpty())) {
                    return error("general", "The account has no name or id.");
                }
                // A Google account is known by its email, a Facebook one by its id.
                JsonObject user = "facebook".equals(text(body, "platform")) ? user("social_id", socialId) : user("email", email);
                if (user == null) {
                    user = body.deepCopy();
                    user.remove("sign");
                    user.addProperty("full_name", text(body, "name"));
                    user.addProperty("user_id", users.size() + 1);
                    user.addProperty("currency", currency);
                    users.add(user);
                }
                String accessToken = "token-" + text(user, "user_id") + "-" + System.nanoTime();
                balances.put(accessToken, balances.getOrDefault(text(user, "access_token"), 0.0));
                transactions.put(accessToken, transactions.getOrDefault(text(user, "access_token"), new JsonArray()));
                user.addProperty("access_token", accessToken);
                return withData(cover(user, accessToken));
            }
            case "update-package": {
                JsonObject user = user("access_token", token);
                if (user == null) {
                    return root("Unauthenticated", 401);
                }
                boolean known = false;
                for (JsonElement each : answer("GET", "package-info", null, "").getAsJsonObject("data").getAsJsonArray("rank_list")) {
                    known |= text(each.getAsJsonObject(), "rank_id").equals(text(body, "rank_id"));
                }
                if (!known) {
                    return error("rank_id", "Please choose a package.");
                }
                user.addProperty("rank_id", text(body, "rank_id"));
                JsonObject status = new JsonObject();
                status.addProperty("status", true);
                JsonObject done = withData(status);
                done.addProperty("message", "Package selected");
                return done;
            }
            case "place-bet": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                JsonArray rounds = GSON.fromJson(text(body, "bet_data").isEmpty() ? "[]" : text(body, "bet_data"), JsonArray.class);
                JsonArray codes = GSON.fromJson(text(body, "pool_side").isEmpty() ? "[]" : text(body, "pool_side"), JsonArray.class);
                JsonArray names = new JsonArray();
                long draw = 0;
                for (JsonElement each : ((JsonObject) answer("GET", "get-bet-master-data", null, "")).getAsJsonObject("data").getAsJsonArray("pool_list")) {
                    JsonObject pool = each.getAsJsonObject();
                    String day = java.time.Instant.ofEpochSecond(pool.get("draw_date").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
                    if (day.equals(text(body, "bet_date_d")) && codes.contains(pool.get("game_code"))) {
                        names.add(text(pool, "name"));
                        draw = pool.get("draw_date").getAsLong();
                    }
                }
                if (rounds.size() == 0 || names.size() == 0 || names.size() != codes.size()) {
                    return error("general", "Please select a pool of an open draw and at least one number.");
                }
                // Each number's amounts (doubled for R, times its arrangements for Box) on each pool.
                double total = 0;
                StringBuilder lines = new StringBuilder("D" + text(body, "bet_date_d") + "\n" + String.join("", codesOf(codes)));
                for (JsonElement each : rounds) {
                    JsonObject round = each.getAsJsonObject();
                    double amount = roundAmount(round);
                    if (amount < 0) {
                        return error("general", "Each amount must be " + BET_MIN + " to " + BET_MAX + ".");
                    }
                    round.addProperty("sub_total", amount);
                    total += amount * names.size();
                    lines.append("\n").append(text(round, "number")).append(roundTypes(round));
                }
                if (total > balance) {
                    return error("general", "Insufficient balance.");
                }
                balances.put(token, balance - total);
                JsonObject order = new JsonObject();
                order.addProperty("bet_data", text(body, "bet_data"));
                order.add("round_data", rounds);
                order.add("round_provider_list", names);
                order.addProperty("round_bet_date", text(body, "bet_date_d"));
                order.addProperty("bet_date_timestamp", draw);
                order.addProperty("jackpot_bet_data", lines.append("\nT=").append(total).toString());
                return keepOrder(order, total);
            }
            case "rebuy-bet": {
                JsonObject order = order(text(body, "id"));
                if (order == null) {
                    return error("general", "Order not found.");
                }
                // The same numbers, pools and provider, for the bet screen to place again.
                return withData(order.deepCopy());
            }
            case "cancel-bet": {
                JsonObject order = order(text(body, "id"));
                if (order == null) {
                    return error("general", "Order not found.");
                }
                if (!text(order, "status").equals("active")) {
                    return error("general", "This order can no longer be cancelled.");
                }
                double amount = order.get("bet_amount").getAsDouble();
                order.addProperty("status", "void");
                balances.put(token, balances.getOrDefault(token, 0.0) + amount);
                JsonObject entry = pair("transaction_type", "refund", "type", "in");
                entry.addProperty("amount", String.valueOf(amount));
                entry.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                transactions.computeIfAbsent(token, t -> new JsonArray()).add(entry);
                JsonObject cancelled = new JsonObject();
                cancelled.addProperty("void_status", true);
                JsonObject done = withData(cancelled);
                done.addProperty("message", "Order cancelled");
                return done;
            }
            case "check-order": {
                if (!balances.containsKey(token)) {
                    return root("Unauthenticated", 401);
                }
                Object total = betTwoTotal(text(body, "order"), false);
                if (total instanceof String) {
                    return error("general", (String) total);
                }
                JsonObject price = new JsonObject();
                price.addProperty("amount", String.format(java.util.Locale.US, "%.2f", (Double) total));
                price.addProperty("double_amount", (Double) total);
                return withData(price);
            }
            case "place-bet-two": {
                Double balance = balances.get(token);
                if (balance == null) {
                    return root("Unauthenticated", 401);
                }
                String bet = text(body, "custom_round_data");
                boolean threePm = body.has("isABSThreePM") && body.get("isABSThreePM").getAsBoolean();
                Object priced = betTwoTotal(bet, threePm);
                if (priced instanceof String) {
                    return error("general", (String) priced);
                }
                double total = (Double) priced;
                if (total > balance) {
                    return error("general", "Insufficient balance.");
                }
                balances.put(token, balance - total);
                JsonObject order = new JsonObject();
                order.addProperty("bet_type", text(body, "bet_type"));
                order.addProperty("bet_data", bet);
                order.addProperty("custom_round_data", bet);
                order.addProperty("isABSThreePM", threePm);
                order.addProperty("jackpot_bet_data", bet + "\nT=" + total);
                return keepOrder(order, total);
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
                JsonArray own = userBanks.getOrDefault(token, new JsonArray());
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
                JsonArray own = userBanks.getOrDefault(token, new JsonArray());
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
                    return error("general", "No other member has this mobile number.");
                }
                if (amount <= 0) {
                    return error("general", "Invalid amount.");
                }
                if (amount > balance) {
                    return error("general", "Insufficient balance.");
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

    /** The web page at this path (the CMS pages, a payment's gateway page), null when there is none. */
    private String page(String path) {
        String title;
        switch (path) {
            case "/about-us":
                title = "About us";
                break;
            case "/privacy":
                title = "Privacy policy";
                break;
            case "/terms":
                title = "Terms and conditions";
                break;
            default:
                JsonObject payment = path.startsWith("/pay/") ? payments.get(path.substring("/pay/".length())) : null;
                if (payment == null) {
                    return null;
                }
                title = "Pay " + text(payment, "amount") + " with " + text(payment, "payment_gateway_code");
        }
        // Every page, CMS or payment, holds only its title as a heading; the gateway page has no
        // form or button, so nothing on it makes a payment.
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    /** The payment gateways a deposit can go through, with their ranges. */
    private static JsonArray paymentGateways() {
        JsonArray gateways = new JsonArray();
        JsonObject gateway = pair("gateway_code", "FPX", "name", "FPX Online Banking");
        gateway.addProperty("id", 1);
        gateway.addProperty("min_amount", 10);
        gateway.addProperty("max_amount", 3000);
        gateways.add(gateway);
        return gateways;
    }

    /** Whether the player has claimed today's check-in. */
    private boolean checkedInToday(JsonObject user) {
        List<String> dates = checkIns.getOrDefault(text(user, "user_id"), List.of());
        return !dates.isEmpty() && dates.get(dates.size() - 1).equals(today());
    }

    /** One day of the check-in round, as AttendanceGift; its gift is the day's number. */
    private static JsonObject checkInGift(int day, String status) {
        JsonObject gift = new JsonObject();
        gift.addProperty("id", day);
        gift.addProperty("day", day);
        gift.addProperty("status", status);
        gift.addProperty("deposit", 0);
        gift.addProperty("amount", day);
        gift.add("gift", pair("name", "Day " + day, "gift", String.valueOf((double) day)));
        return gift;
    }

    /** A draw as LotteryData; its numbers follow from its id, as if drawn. */
    private static JsonObject draw(String gameCode, String name, String date, int drawId) {
        java.util.Random drawn = new java.util.Random(drawId);
        JsonObject draw = pair("game_code", gameCode, "name", name);
        draw.addProperty("date", date);
        draw.addProperty("draw_id", String.valueOf(drawId));
        draw.addProperty("img_url", "");
        draw.addProperty("source", "stand-in");
        for (int prize = 1; prize <= 3; prize++) {
            draw.addProperty("number_" + prize, String.format("%04d", drawn.nextInt(10000)));
        }
        for (String prizes : new String[] {"consolidation_prize", "participation_prize"}) {
            JsonArray numbers = new JsonArray();
            for (int i = 0; i < 10; i++) {
                numbers.add(String.format("%04d", drawn.nextInt(10000)));
            }
            draw.add(prizes, numbers);
        }
        return draw;
    }

    /** The lottery-result answer as a page: each draw's name, date and first three prizes. */
    private byte[] resultsPage() {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonElement each : answer("GET", "lottery-result", null, "").getAsJsonObject("data").getAsJsonArray("lottery_data")) {
            JsonObject draw = each.getAsJsonObject();
            page.append("<h2>").append(text(draw, "name")).append(" ").append(text(draw, "date")).append("</h2><p>")
                    .append(text(draw, "number_1")).append(" ").append(text(draw, "number_2")).append(" ")
                    .append(text(draw, "number_3")).append("</p>");
        }
        return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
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

    /**
     * A placed bet's details kept as the player's order (with a new id; history, re-buy and cancel
     * read it) and in the wallet's transactions; the answer that gives it back.
     */
    private JsonObject keepOrder(JsonObject details, double total) {
        JsonObject order = new JsonObject();
        int id;
        synchronized (this) {
            id = ++lastOrderId;
        }
        order.addProperty("id", String.valueOf(id));
        order.addProperty("order_id", "ORD" + id);
        order.addProperty("product_id", "1");
        order.addProperty("user_id", user("access_token", token) == null ? 0 : user("access_token", token).get("user_id").getAsInt());
        order.addProperty("bet_amount", total);
        order.addProperty("api_bet_amount", total);
        order.addProperty("id_label", "ORD" + id);
        order.addProperty("product_type", "4D");
        order.addProperty("amount", total);
        order.addProperty("currency", user("access_token", token) == null ? "" : text(user("access_token", token), "currency"));
        details.entrySet().forEach(detail -> order.add(detail.getKey(), detail.getValue()));
        order.addProperty("status", "active");
        order.addProperty("type", "bet");
        order.addProperty("transaction_type", "bet");
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("created_timestamp", now);
        order.addProperty("timestamp", now);
        orders.computeIfAbsent(token, t -> new JsonArray()).add(order);
        JsonObject entry = pair("transaction_type", "bet", "type", "out");
        entry.addProperty("amount", String.valueOf(total));
        entry.addProperty("created_at", text(order, "created_at"));
        transactions.computeIfAbsent(token, t -> new JsonArray()).add(entry);
        JsonObject placed = withData(order.deepCopy());
        placed.addProperty("message", "Bet placed");
        return placed;
    }

    /** The order of the request's player with this id, null when the player has none. */
    private JsonObject order(String id) {
        for (JsonElement each : orders.getOrDefault(token, new JsonArray())) {
            if (text(each.getAsJsonObject(), "id").equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The player's wallet transactions as history rows (HistoryData), oldest first. */
    private JsonArray historyOfWallet(String token) {
        JsonArray rows = new JsonArray();
        int number = 0;
        for (JsonElement each : transactions.getOrDefault(token, new JsonArray())) {
            JsonObject transaction = each.getAsJsonObject();
            JsonObject row = transaction.deepCopy();
            row.addProperty("id", "T" + (++number));
            row.addProperty("id_label", "T" + number);
            row.addProperty("amount", Double.parseDouble(text(transaction, "amount")));
            row.addProperty("status", "approved");
            row.addProperty("status_type", text(transaction, "type").equals("in") ? 1 : 0);
            row.addProperty("timestamp", java.time.LocalDateTime.parse(text(transaction, "created_at").replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject pool(String category, long drawDate, String gameCode, String name) {
        JsonObject pool = pair("category", category, "game_code", gameCode);
        pool.addProperty("draw_date", drawDate);
        pool.addProperty("name", name);
        pool.addProperty("product_id", "1");
        pool.addProperty("source", "4d");
        pool.addProperty("img_url", "");
        return pool;
    }

    private static JsonObject provider(int id, String key, String label) {
        JsonObject provider = pair("key", key, "label", label);
        provider.addProperty("id", id);
        return provider;
    }

    private static JsonObject numberTypes(String key, int... lengths) {
        JsonObject types = new JsonObject();
        types.addProperty("key", key);
        JsonArray list = new JsonArray();
        for (int length : lengths) {
            list.add(length);
        }
        types.add("number_type", list);
        return types;
    }

    /** The bet types of a placed number (RoundData's bet_type: B, S and A's A1 ... ABC). */
    private static Map<String, String> betTypes(JsonObject round) {
        Map<String, String> types = new java.util.LinkedHashMap<>();
        JsonObject betType = round.has("bet_type") && round.get("bet_type").isJsonObject() ? round.getAsJsonObject("bet_type") : new JsonObject();
        types.put("B", text(betType, "B"));
        types.put("S", text(betType, "S"));
        JsonObject a = betType.has("A") && betType.get("A").isJsonObject() ? betType.getAsJsonObject("A") : new JsonObject();
        for (String key : new String[] {"A1", "A2", "A3", "A4", "A5", "A6", "ABC"}) {
            types.put(key, text(a, key));
        }
        return types;
    }

    /** What one number costs on one pool; -1 when an amount is out of range or none is given. */
    private static double roundAmount(JsonObject round) {
        double sum = 0;
        for (String typed : betTypes(round).values()) {
            if (typed.isEmpty()) {
                continue;
            }
            double amount = typed.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(typed) : -1;
            if (amount < BET_MIN || amount > BET_MAX) {
                return -1;
            }
            sum += amount;
        }
        if (sum == 0) {
            return -1;
        }
        String number = text(round, "number");
        if (text(round, "rv").equals("true")) {
            sum *= 2;
        }
        if (text(round, "box").equals("true")) {
            sum *= arrangements(number);
        }
        return sum;
    }

    /** How many different numbers the digits of this one make. */
    private static int arrangements(String number) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        permute("", number, seen);
        return seen.size();
    }

    private static void permute(String head, String rest, java.util.Set<String> seen) {
        if (rest.isEmpty()) {
            seen.add(head);
        }
        for (int i = 0; i < rest.length(); i++) {
            permute(head + rest.charAt(i), rest.substring(0, i) + rest.substring(i + 1), seen);
        }
    }

    /** A number's line on the receipt: its options and amounts, e.g. " R B2 S1". */
    private static String roundTypes(JsonObject round) {
        StringBuilder line = new StringBuilder();
        for (String option : new String[] {"rv", "box", "ibox"}) {
            if (text(round, option).equals("true")) {
                line.append(' ').append(option.equals("rv") ? "R" : option.equals("box") ? "Box" : "iBox");
            }
        }
        for (Map.Entry<String, String> type : betTypes(round).entrySet()) {
            if (!type.getValue().isEmpty()) {
                line.append(' ').append(type.getKey()).append(type.getValue());
            }
        }
        return line.toString();
    }

    private static List<String> codesOf(JsonArray codes) {
        List<String> list = new ArrayList<>();
        for (JsonElement code : codes) {
            list.add(code.getAsString());
        }
        return list;
    }

    /** The pools that a bet-two "#" line names by code; Da Ma Cai also draws at 3 pm. */
    private static JsonArray lotteryPools() {
        JsonArray pools = new JsonArray();
        String[][] all = {{"1", "Magnum"}, {"2", "Da Ma Cai"}, {"3", "Sports Toto"}};
        for (String[] each : all) {
            JsonObject pool = pair("code", each[0], "name", each[1]);
            pool.addProperty("has_3pm", each[0].equals("2"));
            pool.addProperty("img_enable", "");
            pool.addProperty("img_disable", "");
            pools.add(pool);
        }
        return pools;
    }

    /**
     * The price of a bet-two text: a "D" line (the draw), then "#" lines naming pools by code and
     * "number#big#small" lines, each costing its amounts once in every pool of the "#" line above
     * it (with the ABS 3 pm draw only pools that draw then may be named). The total, or the
     * reason it is refused.
     */
    private static Object betTwoTotal(String bet, boolean threePm) {
        String[] lines = bet.split("\n");
        if (lines.length < 3 || !lines[0].startsWith("D")) {
            return "Please fill in all input.";
        }
        double total = 0;
        int pools = 0;
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            if (line.startsWith("#")) {
                pools = 0;
                for (char code : line.substring(1).toCharArray()) {
                    boolean known = false;
                    for (JsonElement pool : lotteryPools()) {
                        known |= text(pool.getAsJsonObject(), "code").equals(String.valueOf(code))
                                && (!threePm || pool.getAsJsonObject().get("has_3pm").getAsBoolean());
                    }
                    if (!known) {
                        return "Unknown pool " + code + " in line " + (i + 1) + ".";
                    }
                    pools++;
                }
            } else if (line.matches("\\d{3,4}(#\\d+(\\.\\d+)?){1,2}") && pools > 0) {
                String[] parts = line.split("#");
                for (int p = 1; p < parts.length; p++) {
                    double amount = Double.parseDouble(parts[p]);
                    if (amount < BET_MIN || amount > BET_MAX) {
                        return "Each amount must be " + BET_MIN + " to " + BET_MAX + ".";
                    }
                    total += amount * pools;
                }
            } else {
                return "Invalid bet in line " + (i + 1) + ": " + line;
            }
        }
        return total > 0 ? (Object) total : "Please fill in all input.";
    }

    /** The player as the app's UserCover shows it. */
    private static JsonObject cover(JsonObject user, String accessToken) {
        JsonObject cover = new JsonObject();
        cover.addProperty("access_token", accessToken);
        cover.addProperty("currency", text(user, "currency"));
        cover.addProperty("user_id", user.get("user_id").getAsInt());
        cover.addProperty("username", text(user, "email"));
        cover.addProperty("mobile", text(user, "phone_number"));
        // A referred player picks a partnership package first (update-package).
        cover.addProperty("select_package_flag", text(user, "referral_code").isEmpty() || !text(user, "rank_id").isEmpty());
        return cover;
    }

    /** The code a player hands out in the referral link. */
    private static String referralCode(JsonObject user) {
        return "REF" + text(user, "user_id");
    }

    /** The player as a ReferralUser: the email, else the name. */
    private static JsonObject member(JsonObject user) {
        String name = !text(user, "email").isEmpty() ? text(user, "email") : text(user, "full_name");
        JsonObject member = pair("user_id", text(user, "user_id"), "username", name);
        member.addProperty("created_date", today());
        member.addProperty("last_deposit_date", "");
        return member;
    }

    /** A referred player deposited: the referrer, if any, earns its share, dated now. */
    public void earnCommission(JsonObject player, double deposit) {
        synchronized (users) {
            for (JsonObject each : users) {
                if (referralCode(each).equalsIgnoreCase(text(player, "referral_code"))) {
                    commissions.computeIfAbsent(text(each, "user_id"), id -> new JsonArray()).add(commission(text(player, "currency"),
                            "commission", "C" + System.nanoTime(), Math.round(deposit * COMMISSION_RATE * 100) / 100.0,
                            java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
                }
            }
        }
    }

    private static JsonObject commission(String currency, String type, String id, double amount, String createdAt) {
        JsonObject record = pair("currency", currency, "transaction_type", type);
        record.addProperty("transaction_id", id);
        record.addProperty("amount", amount);
        record.addProperty("created_at", createdAt);
        record.addProperty("status", "eligible");
        return record;
    }

    private static JsonObject rank(int id, String name, int packages) {
        JsonObject rank = pair("rank_key", name, "rank_name", name);
        rank.addProperty("rank_id", id);
        rank.addProperty("rank_en_name", name);
        JsonArray lines = new JsonArray();
        lines.add(packages + " packages");
        lines.add("Rebate " + id + "%");
        rank.add("rank_package", lines);
        rank.addProperty("hot_label", id == 2);
        rank.addProperty("package_extra_label", "x" + packages);
        JsonArray list = new JsonArray();
        for (int i = 1; i <= packages; i++) {
            JsonObject pack = pair("id", id + "-" + i, "name", name + " " + i);
            JsonArray rebate = new JsonArray();
            rebate.add(id + "%");
            pack.add("rebate", rebate);
            list.add(pack);
        }
        rank.add("package", list);
        return rank;
    }

    /** One page of a list as Laravel pages it (page and item_per_page of the query; 10 a page by default). */
    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int perPage = Math.max(1, Integer.parseInt(q.getOrDefault("item_per_page", "10").isEmpty() ? "10" : q.get("item_per_page")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1").isEmpty() ? "1" : q.get("page")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            items.add(all.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("current_page", page);
        list.add("data", items);
        list.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        list.addProperty("per_page", perPage);
        list.addProperty("total", all.size());
        return list;
    }

    /** The query's parameters, decoded. */
    private static Map<String, String> query(String query) {
        Map<String, String> values = new HashMap<>();
        for (String each : query == null ? new String[0] : query.split("&")) {
            int eq = each.indexOf('=');
            if (eq > 0) {
                values.put(each.substring(0, eq), java.net.URLDecoder.decode(each.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Whether a yyyy-MM-dd date is within the range; a blank end is open. */
    private static boolean inRange(String date, String from, String to) {
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private static JsonObject product(String name, String url, String demoUrl) {
        JsonObject product = pair("product", name, "url", url);
        product.addProperty("demo_url", demoUrl);
        product.addProperty("logo", "");
        product.addProperty("background", "");
        product.addProperty("hot", demoUrl != null);
        return product;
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
        userBanks.computeIfAbsent(accessToken, t -> new JsonArray()).add(bank);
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
        entry.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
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
