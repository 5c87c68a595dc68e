// Stand-in for Facebook's sign-in service (a host these machines lack), part of the backend replacement:
// the login dialog's answer when the user accepts, and the Graph API's `me`, for the seed's Facebook
// accounts. The start and the tests point the Facebook SDK's requests to facebook.com here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class Facebook {
    private final Backend b;

    Facebook(Backend b) {
        this.b = b;
        b.on("POST", "/facebook/v[\\d.]+/dialog/oauth", this::login);
        b.on("ANY", "/facebook/v[\\d.]+/me", this::me);
        b.on("ANY", "/facebook/.*", r -> {
            throw graphError(400, "Unsupported request.", "GraphMethodException", 100);
        });
    }

    private JsonObject account(String token) {
        for (JsonElement a : b.store.facebookAccounts) {
            if (a.getAsJsonObject().get("token").getAsString().equals(token)) return a.getAsJsonObject();
        }
        return null;
    }

    /** The user signs in to the account named by its token and accepts: a redirect to the app with the token. */
    private Object login(Backend.Req r) {
        JsonObject a = account(r.p("account"));
        if (a == null) throw fail(401, "Facebook hesabı bulunamadı.");
        String signedRequest = "stand-in." + Base64.getEncoder().encodeToString(obj("user_id", a.get("id").getAsString()).toString().getBytes(StandardCharsets.UTF_8));
        String location = r.p("redirect_uri") + "#access_token=" + encode(a.get("token").getAsString()) + "&expires_in=5184000"
                + "&granted_scopes=" + encode(r.p("scope")) + "&signed_request=" + encode(signedRequest)
                + (r.p("state") == null ? "" : "&state=" + encode(r.p("state")));
        return new Backend.Raw(302, "text/plain; charset=utf-8", location.getBytes(StandardCharsets.UTF_8));
    }

    /** The access token's account, with the fields asked for. */
    private Object me(Backend.Req r) {
        JsonObject a = account(r.p("access_token"));
        if (a == null) throw graphError(400, "Invalid OAuth access token.", "OAuthException", 190);
        JsonObject answer = new JsonObject();
        for (String field : (r.p("fields") == null ? "id,name" : r.p("fields")).split(",")) {
            if (a.has(field) && !field.equals("token")) answer.add(field, a.get(field));
        }
        return answer;
    }

    private static Backend.Fail graphError(int status, String message, String type, int code) {
        return new Backend.Fail(status, obj("error", obj("message", message, "type", type, "code", code)));
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
