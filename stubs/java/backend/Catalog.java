// Replacement of the app's backend for this build: clients, branches, announcements, events,
// favorites and the ticket basket.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class Catalog {
    private static final String[] TYPE_CODES = {"", "music", "food", "culture"};
    private static final String[] TYPE_NAMES = {"", "Müzik", "Yemek", "Kültür"};
    private static final String[] IMAGE_LOCATIONS = {"list_view", "list_featured_view", "detail_view", "homepage_featured_view"};
    private final Backend b;

    static final class BasketRequest {
        List<Line> tickets;
    }

    static final class Line {
        int id, quantity;
    }

    Catalog(Backend b) {
        this.b = b;
        b.on("GET", "clients/(\\w+)", r -> {
            JsonObject c = b.store.client(r.g(1)).deepCopy();
            c.remove("announcements");
            c.remove("version");
            return obj("data", c);
        });
        b.on("GET", "clients/(\\w+)/version", r -> b.store.client(r.g(1)).get("version"));
        b.on("GET", "clients/(\\w+)/branches", r -> obj("client_branches", branches(r.g(1))));
        b.on("GET", "clients/(\\w+)/branches/(\\d+)", r -> obj("client_branch", branch(r.g(1), r.gi(2), r.userOrNull())));
        b.on("GET", "clients/(\\w+)/announcements", r -> {
            List<JsonElement> list = new ArrayList<>();
            b.store.client(r.g(1)).getAsJsonArray("announcements").forEach(list::add);
            list.sort(Comparator.comparing((JsonElement a) -> a.getAsJsonObject().get("created_at").getAsString()).reversed());
            return list;
        });
        b.on("GET", "clients/(\\w+)/branches/(\\d+)/events", this::events);
        b.on("GET", "clients/(\\w+)/branches/(\\d+)/events/(\\d+)", r -> {
            JsonObject e = b.store.events.get(r.gi(3));
            branch(r.g(1), r.gi(2), null);
            if (e == null || e.get("branch").getAsInt() != r.gi(2)) throw fail(404, "Etkinlik bulunamadı.");
            return obj("client_event", event(e, r.userOrNull()));
        });
        b.on("GET", "favorites", r -> obj("client_events", favorites(r.user())));
        b.on("POST", "favorites", r -> {
            Store.User u = r.user();
            int id = eventId(r);
            if (!u.favorites.contains(id)) u.favorites.add(id);
            JsonArray answer = new JsonArray();
            answer.add(obj("client_events", favorites(u)));
            return answer;
        });
        b.on("DELETE", "favorites", r -> {
            Store.User u = r.user();
            u.favorites.remove(Integer.valueOf(eventId(r)));
            return obj("client_events", favorites(u));
        });
        b.on("POST", "basket", this::addToBasket);
    }

    private List<JsonObject> branches(String clientId) {
        b.store.client(clientId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject br : b.store.branches.values()) {
            if (br.get("client_id").getAsString().equals(clientId)) list.add(branchJson(br));
        }
        return list;
    }

    private JsonObject branchJson(JsonObject br) {
        JsonObject o = br.deepCopy();
        o.add("translation", obj("name", br.get("name").getAsString()));
        o.add("country", obj("name", "Türkiye", "code", "TR"));
        o.add("price_type", obj("name", "Türk Lirası", "currency_code", "TRY"));
        return o;
    }

    /** A branch of the client with its homepage-featured event, if it has one. */
    private JsonObject branch(String clientId, int id, Store.User u) {
        JsonObject br = b.store.branch(id);
        if (!br.get("client_id").getAsString().equals(clientId)) throw fail(404, "Şube bulunamadı.");
        JsonObject o = branchJson(br);
        for (JsonObject e : b.store.events.values()) {
            if (e.get("branch").getAsInt() == id && e.has("home_featured")) o.add("homepage_featured", event(e, u));
        }
        return o;
    }

    private Object events(Backend.Req r) {
        branch(r.g(1), r.gi(2), null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : sorted()) {
            if (e.get("branch").getAsInt() == r.gi(2) && (r.p("type") == null || e.get("type").getAsString().equals(r.p("type")))) {
                list.add(event(e, r.userOrNull()));
            }
        }
        return obj("client_events", list);
    }

    private List<JsonObject> sorted() {
        List<JsonObject> list = new ArrayList<>(b.store.events.values());
        list.sort(Comparator.comparing(e -> e.get("date").getAsString() + e.get("hour").getAsString()));
        return list;
    }

    private List<JsonObject> favorites(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : sorted()) if (u.favorites.contains(e.get("id").getAsInt())) list.add(event(e, u));
        return list;
    }

    private int eventId(Backend.Req r) {
        String id = r.p("client_event_id");
        if (id == null || !b.store.events.containsKey(Integer.parseInt(id))) throw fail(404, "Etkinlik bulunamadı.");
        return Integer.parseInt(id);
    }

    /** An event in the app's EventModel shape; is_favorited is for the caller (false without one). */
    private JsonObject event(JsonObject e, Store.User u) {
        int id = e.get("id").getAsInt();
        int type = e.get("type").getAsInt();
        String artist = e.get("artist").getAsString();
        String stage = e.get("stage").getAsString();
        String about = e.has("about") ? e.get("about").getAsString() : artist + ", " + stage + ".";
        JsonArray attachments = new JsonArray();
        for (int i = 0; i < IMAGE_LOCATIONS.length; i++) {
            attachments.add(obj("id", id * 10 + i, "type", obj("id", 1, "name", "image"), "attachment_location_id", i + 1,
                    "location", obj("id", i + 1, "name", IMAGE_LOCATIONS[i], "length", i == 0 ? "400x400" : "1200x675"),
                    "attachment_path", "/img/events", "attachment_file_name", id + ".png", "attachment_content_type", "image/png"));
        }
        JsonArray prices = new JsonArray();
        for (JsonElement p : e.getAsJsonArray("prices")) prices.add(price(p.getAsJsonObject()));
        return obj("id", id, "name", artist, "slug", "etkinlik-" + id, "code", "E" + id, "status", 1,
                "event_date", e.get("date").getAsString(), "event_hour", e.get("hour").getAsString(),
                "door_open", e.get("door").getAsString(), "close_hour", e.get("close").getAsString(),
                "is_allday", e.has("all_day") && e.get("all_day").getAsBoolean(),
                "featured_status", e.has("home_featured") ? 1 : 0, "homepage_featured_status", e.has("home_featured") ? 1 : 0,
                "list_featured_status", e.has("list_featured") ? 1 : 0, "short_description", about,
                "translation", obj("name", artist, "description", "<p>" + about + "</p><p>" + stage + ", kapı açılışı " + e.get("door").getAsString() + ".</p>"),
                "artist", obj("id", id, "name", artist), "venue", obj("translation", obj("name", stage)),
                "event_type", obj("id", type, "code", TYPE_CODES[type], "translation", obj("name", TYPE_NAMES[type])),
                "music_type", obj("id", type, "code", TYPE_CODES[type], "translation", obj("name", e.get("genre").getAsString())),
                "attachments", attachments, "prices", prices,
                "is_favorited", u != null && u.favorites.contains(id));
    }

    /** A ticket price in the app's TicketPricesModel shape, with the stock still for sale. */
    private JsonObject price(JsonObject p) {
        int id = p.get("id").getAsInt();
        int event = p.get("event").getAsInt();
        String name = p.get("name").getAsString();
        int stock = p.get("stock").getAsInt();
        int perUser = p.get("per_user").getAsInt();
        return obj("id", id, "ticket_price_group_id", id, "price_type_id", 1, "ticket_id", id, "price", p.get("price").getAsDouble(),
                "client_event_id", event, "available_stock", b.store.available(p), "max_stock", stock, "max_available_per_user", perUser,
                "ticket_price_group", obj("id", id, "name", name, "code", "G" + id),
                "price_type", obj("id", 1, "name", "Türk Lirası", "currency_code", "TRY"),
                "ticket", obj("id", id, "ticket_type_id", id, "stock", stock, "max_quantity", perUser, "client_event_id", event,
                        "start_time", p.get("start").getAsString(), "end_time", p.get("end").getAsString(),
                        "ticket_type", obj("id", id, "code", "T" + id, "name", name, "stock", String.valueOf(stock),
                                "client_branch_id", b.store.events.get(event).get("branch").getAsInt())));
    }

    /** Replaces the caller's basket: each price must be on sale, in stock and within the per-user limit. */
    private Object addToBasket(Backend.Req r) {
        Store.User u = r.user();
        BasketRequest q = r.body(BasketRequest.class);
        if (q.tickets == null || q.tickets.isEmpty()) throw fail(422, "Lütfen bilet seçiniz.");
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        for (Line l : q.tickets) {
            if (l.quantity < 1) throw fail(422, "Geçersiz bilet adedi.");
            lines.merge(l.id, l.quantity, Integer::sum);
        }
        Store.Basket old = b.store.baskets.remove(u.id);
        String now = Store.now(0);
        for (Map.Entry<Integer, Integer> l : lines.entrySet()) {
            JsonObject p = b.store.prices.get(l.getKey());
            String error = p == null ? "Bilet bulunamadı."
                    : now.compareTo(p.get("start").getAsString()) < 0 || now.compareTo(p.get("end").getAsString()) > 0 ? "Bu bilet için satış aktif değil."
                    : l.getValue() > p.get("per_user").getAsInt() ? "Kişi başı en fazla " + p.get("per_user").getAsInt() + " bilet alabilirsiniz."
                    : l.getValue() > b.store.available(p) ? "Yeterli bilet kalmadı." : null;
            if (error != null) {
                if (old != null) b.store.baskets.put(u.id, old);
                throw fail(p == null ? 404 : 422, error);
            }
        }
        Store.Basket basket = new Store.Basket(lines, Store.now(15 * 60 * 1000));
        b.store.baskets.put(u.id, basket);
        return basket(basket);
    }

    private JsonObject basket(Store.Basket basket) {
        JsonArray tickets = new JsonArray();
        double total = 0;
        for (Map.Entry<Integer, Integer> l : basket.lines.entrySet()) {
            JsonObject p = b.store.prices.get(l.getKey());
            total += p.get("price").getAsDouble() * l.getValue();
            tickets.add(obj("quantity", l.getValue(), "ticket_price", price(p)));
        }
        return obj("total_price", (int) Math.round(total), "expire_date", basket.expires, "is_expired", false, "basket_tickets", tickets);
    }
}
