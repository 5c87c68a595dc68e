// Replacement of the app's backend for this build: a small HTTP server (JDK HttpServer + Gson) that
// answers the app's Retrofit API (/api/v1/), a realtime tree standing in for the Firebase database
// (/realtime/), a cashier's side (/cashier/), and plain web pages and images (/web/, /img/).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class Backend {
    static final Gson GSON = new Gson();
    private static Backend instance;

    private final HttpServer server;
    private final String origin;
    private final List<Object[]> routes = new ArrayList<>();
    Store store = new Store();
    ChargeGateway gateway = ChargeGateway.UNPAID;

    /** A product of an online transaction; star is the stars per unit, null to use the client's rule. */
    public static final class Product {
        public String name;
        public double price;
        public int quantity;
        public Integer star;

        public Product(String name, double price, int quantity, Integer star) {
            this.name = name;
            this.price = price;
            this.quantity = quantity;
            this.star = star;
        }
    }

    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend(Integer.getInteger("backend.port", 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        Backend b = start();
        System.out.println("API:      " + b.baseUrl());
        System.out.println("Realtime: " + b.realtimeUrl());
    }

    private Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        new Accounts(this);
        new Catalog(this);
        new Wallet(this);
        new Facebook(this);
        // Only GET reads of the realtime tree are routed. A PUT, POST, PATCH or DELETE under
        // /realtime/ therefore gets the 404 failure here. The Firebase Realtime Database REST API
        // accepts those methods to write data.
        on("GET", "/realtime/(.*?)/?\\.json", this::realtime);
        on("GET", "/web/([\\w-]+)/(\\d+)", this::page);
        on("GET", "/img/(.+)\\.png", this::image);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String baseUrl() {
        return origin + "/api/v1/";
    }

    public String realtimeUrl() {
        return origin + "/realtime/";
    }

    /** Where the stand-in of Facebook's sign-in service answers what the SDK asks of facebook.com. */
    public String facebookUrl() {
        return origin + "/facebook";
    }

    public synchronized void reset() {
        store = new Store();
        gateway = ChargeGateway.UNPAID;
    }

    public synchronized void setChargeGateway(ChargeGateway g) {
        gateway = g;
    }

    /** The last code sent to this phone (as the app sent the phone), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = store.smsOutbox.size() - 1; i >= 0; i--) {
            if (store.smsOutbox.get(i)[0].equals(phone)) return store.smsOutbox.get(i)[1];
        }
        return null;
    }

    /** Every SMS sent since the last reset, oldest first: {phone, code}. */
    public synchronized List<String[]> smsOutbox() {
        return new ArrayList<>(store.smsOutbox);
    }

    public synchronized int openOnlineTransaction(int userId, int branchId, String merchant, List<Product> products) {
        return Wallet.open(store, userId, branchId, merchant, products);
    }

    public synchronized void cancelOnlineTransaction(int id) {
        Wallet.cancel(store, id);
    }

    public synchronized double balanceOf(int userId) {
        return store.user(userId).balance;
    }

    public synchronized int starsOf(int userId) {
        return store.user(userId).stars;
    }

    /** The event's day, yyyy-MM-dd. */
    public synchronized String eventDate(int eventId) {
        return store.events.get(eventId).get("date").getAsString();
    }

    public synchronized String passwordOf(int userId) {
        return store.user(userId).password;
    }

    public synchronized Integer userIdByPhone(String phone) {
        Store.User u = store.userByPhone(phone);
        return u == null ? null : u.id;
    }

    public synchronized void setAndroidVersion(String clientId, int v) {
        store.client(clientId).getAsJsonObject("version").addProperty("android", v);
    }

    // ---- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed request: its status and JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static Fail fail(int status, String message) {
        return new Fail(status, obj("message", message, "error", message));
    }

    /** A non-JSON answer; a 302's body is where it redirects. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Registers a route; a pattern not starting with "/" is under /api/v1/. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(pattern.startsWith("/") ? pattern : "/api/v1/" + pattern), h});
    }

    final class Req {
        final Matcher m;
        final Map<String, String> params = new HashMap<>();
        final JsonElement json;
        final String token;

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.m = m;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parse(ex.getRequestURI().getRawQuery());
            json = type.contains("json") && !body.isEmpty() ? JsonParser.parseString(body) : null;
            if (type.contains("form")) parse(body);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String g(int group) {
            return m.group(group);
        }

        int gi(int group) {
            return Integer.parseInt(m.group(group));
        }

        String p(String name) {
            return params.get(name);
        }

        <T> T body(Class<T> type) {
            T t = json == null ? null : GSON.fromJson(json, type);
            if (t == null) throw fail(422, "İstek gövdesi eksik.");
            return t;
        }

        Store.User userOrNull() {
            Store.Session s = token == null ? null : store.sessions.get(token);
            return s == null ? null : store.users.get(s.userId);
        }

        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw fail(401, "Oturum açmanız gerekiyor.");
            return u;
        }

        /** The signed-in user, who must be the one named by the path group. */
        Store.User self(int group) {
            Store.User u = user();
            if (!String.valueOf(u.id).equals(g(group))) throw fail(403, "Bu işlem için yetkiniz yok.");
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object out = null;
            boolean found = false;
            synchronized (this) {
                for (Object[] route : routes) {
                    Matcher m = ((Pattern) route[1]).matcher(ex.getRequestURI().getPath());
                    if (m.matches() && (route[0].equals(ex.getRequestMethod()) || route[0].equals("ANY"))) {
                        found = true;
                        out = ((Handler) route[2]).handle(new Req(ex, m));
                        break;
                    }
                }
            }
            if (!found) throw fail(404, "Bulunamadı.");
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                status = raw.status;
                type = raw.type;
                body = raw.body;
            } else {
                body = json(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            body = json(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = e instanceof NumberFormatException || e instanceof com.google.gson.JsonParseException ? 400 : 500;
            body = json(obj("message", "İstek işlenemedi.", "error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (status == 302) ex.getResponseHeaders().set("Location", new String(body, StandardCharsets.UTF_8));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Writes a value as JSON; seed paths under /web/ and /img/ get this server's origin. */
    String json(Object o) {
        return absolute(o instanceof JsonElement ? ((JsonElement) o).deepCopy() : GSON.toJsonTree(o)).toString();
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/web/") || s.startsWith("/img/")) return new com.google.gson.JsonPrimitive(origin + s);
        }
        return e;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    // ---- realtime tree, web pages, images

    private Object realtime(Req r) {
        // Query parameters such as shallow, orderBy, limitToFirst and auth are ignored, and the
        // whole subtree is returned as one JSON answer. Firebase's REST API filters or shallows
        // the read by these parameters, checks the auth token against its rules, and streams
        // changes as server-sent events when asked with Accept: text/event-stream.
        JsonElement node = store.realtime();
        for (String key : r.g(1).split("/")) {
            if (key.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? com.google.gson.JsonNull.INSTANCE : node;
    }

    private Object page(Req r) {
        JsonObject p = store.pages.getAsJsonObject(r.g(1));
        JsonObject owner = store.clients.containsKey(r.g(2)) ? store.clients.get(r.g(2)) : store.branches.get(r.gi(2));
        if (p == null || owner == null) throw fail(404, "Sayfa bulunamadı.");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(p.get("title").getAsString()).append("</title></head><body><h1>").append(p.get("title").getAsString())
                .append("</h1><h2>").append(owner.get("name").getAsString()).append("</h2><p>").append(p.get("text").getAsString()).append("</p>");
        for (Store.Session s : store.sessions.values()) {
            if (s.webToken.equals(r.p("token"))) html.append("<p>Hoş geldiniz, ").append(store.users.get(s.userId).name).append("</p>");
        }
        return new Raw(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A solid placeholder picture; a "WxH" part of the path gives its size. */
    private Object image(Req r) throws IOException {
        Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(r.g(1));
        int w = 400, h = 400;
        if (size.find()) {
            w = Math.min(2000, Integer.parseInt(size.group(1)));
            h = Math.min(2000, Integer.parseInt(size.group(2)));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((r.g(1).hashCode() & 0xff) / 255f, 0.45f, 0.75f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }
}
