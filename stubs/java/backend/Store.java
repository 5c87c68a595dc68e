// Replacement of the app's backend for this build: the in-memory state, loaded from /seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject pages;
    final JsonArray facebookAccounts;
    final Map<String, JsonObject> clients = new LinkedHashMap<>();
    final Map<Integer, JsonObject> branches = new LinkedHashMap<>();
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    final Map<Integer, JsonObject> prices = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, LoginCode> loginCodes = new HashMap<>();
    final Map<String, String> verificationCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<Integer, Basket> baskets = new HashMap<>();
    final Map<Integer, Secure3d> secure3d = new HashMap<>();
    final List<String[]> smsOutbox = new ArrayList<>();
    int nextId = 5000;

    Store() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json is not on the class path", e);
        }
        pages = seed.getAsJsonObject("pages");
        facebookAccounts = seed.getAsJsonArray("facebook_accounts");
        for (JsonElement c : seed.getAsJsonArray("clients")) {
            clients.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement b : seed.getAsJsonArray("branches")) {
            branches.put(b.getAsJsonObject().get("id").getAsInt(), b.getAsJsonObject());
        }
        // The seed counts event and sale days from today, so its festival always lies ahead.
        LocalDate today = LocalDate.now();
        for (JsonElement el : seed.getAsJsonArray("events")) {
            JsonObject e = el.getAsJsonObject();
            e.addProperty("date", today.plusDays(e.get("day").getAsInt()).toString());
            events.put(e.get("id").getAsInt(), e);
            for (JsonElement p : e.getAsJsonArray("prices")) {
                JsonObject price = p.getAsJsonObject();
                price.addProperty("event", e.get("id").getAsInt());
                price.addProperty("start", today.plusDays(price.has("start") ? price.get("start").getAsInt() : -30) + " 00:00:00");
                price.addProperty("end", e.get("date").getAsString() + " " + e.get("hour").getAsString() + ":00");
                if (!price.has("sold")) price.addProperty("sold", 0);
                prices.put(price.get("id").getAsInt(), price);
            }
        }
        List<User> seedUsers = Backend.GSON.fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType());
        for (User u : seedUsers) users.put(u.id, u);
        txns.addAll(Backend.GSON.fromJson(seed.get("transactions"), new TypeToken<List<Txn>>() {}.getType()));
        for (User u : users.values()) nextId = Math.max(nextId, u.id + 1);
        for (Txn t : txns) nextId = Math.max(nextId, t.id + 1);
    }

    static final class User {
        int id;
        List<String> clients = new ArrayList<>();
        String name, email, phone_number, password, gender, birthday, fb_token, device_uid, push_id;
        double balance;
        int stars;
        List<Integer> favorites = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        transient String barcode;
    }

    static final class Card {
        String token, name, holder, masked, association, expire;
    }

    /** A row of the user's history; an online transaction opened by a cashier is "pending" until it ends. */
    static final class Txn {
        int id, user, transaction_type = 1, payment_type, source, stars, branch;
        double amount;
        String type, merchant, description, card_name, card, at, status = "success";
        List<Backend.Product> products = new ArrayList<>();
    }

    static final class Session {
        final int userId;
        final String webToken = token();

        Session(int userId) {
            this.userId = userId;
        }
    }

    static final class LoginCode {
        final int userId;
        final String code;

        LoginCode(int userId, String code) {
            this.userId = userId;
            this.code = code;
        }
    }

    static final class Basket {
        final Map<Integer, Integer> lines;
        final String expires;

        Basket(Map<Integer, Integer> lines, String expires) {
            this.lines = lines;
            this.expires = expires;
        }
    }

    /** A card charge waiting for its 3-D Secure page; txnId 0 means a balance top-up. */
    static final class Secure3d {
        int id, userId, txnId, branchId;
        double amount;
        Card card;
        boolean done;
    }

    // ---- helpers shared by the handlers

    static String token() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 32; i++) s.append(Integer.toHexString(RANDOM.nextInt(16)));
        return s.toString();
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + plusMillis));
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    String sms(String phone, int length) {
        String code = digits(length);
        System.out.println("[sms] to " + phone + ": " + code);
        smsOutbox.add(new String[]{phone, code});
        return code;
    }

    String login(User u) {
        String t = token();
        sessions.put(t, new Session(u.id));
        return t;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone_number)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw Backend.fail(404, "Kullanıcı bulunamadı.");
        return u;
    }

    JsonObject client(String id) {
        JsonObject c = clients.get(id);
        if (c == null) throw Backend.fail(404, "Müşteri bulunamadı.");
        return c;
    }

    JsonObject branch(int id) {
        JsonObject b = branches.get(id);
        if (b == null) throw Backend.fail(404, "Şube bulunamadı.");
        return b;
    }

    Txn txn(User u, int id) {
        for (Txn t : txns) if (t.id == id && t.user == u.id) return t;
        throw Backend.fail(404, "İşlem bulunamadı.");
    }

    Txn pending(User u, long id) {
        for (Txn t : txns) {
            if (t.id == id && t.user == u.id) {
                if (!"pending".equals(t.status)) throw Backend.fail(409, "Bu işlem artık açık değil.");
                return t;
            }
        }
        throw Backend.fail(404, "İşlem bulunamadı.");
    }

    Card card(User u, String token) {
        for (Card c : u.cards) if (c.token.equals(token)) return c;
        throw Backend.fail(404, "Kart bulunamadı.");
    }

    /** Tickets of a price still for sale: stock less those sold and those held in unexpired baskets. */
    int available(JsonObject price) {
        int held = 0;
        String now = now(0);
        for (Basket b : baskets.values()) {
            if (b.expires.compareTo(now) > 0) held += b.lines.getOrDefault(price.get("id").getAsInt(), 0);
        }
        return price.get("stock").getAsInt() - price.get("sold").getAsInt() - held;
    }

    JsonObject realtime() {
        JsonObject tree = new JsonObject();
        JsonObject all = new JsonObject();
        for (User u : users.values()) {
            boolean open = false;
            for (Txn t : txns) open |= t.user == u.id && "pending".equals(t.status);
            JsonObject node = new JsonObject();
            node.addProperty("transaction", open);
            all.add(String.valueOf(u.id), node);
        }
        tree.add("users", all);
        return tree;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
