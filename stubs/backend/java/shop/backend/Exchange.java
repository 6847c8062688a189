/*
 * Part of the shop-backend stand-in (see ShopBackend): one request as the handlers read it (path parameters,
 * headers, query, JSON body, the signed-in user).
 */
package shop.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Exchange {

    final RecordedRequest request;
    final Store store;
    final String path;
    Map<String, String> params;
    private final HttpUrl url;
    private JsonElement body;

    Exchange(RecordedRequest request, Store store) {
        this.request = request;
        this.store = store;
        this.url = HttpUrl.parse("https://" + ShopBackend.HOSTS[0] + request.getPath());
        this.path = url == null ? request.getPath() : url.encodedPath();
    }

    String param(String name) {
        return HttpUrl.parse("https://x/" + params.get(name)).pathSegments().get(0);
    }

    String query(String name) {
        return url == null ? null : url.queryParameter(name);
    }

    String header(String name) {
        return request.getHeader(name);
    }

    boolean flag(String header) {
        return "true".equalsIgnoreCase(header(header));
    }

    int number(String header, int otherwise) {
        try {
            return Integer.parseInt(header(header));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    JsonElement body() {
        if (body == null) {
            String text = request.getBody().clone().readUtf8();
            body = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }
        return body;
    }

    JsonObject bodyObject() {
        return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
    }

    /** The bearer token of the Authorization header, or null. */
    String token() {
        String auth = header("Authorization");
        if (auth == null) {
            return null;
        }
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
    }

    /** The signed-in user, or null for a guest (no token, or one that is not a live access token). */
    Store.User userOrNull() {
        return store.userForAccessToken(token());
    }

    /** The signed-in user; a guest gets 401, which the app answers by refreshing its token or logging out. */
    Store.User user() {
        Store.User user = userOrNull();
        if (user == null) {
            throw new Failure(401, "Please login to continue", null);
        }
        return user;
    }
}
