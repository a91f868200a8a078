/*
 * Stand-in for the app's REST backend, which can't be had here.
 *
 * A small stateful HTTP server on 127.0.0.1 (JDK HttpServer + Gson) serving the routes the app
 * calls through LendRestService, with the JSON field names its Gson models read. Merchants,
 * outlets, transactions, access tokens, sessions and push tokens live in memory; every answer is
 * computed from that state and the request.
 *
 * Conventions (from network/ResourceCallback and network/TokenRefreshInterceptor):
 *  - success: HTTP 200 with "status":"OK";
 *  - failure: HTTP 4xx with a BaseBean {status:"ERROR", message, code, error:{message, code}};
 *  - /seller/*, /offline/* and /user/* need "Authorization: Bearer <token>" issued by
 *    /oauth/token, else HTTP 401 with error {code INVALID_TOKEN_CODE, message INVALID_TOKEN_MESSAGE};
 *  - once a merchant's session is ended (/user/logout, /standin/end_session), requests about them
 *    (merchant_user_id / merchant_user_email / "token" header / their outlet or transaction) get
 *    HTTP 401 with error.code SESSION_ENDED_CODE, even with a valid token, until they log in again;
 *  - /oauth/token answers bad credentials with 400, not 401, so the app's refresh cannot loop.
 *
 * The stand-in's own routes (no bearer needed): POST /standin/pay {transaction_token} settles a
 * waiting transaction (a buyer paying outside the app); POST /standin/end_session
 * {merchant_user_id}; POST /standin/verify {merchant_user_id}; GET /standin/qr/{name}.png.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** OAuth client credentials; the app's TokenRequest sends these by default. */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID", CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /** error.code / error.message of the 401 for a missing, unknown or expired bearer token. */
    public static final String INVALID_TOKEN_CODE = "401", INVALID_TOKEN_MESSAGE = "Invalid token";
    /** error.code of the 401 for a merchant whose session has been ended. */
    public static final String SESSION_ENDED_CODE = "4011";
    public static final int TOKEN_LIFETIME_SECONDS = 3600;
    /** Transaction statuses as model/Transaction.kt reads them (2 and 10 also count as open). */
    public static final int WAITING = 1, SETTLED = 4, CANCELLED = 6;
    /** verification_status: 2 = waiting (model/User.kt needWaitVerification), 1 = verified. */
    public static final int VERIFIED = 1, WAITING_VERIFICATION = 2;
    /**
     * Installment calculator: flat interest per month on the amount, RATE_TYPE_2 % for
     * user_type 2 and RATE_TYPE_3 % for user_type 3. total = amount * (1 + rate/100 * months);
     * monthly installment = total / months rounded up to a whole unit. A one-off service fee of
     * SERVICE_FEE_PERCENT % of the amount is reported apart (not part of the installments).
     * Amounts under MIN_INSTALLMENT_AMOUNT are refused.
     */
    public static final double RATE_TYPE_2 = 2.6, RATE_TYPE_3 = 2.95, SERVICE_FEE_PERCENT = 1.0,
            MIN_INSTALLMENT_AMOUNT = 500_000;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            TIME = DateTimeFormatter.ofPattern("HH:mm"), STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final byte[] PNG = Base64.getDecoder().decode( // 1x1 pixel
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static final class User {
        final int id, role, sellerType, merchantId;
        final String login, password, email, name, serverKey;
        int verification;
        boolean sessionEnded;
        String pushToken;

        User(int id, String login, String password, String email, String name, int role, int sellerType,
             int verification, int merchantId) {
            this.id = id; this.login = login; this.password = password; this.email = email; this.name = name;
            this.role = role; this.sellerType = sellerType; this.verification = verification;
            this.merchantId = merchantId; this.serverKey = "sk-" + merchantId + "-" + id;
        }
    }

    record Outlet(int id, int ownerId, String name, String externalId, String mobile) {}

    static final class Trx {
        final String token, orderId, paymentType;
        final int outletId;
        final double amount;
        final LocalDateTime created;
        final JsonArray items; // [{id, name, quantity, price, image}]
        int status;

        Trx(String token, String orderId, int outletId, double amount, int status, LocalDateTime created,
            String paymentType, JsonArray items) {
            this.token = token; this.orderId = orderId; this.outletId = outletId; this.amount = amount;
            this.status = status; this.created = created; this.paymentType = paymentType; this.items = items;
        }

        boolean open() { return status == WAITING || status == 2 || status == 10; }
    }

    private record Reply(int code, String type, byte[] body) {}

    /** Thrown by route code; answered with an error BaseBean. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;
        Fail(int http, String code, String message) { super(message, null, false, false); reply = error(http, code, message); }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Outlet> outlets = new LinkedHashMap<>();
    private final Map<String, Trx> trxs = new LinkedHashMap<>(); // by transaction_token, oldest first
    private final Map<String, JsonObject> devices = new LinkedHashMap<>(); // by device_slug
    private final Map<String, Long> tokens = new HashMap<>(); // access token -> expiry (epoch ms)
    private final Map<String, Integer> hits = new TreeMap<>();
    private JsonObject lastInitCheckout;

    private BackendServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ public API

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Push token last recorded by /seller/merchant_user/push_address for the user, or null. */
    public synchronized String pushToken(int merchantUserId) {
        User u = users.get(merchantUserId);
        return u == null ? null : u.pushToken;
    }

    /** All transactions, oldest first: token, order_id, sub_merchant_id, amount, status, created, payment_type. */
    public synchronized List<JsonObject> transactions() {
        List<JsonObject> list = new ArrayList<>();
        for (Trx t : trxs.values()) {
            list.add(obj("transaction_token", t.token, "order_id", t.orderId, "sub_merchant_id", t.outletId,
                    "checkout_amount", t.amount, "status", t.status, "created", t.created.format(STAMP),
                    "payment_type", t.paymentType));
        }
        return list;
    }

    /** Body of the last /offline/v1/init_checkout request as received, or null. */
    public synchronized JsonObject lastInitCheckout() {
        return lastInitCheckout == null ? null : lastInitCheckout.deepCopy();
    }

    /** Requests received on this path (query excluded), whatever the outcome. */
    public synchronized int hits(String path) { return hits.getOrDefault(path, 0); }

    /** Drops every issued access token, so the app's next call gets 401 and refreshes. */
    public synchronized void expireTokens() { tokens.clear(); }

    /** Start command: java -cp gson.jar:classes backend.BackendServer [port, default 8080]. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed state

    private void seed() {
        for (User u : new User[] {
                new User(101, "+62-8111111111", "pass101", "cashier@store.example", "Ayu Cashier", 1, 3, VERIFIED, 501),
                new User(102, "+62-8122222222", "pass102", "newseller@store.example", "Budi Newseller", 1, 3, WAITING_VERIFICATION, 502),
                new User(103, "+62-8133333333", "pass103", "former@store.example", "Citra Former", 0, 1, VERIFIED, 503),
                new User(104, "+62-8144444444", "pass104", "viewer@store.example", "Dewi Viewer", 4, 1, VERIFIED, 501)}) {
            users.put(u.id, u);
        }
        for (Outlet o : new Outlet[] {
                new Outlet(11, 101, "Central Store", "EXT-501-11", "+62-8111111112"),
                new Outlet(12, 101, "North Kiosk", "EXT-501-12", "+62-8111111113"),
                new Outlet(21, 102, "New Corner Shop", "EXT-502-21", "+62-8122222223"),
                new Outlet(41, 104, "Harbour Branch", "EXT-501-41", "+62-8144444445")}) {
            outlets.put(o.id(), o);
        }
        device(1, "Smartphone A 128GB", "smartphone-a-128", 4_500_000);
        device(2, "Smartphone B 256GB", "smartphone-b-256", 7_250_000);
        device(3, "Tablet C 10-inch", "tablet-c-10", 5_900_000);
        device(4, "Laptop D 14-inch", "laptop-d-14", 12_800_000);
        LocalDate today = LocalDate.now();
        seedTrx(11, today.atTime(9, 15), SETTLED, "smartphone-a-128", 1);
        seedTrx(11, today.atTime(10, 40), SETTLED, "tablet-c-10", 1);
        seedTrx(11, today.atTime(11, 5), WAITING, "smartphone-b-256", 1);
        seedTrx(11, today.atTime(11, 30), CANCELLED, "smartphone-a-128", 2);
        seedTrx(11, today.minusDays(1).atTime(14, 20), SETTLED, "laptop-d-14", 1);
        seedTrx(11, today.minusDays(1).atTime(16, 45), SETTLED, "smartphone-a-128", 1);
        seedTrx(11, today.minusDays(3).atTime(13, 0), SETTLED, "smartphone-b-256", 2);
        seedTrx(41, today.atTime(8, 50), SETTLED, "tablet-c-10", 1);
    }

    private void device(int id, String name, String slug, double price) {
        devices.put(slug, obj("id", id, "device_price", price, "device_name", name, "device_slug", slug));
    }

    /** Seeded tokens are "seed-<outlet>-<n>", order ids "RENT-QR-<merchant>-<outlet>-<user>-<n>". */
    private void seedTrx(int outletId, LocalDateTime at, int status, String slug, int qty) {
        JsonObject d = devices.get(slug);
        double price = d.get("device_price").getAsDouble();
        JsonArray items = new JsonArray();
        items.add(item(slug, d.get("device_name").getAsString(), qty, price, null));
        Outlet o = outlets.get(outletId);
        int n = trxs.size() + 1;
        String orderId = "RENT-QR-" + users.get(o.ownerId()).merchantId + "-" + outletId + "-" + o.ownerId() + "-" + n;
        String token = "seed-" + outletId + "-" + n;
        trxs.put(token, new Trx(token, orderId, outletId, qty * price, status, at, "12_months", items));
    }

    private static JsonObject item(String id, String name, int qty, double price, String image) {
        return obj("id", id, "name", name, "quantity", qty, "price", price, "image", image);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
                try {
                    reply = route(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), text,
                            ex.getRequestHeaders(), base);
                } catch (Fail f) {
                    reply = f.reply;
                }
            }
        } catch (Exception e) {
            reply = error(500, "500", "Stand-in failure: " + e);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.code(), reply.body().length);
            ex.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply route(String method, String path, String query, String text, Headers h, String base) {
        if (method.equals("GET") && path.startsWith("/standin/qr/")) return qrImage(path);
        if (method.equals("POST") && path.equals("/oauth/token")) return oauthToken(query, text);
        JsonObject b = parseJson(text);
        if (path.startsWith("/seller/") || path.startsWith("/offline/") || path.startsWith("/user/")) {
            checkBearer(h);
            User about = subject(b, h);
            if (about != null && about.sessionEnded) {
                throw new Fail(401, SESSION_ENDED_CODE, "Session ended, please log in again");
            }
        }
        switch (method + " " + path) {
            case "POST /seller/merchant_user/login": return login(b);
            case "POST /seller/merchant_user/info": return info(b);
            case "POST /seller/merchant_user/outlet": return outletList(b, base);
            case "POST /seller/merchant_user/push_address": return pushAddress(b);
            case "POST /seller/sub_merchant/transaction": return dayTransactions(b);
            case "POST /seller/sub_merchant/history": return history(b);
            case "POST /seller/sub_merchant/detail": return detail(b);
            case "POST /seller/sub_merchant/cancel": return cancel(b);
            case "GET /seller/device_rent": return ok("devices", new ArrayList<>(devices.values()));
            case "POST /seller/account/installment_calculator": return installments(b);
            case "POST /offline/v1/init_checkout": return initCheckout(b, base);
            case "POST /user/logout": return logout(h);
            case "POST /standin/pay": return pay(b);
            case "POST /standin/end_session": user(num(b, "merchant_user_id")).sessionEnded = true; return ok();
            case "POST /standin/verify": user(num(b, "merchant_user_id")).verification = VERIFIED; return ok();
            default: throw new Fail(404, "404", "No route " + method + " " + path);
        }
    }

    private void checkBearer(Headers h) {
        String auth = h.getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Fail(401, INVALID_TOKEN_CODE, INVALID_TOKEN_MESSAGE);
    }

    /** The merchant a request is about, if any: by id, email, "token" header, outlet or transaction. */
    private User subject(JsonObject b, Headers h) {
        Integer id = num(b, "merchant_user_id");
        if (id != null) return users.get(id);
        String email = str(b, "merchant_user_email") != null ? str(b, "merchant_user_email") : h.getFirst("token");
        if (email != null) return byEmail(email);
        Outlet o = null;
        JsonElement sub = b.get("sub_merchant_id");
        if (sub != null && sub.isJsonPrimitive()) { // an Int in SF requests, the external id (String) in init_checkout
            o = sub.getAsJsonPrimitive().isNumber() ? outlets.get(sub.getAsInt()) : byExternalId(sub.getAsString());
        } else if (str(b, "transaction_token") != null && trxs.containsKey(str(b, "transaction_token"))) {
            o = outlets.get(trxs.get(str(b, "transaction_token")).outletId);
        }
        return o == null ? null : users.get(o.ownerId());
    }

    // ------------------------------------------------------------------ app routes

    /** username is the app's formatPhoneNumber form ("+62-8111111111"); other forms and the email work too. */
    private Reply login(JsonObject b) {
        String username = str(b, "username"), password = str(b, "password");
        for (User u : users.values()) {
            boolean same = username != null && (phone(username).equals(phone(u.login)) || username.equalsIgnoreCase(u.email));
            if (same && u.password.equals(password)) {
                u.sessionEnded = false;
                return ok("merchant_user_email", u.email, "merchant_user_id", u.id);
            }
        }
        throw new Fail(400, "4001", "Wrong user id or password");
    }

    private Reply info(JsonObject b) {
        User u = user(num(b, "merchant_user_id"));
        String email = str(b, "merchant_user_email");
        if (email != null && !email.equalsIgnoreCase(u.email)) throw new Fail(400, "4003", "User id and email do not match");
        return ok("merchant_user_id", u.id, "merchant_user_email", u.email, "merchant_user_name", u.name,
                "merchant_user_mobile_number", u.login, "merchant_user_role", u.role, "merchant_id", u.merchantId,
                "seller_type", u.sellerType, "verification_status", u.verification);
    }

    private Reply outletList(JsonObject b, String base) {
        User u = user(num(b, "merchant_user_id"));
        JsonArray list = new JsonArray();
        for (Outlet o : outlets.values()) {
            if (o.ownerId() != u.id) continue;
            list.add(obj("sub_merchant_id", o.id(), "sub_merchant_name", o.name(), "external_merchant_id", o.externalId(),
                    "qr_image", base + "/standin/qr/outlet-" + o.id() + ".png", "mobile_number", o.mobile()));
        }
        return ok("server_key", u.serverKey, "sub_merchant", list);
    }

    private Reply pushAddress(JsonObject b) {
        User u = user(num(b, "merchant_user_id"));
        String token = str(b, "push_addr_token");
        if (token == null || token.isBlank()) throw new Fail(400, "4005", "push_addr_token is required");
        u.pushToken = token;
        return ok();
    }

    /** An outlet's transactions on the day filter_date names (see parseDay), newest first. */
    private Reply dayTransactions(JsonObject b) {
        Outlet o = outlet(num(b, "sub_merchant_id"));
        LocalDate day = parseDay(str(b, "filter_date"));
        List<Trx> all = new ArrayList<>(trxs.values());
        JsonArray list = new JsonArray();
        int settled = 0;
        double balance = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            Trx t = all.get(i);
            if (t.outletId != o.id() || !t.created.toLocalDate().equals(day)) continue;
            list.add(obj("checkout_amount", t.amount, "status_description", describe(t.status), "status", t.status,
                    "time_by_date", t.created.format(TIME), "order_id", t.orderId, "transaction_token", t.token));
            if (t.status == SETTLED) { settled++; balance += t.amount; }
        }
        return ok("total_transaction", settled, "total_balance", balance, "transactions", list);
    }

    /** One row per day that has transactions, newest first; balances and counts are of settled ones. */
    private Reply history(JsonObject b) {
        Outlet o = outlet(num(b, "sub_merchant_id"));
        TreeMap<LocalDate, Double> days = new TreeMap<>();
        int settled = 0;
        double balance = 0;
        for (Trx t : trxs.values()) {
            if (t.outletId != o.id()) continue;
            days.merge(t.created.toLocalDate(), t.status == SETTLED ? t.amount : 0, Double::sum);
            if (t.status == SETTLED) { settled++; balance += t.amount; }
        }
        JsonArray list = new JsonArray();
        days.descendingMap().forEach((day, sum) -> list.add(obj("day_by_date", day.format(DAY), "total_balance_date", sum)));
        return ok("total_balance", balance, "total_transaction", settled, "transactions", list);
    }

    private Reply detail(JsonObject b) {
        Trx t = trx(str(b, "transaction_token"), null);
        return ok("transaction_date", t.created.format(STAMP), "transaction_status", t.status,
                "transaction_status_description", describe(t.status), "items", t.items.deepCopy(),
                "payment_type", t.paymentType, "transaction_token", t.token, "order_id", t.orderId,
                "checkout_amount", t.amount);
    }

    /** Cancels an open or settled transaction when the email is the outlet owner's and the password theirs. */
    private Reply cancel(JsonObject b) {
        Trx t = trx(str(b, "transaction_token"), str(b, "order_id"));
        User u = byEmail(str(b, "merchant_user_email"));
        if (u == null || outlets.get(t.outletId).ownerId() != u.id) throw new Fail(403, "4030", "Transaction does not belong to this merchant");
        if (u.role == 4) throw new Fail(403, "4031", "This user may not cancel transactions");
        if (!u.password.equals(str(b, "password"))) throw new Fail(400, "4002", "Wrong password");
        if (t.status == CANCELLED) throw new Fail(400, "4006", "Transaction is already cancelled");
        if (!t.open() && t.status != SETTLED) throw new Fail(400, "4007", "A failed transaction cannot be cancelled");
        t.status = CANCELLED;
        return json(200, obj("status", "OK", "message", "Transaction " + t.orderId + " cancelled"));
    }

    private Reply installments(JsonObject b) {
        double amount = dbl(b, "amount");
        Integer type = num(b, "user_type");
        if (type == null || (type != 2 && type != 3)) throw new Fail(400, "4020", "user_type must be 2 or 3");
        if (!(amount >= MIN_INSTALLMENT_AMOUNT)) throw new Fail(400, "4021", "Minimum amount is " + (long) MIN_INSTALLMENT_AMOUNT);
        double rate = type == 2 ? RATE_TYPE_2 : RATE_TYPE_3;
        double fee = Math.round(amount * SERVICE_FEE_PERCENT / 100);
        JsonArray payments = new JsonArray();
        for (int months : new int[] {3, 6, 12}) {
            double total = cents(amount + amount * rate * months / 100), monthly = Math.ceil(cents(total / months));
            payments.add(obj("id", months + "_months", "name", months + " months", "tenure", months,
                    "amount", amount, "raw_amount", amount, "down_payment", 0.0, "rate", rate,
                    "discounted_interest_rate", rate, "discounted_monthly_interest_rate", rate,
                    "interest_rate_transition_term", 0.0, "installment_amount", total,
                    "raw_monthly_installment", cents(total / months), "monthly_installment", monthly,
                    "discounted_monthly_installment", monthly, "service_fee_percentage", SERVICE_FEE_PERCENT,
                    "service_fee", fee, "is_eligible", true));
        }
        return ok("payments", payments);
    }

    /**
     * Creates a waiting transaction for the outlet whose external_merchant_id is sub_merchant_id;
     * server_key must be the owner's. Amount: "amount" if positive, else the items' total
     * (items read as sku/product_name/product_price/product_image/qty, or id/name/price/image/quantity).
     */
    private Reply initCheckout(JsonObject b, String base) {
        lastInitCheckout = b.deepCopy();
        Outlet o = byExternalId(str(b, "sub_merchant_id"));
        if (o == null) throw new Fail(404, "4041", "Unknown sub_merchant_id");
        if (!users.get(o.ownerId()).serverKey.equals(str(b, "server_key"))) throw new Fail(400, "4008", "Invalid server_key");
        JsonArray items = new JsonArray();
        double sum = 0;
        if (b.get("items") instanceof JsonArray) {
            for (JsonElement e : b.getAsJsonArray("items")) {
                if (!e.isJsonObject()) continue;
                JsonObject i = e.getAsJsonObject();
                Integer qty = num(i, "qty") != null ? num(i, "qty") : num(i, "quantity");
                double price = i.has("product_price") ? dbl(i, "product_price") : dbl(i, "price");
                if (Double.isNaN(price)) price = 0;
                items.add(item(either(i, "sku", "id"), either(i, "product_name", "name"), qty == null ? 1 : qty, price,
                        either(i, "product_image", "image")));
                sum += (qty == null ? 1 : qty) * price;
            }
        }
        double amount = dbl(b, "amount") > 0 ? dbl(b, "amount") : sum;
        if (amount <= 0) throw new Fail(400, "4009", "Checkout amount must be positive");
        String orderId = str(b, "order_id");
        if (orderId == null || orderId.isBlank()) orderId = "ORDER-" + o.id() + "-" + (trxs.size() + 1);
        for (Trx t : trxs.values()) if (t.orderId.equals(orderId)) throw new Fail(409, "4090", "order_id already used");
        String token = hex(12);
        String paymentType = str(b, "payment_type") != null ? str(b, "payment_type") : "12_months";
        trxs.put(token, new Trx(token, orderId, o.id(), amount, WAITING, LocalDateTime.now(), paymentType, items));
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 12; i++) digits.append(random.nextInt(10));
        return ok("transaction_id", token, "qr_image", base + "/standin/qr/" + token + ".png",
                "qr_numeric_code", digits.toString());
    }

    /** The "token" header carries the merchant's email; that merchant's session ends. */
    private Reply logout(Headers h) {
        User u = byEmail(h.getFirst("token"));
        if (u == null) throw new Fail(404, "4040", "User not found");
        u.sessionEnded = true;
        return ok();
    }

    /**
     * Client credentials are TokenRequest's username/password (JSON body); grant_type is the
     * query's if non-empty, else the body's, and must be client_credentials.
     */
    private Reply oauthToken(String query, String text) {
        JsonObject b = parseJson(text);
        String grant = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("grant_type=")) grant = URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8);
        }
        if (grant.isEmpty()) grant = String.valueOf(str(b, "grant_type"));
        if (!grant.equals("client_credentials")) throw new Fail(400, "unsupported_grant_type", "grant_type must be client_credentials");
        if (!CLIENT_ID.equals(str(b, "username")) || !CLIENT_SECRET.equals(str(b, "password"))) {
            throw new Fail(400, "invalid_client", "Unknown client credentials");
        }
        String token = hex(16);
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L);
        return ok("access_token", token, "token_type", "bearer", "expires_in", TOKEN_LIFETIME_SECONDS, "scope", "read write");
    }

    // ------------------------------------------------------------------ stand-in routes

    private Reply pay(JsonObject b) {
        Trx t = trx(str(b, "transaction_token"), null);
        if (!t.open()) throw new Fail(400, "4010", "Transaction is " + describe(t.status).toLowerCase(Locale.ROOT) + ", not waiting");
        t.status = SETTLED;
        return ok("transaction_token", t.token, "transaction_status", t.status);
    }

    /** outlet-<id>.png for an outlet's QR, <transaction_token>.png for a checkout's. */
    private Reply qrImage(String path) {
        String name = path.substring("/standin/qr/".length()).replaceFirst("\\.png$", "");
        boolean known = trxs.containsKey(name) || outlets.values().stream().anyMatch(o -> name.equals("outlet-" + o.id()));
        if (!known) throw new Fail(404, "404", "No QR image " + name);
        return new Reply(200, "image/png", PNG);
    }

    // ------------------------------------------------------------------ helpers

    private User user(Integer id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(404, "4040", "User not found");
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private Outlet outlet(Integer id) {
        Outlet o = id == null ? null : outlets.get(id);
        if (o == null) throw new Fail(404, "4041", "Outlet not found");
        return o;
    }

    private Outlet byExternalId(String id) {
        for (Outlet o : outlets.values()) if (o.externalId().equals(id)) return o;
        return null;
    }

    private Trx trx(String token, String orderId) {
        Trx t = token == null ? null : trxs.get(token);
        if (t == null && orderId != null) {
            for (Trx x : trxs.values()) if (x.orderId.equals(orderId)) t = x;
        }
        if (t == null) throw new Fail(404, "4042", "Transaction not found");
        return t;
    }

    private static String describe(int status) {
        return switch (status) {
            case 1, 2 -> "Waiting for payment";
            case 10 -> "Pending";
            case SETTLED -> "Settled";
            case CANCELLED -> "Cancelled";
            case 5, 7, 11 -> "Failed";
            default -> "Unknown";
        };
    }

    /** Same rule as the app's LoginFragment.formatPhoneNumber: "0811..", "62811..", "+62811.." become "+62-811..". */
    static String phone(String s) {
        s = s.trim();
        if (s.length() > 1) {
            if (s.startsWith("0")) return "+62-" + s.substring(1);
            if (s.startsWith("628")) return "+62-8" + s.substring(3);
            if (s.startsWith("+628")) return "+62-8" + s.substring(4);
        }
        return s;
    }

    /** A day label: yyyy-MM-dd (also the start of a date-time), dd-MM-yyyy, dd/MM/yyyy, yyyyMMdd or "d MMM yyyy"; else today. */
    static LocalDate parseDay(String s) {
        if (s == null) return LocalDate.now();
        s = s.trim();
        String[] patterns = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyyMMdd", "d MMM yyyy"};
        for (String p : patterns) {
            try {
                String text = p.equals("yyyy-MM-dd") && s.length() > 10 ? s.substring(0, 10) : s;
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return LocalDate.now();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static JsonObject parseJson(String text) {
        try {
            JsonElement e = new JsonParser().parse(text); // Gson 2.8.5 has no static parseString
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String either(JsonObject o, String k1, String k2) {
        return str(o, k1) != null ? str(o, k1) : str(o, k2);
    }

    private static Integer num(JsonObject o, String k) {
        double d = dbl(o, k);
        return Double.isNaN(d) ? null : (int) d;
    }

    /** A number field (also as a string); NaN when absent or not a number. */
    private static double dbl(JsonObject o, String k) {
        try {
            return str(o, k) == null ? Double.NaN : Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double cents(double v) { return Math.round(v * 100) / 100.0; }

    /** A JsonObject from key/value pairs; values may be JsonElements, Lists of them, numbers, booleans, strings or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof List<?> l) o.add(k, GSON.toJsonTree(l));
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean z) o.addProperty(k, z);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** HTTP 200 with status "OK", message "Success" and the given fields. */
    private static Reply ok(Object... kv) {
        JsonObject o = obj("status", "OK", "message", "Success");
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return json(200, o);
    }

    private static Reply error(int http, String code, String message) {
        return json(http, obj("status", "ERROR", "message", message, "code", code,
                "error", obj("message", message, "code", code)));
    }

    private static Reply json(int http, JsonObject o) {
        return new Reply(http, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
