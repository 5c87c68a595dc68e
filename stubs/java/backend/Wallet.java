// Replacement of the app's backend for this build: balance, history, cards, top-ups, QR code,
// online transactions opened by a cashier, and the 3-D Secure page of card payments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class Wallet {
    private static final int PAGE_SIZE = 10;
    private final Backend b;

    static final class NewCard {
        String card_alias, card_holdername, card_number, card_expire_month, card_expire_year;
        int terms;
    }

    static final class Pay {
        String card_token;
        int branch_id;
        long transaction_id;
        double amount;
    }

    static final class Cashier {
        int user_id, branch_id;
        String merchant;
        List<Backend.Product> products;
    }

    Wallet(Backend b) {
        this.b = b;
        b.on("GET", "balances", r -> {
            Store.User u = r.user();
            return obj("amount", Store.money(u.balance), "star_total", String.valueOf(u.stars));
        });
        b.on("GET", "users/(\\d+)/transactions", r -> page(r, false));
        b.on("GET", "users/(\\d+)/star-transactions", r -> page(r, true));
        b.on("GET", "users/(\\d+)/transaction/(\\d+)", r -> obj("transaction_products", products(b.store.txn(r.self(1), r.gi(2)))));
        b.on("GET", "users/barcode", r -> {
            Store.User u = r.user();
            u.barcode = Store.digits(12);
            return obj("barcode", u.barcode);
        });
        b.on("GET", "cards", r -> {
            JsonArray cards = new JsonArray();
            for (Store.Card c : r.user().cards) {
                cards.add(obj("token", c.token, "name", c.name, "card_number", c.masked, "association", c.association));
            }
            return obj("data", cards);
        });
        b.on("POST", "cards", this::addCard);
        b.on("DELETE", "cards/([^/]+)", r -> {
            Store.User u = r.user();
            u.cards.remove(b.store.card(u, r.g(1)));
            return obj("message", "Kartınız silindi.");
        });
        b.on("POST", "payments", this::topUp);
        b.on("POST", "pay-online-transaction", this::payByCard);
        b.on("POST", "pay-online-with-balance", this::payByBalance);
        b.on("GET", "users/(\\d+)/check-transactions-online", r -> {
            Store.User u = r.self(1);
            for (Store.Txn t : b.store.txns) {
                if (t.user == u.id && "pending".equals(t.status)) {
                    return obj("status", "success", "transaction", txn(t), "transaction_products", products(t));
                }
            }
            return obj("status", "none");
        });
        b.on("GET", "users/(\\d+)/reject-online-transaction/(\\d+)", r -> {
            b.store.pending(r.self(1), r.gi(2)).status = "rejected";
            return obj("message", "İşlem reddedildi.");
        });
        b.on("GET", "users/(\\d+)/check-online-transaction-result/(\\d+)", r -> {
            Store.Txn t = b.store.txn(r.self(1), r.gi(2));
            return obj("status", t.status, "transaction_earned_star", String.valueOf("success".equals(t.status) ? t.stars : 0));
        });
        b.on("ANY", "payments/callback/(\\d+)", this::callback);
        b.on("POST", "/cashier/transactions", r -> {
            Cashier q = r.body(Cashier.class);
            return obj("id", open(b.store, q.user_id, q.branch_id, q.merchant, q.products), "status", "pending");
        });
        b.on("POST", "/cashier/transactions/(\\d+)/cancel", r -> {
            cancel(b.store, r.gi(1));
            return obj("id", r.gi(1), "status", "canceled");
        });
    }

    /** A page of the user's finished rows, newest first; star pages hold only rows with stars. */
    private Object page(Backend.Req r, boolean stars) {
        Store.User u = r.self(1);
        int page = r.p("page") == null ? 1 : Integer.parseInt(r.p("page"));
        List<Store.Txn> rows = new ArrayList<>();
        for (Store.Txn t : b.store.txns) {
            if (t.user == u.id && "success".equals(t.status) && (!stars || t.stars != 0)) rows.add(t);
        }
        rows.sort(Comparator.comparing((Store.Txn t) -> t.at).thenComparing(t -> t.id).reversed());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * PAGE_SIZE); i++) data.add(txn(rows.get(i)));
        return obj("data", data);
    }

    /** A row in the app's Transaction shape. */
    private static JsonObject txn(Store.Txn t) {
        boolean purchase = "Transaction".equals(t.type);
        return obj("id", t.id, "status", t.status, "type", t.type, "transaction_type", t.transaction_type, "payment_type", t.payment_type,
                "transactinon_source_id", t.source, "total_amount", Store.money(t.amount), "total_star", String.valueOf(t.stars),
                "created_at", t.at, "description", t.description, "merchant", obj("name", t.merchant),
                purchase ? "online_payment_card_name" : "card_name", t.card_name, purchase ? "online_payment_card" : "card_masked", t.card);
    }

    private static JsonArray products(Store.Txn t) {
        JsonArray list = new JsonArray();
        for (Backend.Product p : t.products) {
            list.add(obj("quantity", p.quantity, "star_total", String.valueOf(p.star == null ? 0 : p.star * p.quantity),
                    "price", Store.money(p.price), "products", obj("name", p.name)));
        }
        return list;
    }

    private Object addCard(Backend.Req r) {
        Store.User u = r.user();
        NewCard q = r.body(NewCard.class);
        if (q.terms != 1) throw fail(422, "Kart saklama koşullarını kabul etmeniz gerekiyor.");
        String number = q.card_number == null ? "" : q.card_number.replaceAll("[ -]", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) throw fail(422, "Kart numarası geçersiz.");
        String association = switch (number.charAt(0)) {
            case '4' -> "visa";
            case '2', '5' -> "master_card";
            case '3' -> "amex";
            case '9' -> "troy";
            default -> throw fail(422, "Bu kart türü desteklenmiyor.");
        };
        YearMonth expiry;
        try {
            expiry = YearMonth.of(Integer.parseInt(q.card_expire_year), Integer.parseInt(q.card_expire_month));
        } catch (RuntimeException e) {
            throw fail(422, "Son kullanma tarihi geçersiz.");
        }
        if (expiry.isBefore(YearMonth.now())) throw fail(422, "Kartınızın son kullanma tarihi geçmiş.");
        if (q.card_holdername == null || q.card_holdername.isBlank()) throw fail(422, "Kart sahibinin adı gerekli.");
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) masked.append(' ');
            masked.append(i < 6 || i >= number.length() - 4 ? number.charAt(i) : '*');
        }
        Store.Card c = new Store.Card();
        c.token = "crd-" + Store.token().substring(0, 12);
        c.name = q.card_alias == null || q.card_alias.isBlank() ? q.card_holdername : q.card_alias;
        c.holder = q.card_holdername;
        c.masked = masked.toString();
        c.association = association;
        c.expire = String.format("%02d/%d", expiry.getMonthValue(), expiry.getYear());
        u.cards.add(c);
        return obj("message", "Kartınız kaydedildi.", "token", c.token);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** payments: a balance top-up charged to a stored card through the gateway. */
    private Object topUp(Backend.Req r) {
        Store.User u = r.user();
        Pay q = r.body(Pay.class);
        if (!(q.amount > 0)) throw fail(422, "Geçersiz tutar.");
        return charge(u, b.store.card(u, q.card_token), q.amount, null, q.branch_id);
    }

    private Object payByCard(Backend.Req r) {
        Store.User u = r.user();
        Pay q = r.body(Pay.class);
        Store.Txn t = b.store.pending(u, q.transaction_id);
        return charge(u, b.store.card(u, q.card_token), t.amount, t, q.branch_id);
    }

    private Object payByBalance(Backend.Req r) {
        Store.User u = r.user();
        Store.Txn t = b.store.pending(u, r.body(Pay.class).transaction_id);
        if (u.balance < t.amount) throw fail(402, "Bakiyeniz yetersiz.");
        u.balance -= t.amount;
        complete(u, t, 1, null);
        return obj("message", "Ödemeniz bakiyenizden alındı.");
    }

    /** Asks the gateway; paid now ends the payment, 3-D Secure answers the verification page (Base64). */
    private Object charge(Store.User u, Store.Card card, double amount, Store.Txn t, int branchId) {
        ChargeGateway.Answer a = b.gateway.charge(u.id, card.token, amount);
        if (a.paid) return obj("message", finish(u, card, amount, t, branchId));
        if (!a.needs3ds) throw fail(402, a.message);
        Store.Secure3d s = new Store.Secure3d();
        s.id = b.store.nextId++;
        s.userId = u.id;
        s.txnId = t == null ? 0 : t.id;
        s.branchId = branchId;
        s.amount = amount;
        s.card = card;
        b.store.secure3d.put(s.id, s);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>3-D Secure</title></head><body>"
                + "<h2>3-D Secure Doğrulama</h2><p>Kart: " + card.masked + "<br>Tutar: " + Store.money(amount) + " TL</p>"
                + "<form method=\"post\" action=\"" + b.baseUrl() + "payments/callback/" + s.id + "\">"
                + "<button name=\"action\" value=\"approve\">Onayla</button> <button name=\"action\" value=\"cancel\">İptal</button>"
                + "</form></body></html>";
        return obj("html", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
    }

    /** The 3-D Secure page's form target: answers {"success","message"} as plain JSON, which the app reads. */
    private Object callback(Backend.Req r) {
        Store.Secure3d s = b.store.secure3d.get(r.gi(1));
        JsonObject answer;
        if (s == null || s.done) {
            answer = obj("success", false, "message", "Bu doğrulama geçersiz ya da tamamlanmış.");
        } else if (!"approve".equals(r.p("action"))) {
            s.done = true;
            answer = obj("success", false, "message", "3-D Secure doğrulaması başarısız oldu.");
        } else {
            s.done = true;
            Store.User u = b.store.user(s.userId);
            Store.Txn t = null;
            for (Store.Txn x : b.store.txns) if (x.id == s.txnId && "pending".equals(x.status)) t = x;
            answer = s.txnId != 0 && t == null
                    ? obj("success", false, "message", "Bu işlem artık açık değil.")
                    : obj("success", true, "message", finish(u, s.card, s.amount, t, s.branchId));
        }
        return answer;
    }

    /** Ends a paid card charge: credits a top-up, or completes the online transaction. */
    private String finish(Store.User u, Store.Card card, double amount, Store.Txn t, int branchId) {
        if (t != null) {
            complete(u, t, 2, card);
            return "Ödemeniz kartınızdan alındı.";
        }
        Store.Txn p = new Store.Txn();
        p.id = b.store.nextId++;
        p.user = u.id;
        p.type = "Payment";
        p.amount = amount;
        p.branch = branchId;
        JsonObject branch = b.store.branches.get(branchId);
        p.merchant = branch != null ? branch.get("name").getAsString() : "Mobil Cüzdan";
        p.card_name = card.name;
        p.card = card.masked;
        p.at = Store.now(0);
        b.store.txns.add(p);
        u.balance += amount;
        return "Bakiyenize " + Store.money(amount) + " TL yüklendi.";
    }

    private static void complete(Store.User u, Store.Txn t, int paymentType, Store.Card card) {
        t.status = "success";
        t.payment_type = paymentType;
        t.at = Store.now(0);
        if (card != null) {
            t.card_name = card.name;
            t.card = card.masked;
        }
        u.stars += t.stars;
    }

    /** The cashier opens a transaction; a product without star earns 1 star per the client's tl_per_star TL of its unit price. */
    static int open(Store s, int userId, int branchId, String merchant, List<Backend.Product> products) {
        Store.User u = s.user(userId);
        JsonObject branch = s.branch(branchId);
        if (products == null || products.isEmpty()) throw fail(422, "Ürün listesi boş.");
        for (Store.Txn t : s.txns) if (t.user == userId && "pending".equals(t.status)) throw fail(409, "Kullanıcının açık bir işlemi var.");
        int perStar = s.client(branch.get("client_id").getAsString()).get("tl_per_star").getAsInt();
        Store.Txn t = new Store.Txn();
        for (Backend.Product p : products) {
            if (p.name == null || p.name.isBlank() || p.quantity < 1 || p.price < 0) throw fail(422, "Geçersiz ürün.");
            Backend.Product line = new Backend.Product(p.name, p.price, p.quantity, p.star != null ? p.star : (int) (p.price / perStar));
            t.amount += line.price * line.quantity;
            t.stars += line.star * line.quantity;
            t.products.add(line);
        }
        t.id = s.nextId++;
        t.user = u.id;
        t.type = "Transaction";
        t.branch = branchId;
        t.merchant = merchant == null || merchant.isBlank() ? branch.get("name").getAsString() : merchant;
        t.status = "pending";
        t.at = Store.now(0);
        s.txns.add(t);
        return t.id;
    }

    static void cancel(Store s, int id) {
        for (Store.Txn t : s.txns) {
            if (t.id == id) {
                if (!"pending".equals(t.status)) throw fail(409, "Bu işlem artık açık değil.");
                t.status = "canceled";
                return;
            }
        }
        throw fail(404, "İşlem bulunamadı.");
    }
}
