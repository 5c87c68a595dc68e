// Replacement of the app's backend for this build: sign-up, sign-in by SMS code, profile.
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class Accounts {
    private final Backend b;

    /** Body of global-users/register, users and users/facebook. */
    static final class NewUser {
        String first_name, last_name, name, phone_number, email, gender, birthday, device_uid, push_id, password, fb_token;
        int client_id;
    }

    static final class Update {
        String name, password, old_password, phone_number, email, gender, birthday;
    }

    Accounts(Backend b) {
        this.b = b;
        b.on("POST", "global-users/register", this::register);
        b.on("POST", "global-users/login", this::login);
        b.on("POST", "global-users/login-code", this::loginCode);
        b.on("POST", "users", this::created);
        b.on("POST", "users/facebook", this::created);
        b.on("POST", "users/facebook/check-user", this::facebook);
        b.on("POST", "users/forgot", this::forgot);
        b.on("POST", "clients/users/send-verification-code", this::sendCode);
        b.on("POST", "clients/users/verify-code", this::verifyCode);
        b.on("GET", "users/me", r -> me(r.user(), r.token));
        b.on("PUT", "users/me", this::update);
    }

    /** A new user of the request's client; a phone or e-mail already used answers 422 with errors. */
    private Store.User create(NewUser q) {
        Store s = b.store;
        s.client(String.valueOf(q.client_id));
        if (q.phone_number == null || q.phone_number.isBlank()) throw fail(422, "Telefon numarası gerekli.");
        JsonObject errors = new JsonObject();
        if (s.userByPhone(q.phone_number) != null) errors.add("phone_number", Store.strings("Bu telefon numarası kullanılıyor."));
        if (q.email != null && !q.email.isBlank() && s.userByEmail(q.email) != null) errors.add("email", Store.strings("Bu e-posta adresi kullanılıyor."));
        if (errors.size() > 0) throw new Backend.Fail(422, obj("message", "E-posta adresi veya telefon numarası kullanılıyor.", "error", "E-posta adresi veya telefon numarası kullanılıyor.", "errors", errors));
        Store.User u = new Store.User();
        u.id = s.nextId++;
        u.clients.add(String.valueOf(q.client_id));
        u.name = q.name != null ? q.name : ((q.first_name == null ? "" : q.first_name) + " " + (q.last_name == null ? "" : q.last_name)).trim();
        u.phone_number = q.phone_number;
        u.email = q.email;
        u.gender = q.gender;
        u.birthday = q.birthday;
        u.device_uid = q.device_uid;
        u.push_id = q.push_id;
        u.password = q.password;
        u.fb_token = q.fb_token;
        s.users.put(u.id, u);
        return u;
    }

    private Object register(Backend.Req r) {
        return loginToken(create(r.body(NewUser.class)));
    }

    /** Sends a 6-digit code to the user's phone and answers the token that the code goes with. */
    private Object loginToken(Store.User u) {
        String token = Store.token();
        b.store.loginCodes.put(token, new Store.LoginCode(u.id, b.store.sms(u.phone_number, 6)));
        return obj("data", obj("login_token", token));
    }

    private Object login(Backend.Req r) {
        Store.User u = b.store.userByPhone(r.p("phone_number"));
        if (u == null || !u.clients.contains(r.p("client_id"))) throw fail(404, "Bu numaraya ait kullanıcı bulunamadı.");
        return loginToken(u);
    }

    private Object loginCode(Backend.Req r) {
        Store.LoginCode c = b.store.loginCodes.get(String.valueOf(r.p("login_token")));
        if (c == null || !c.code.equals(r.p("code"))) throw fail(422, "Doğrulama kodu hatalı.");
        b.store.loginCodes.remove(r.p("login_token"));
        Store.User u = b.store.users.get(c.userId);
        return obj("data", me(u, b.store.login(u)));
    }

    /** users and users/facebook (the older sign-up after a verified phone): 201 with a session. */
    private Object created(Backend.Req r) {
        NewUser q = r.body(NewUser.class);
        if (!b.store.verifiedPhones.contains(q.phone_number)) throw fail(422, "Telefon numarası doğrulanmamış.");
        Store.User u = create(q);
        b.store.verifiedPhones.remove(q.phone_number);
        JsonObject answer = me(u, b.store.login(u));
        return new Backend.Raw(201, "application/json; charset=utf-8", b.json(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object facebook(Backend.Req r) {
        for (Store.User u : b.store.users.values()) {
            if (u.fb_token != null && u.fb_token.equals(r.p("fb_token"))) return me(u, b.store.login(u));
        }
        throw fail(404, "Bu Facebook hesabına bağlı kullanıcı yok.");
    }

    /** Sends a new password by SMS to the user found by phone or e-mail. */
    private Object forgot(Backend.Req r) {
        Store.User u = b.store.userByPhone(r.p("phone_number"));
        if (u == null) u = b.store.userByEmail(r.p("email"));
        if (u == null) throw fail(404, "Bu telefon numarası veya e-posta adresine ait kullanıcı bulunamadı.");
        u.password = b.store.sms(u.phone_number, 6);
        return obj("message", "Yeni şifreniz SMS ile gönderildi.");
    }

    private Object sendCode(Backend.Req r) {
        String phone = r.p("phone_number");
        if (phone == null || phone.isBlank()) throw fail(422, "Telefon numarası gerekli.");
        b.store.verificationCodes.put(b.store.sms(phone, 4), phone);
        return obj("message", "Doğrulama kodu gönderildi.");
    }

    private Object verifyCode(Backend.Req r) {
        String phone = b.store.verificationCodes.remove(String.valueOf(r.p("code")));
        if (phone == null) throw fail(422, "Doğrulama kodu hatalı.");
        b.store.verifiedPhones.add(phone);
        return obj("message", "Telefon numaranız doğrulandı.");
    }

    /** LoginResponse: the session token and the user. */
    JsonObject me(Store.User u, String token) {
        Store.Session s = b.store.sessions.get(token);
        return obj("token", token, "user", obj("id", u.id, "name", u.name, "email", u.email, "phone_number", u.phone_number,
                "web_token", s == null ? null : s.webToken, "device_uid", u.device_uid, "birthday", u.birthday, "gender", u.gender,
                "push_id", u.push_id, "client_id", Integer.parseInt(u.clients.get(0))));
    }

    private Object update(Backend.Req r) {
        Store.User u = r.user();
        Update q = r.body(Update.class);
        if (q.password != null) {
            if (u.password == null || !u.password.equals(q.old_password)) throw fail(422, "Mevcut şifreniz hatalı.");
            if (q.password.length() < 6) throw fail(422, "Yeni şifreniz en az 6 karakter olmalı.");
        }
        Store.User other = b.store.userByEmail(q.email);
        if (other != null && other != u) throw fail(422, "Bu e-posta adresi başka bir kullanıcı tarafından kullanılıyor.");
        if (q.phone_number != null && !q.phone_number.equals(u.phone_number)) {
            other = b.store.userByPhone(q.phone_number);
            if (other != null) throw fail(422, "Bu telefon numarası başka bir kullanıcı tarafından kullanılıyor.");
            if (!b.store.verifiedPhones.remove(q.phone_number)) throw fail(422, "Yeni telefon numaranız doğrulanmamış.");
            u.phone_number = q.phone_number;
        }
        if (q.password != null) u.password = q.password;
        if (q.name != null) u.name = q.name;
        if (q.email != null) u.email = q.email;
        if (q.gender != null) u.gender = q.gender;
        if (q.birthday != null) u.birthday = q.birthday;
        return me(u, r.token);
    }
}
