/*
 * Part of the shop-backend stand-in (see ShopBackend): routes each request, by method and path, to the handler that
 * a domain class (Routes lists them) registered, and turns its answer or failure into the HTTP response.
 */
package shop.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Router extends Dispatcher {

    /** Computes the answer (a JsonElement, sent with 200) or throws {@link Failure}. */
    interface Handler {
        JsonElement answer(Exchange exchange);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.handler = handler;
            int n = 0;
            for (String part : parts) {
                n += part.startsWith("{") ? 0 : 1;
            }
            this.literals = n;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Failure> failures = new LinkedHashMap<>();
    private volatile Store store;

    Router(Store store) {
        this.store = store;
    }

    Router on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    Store store() {
        return store;
    }

    synchronized void reset(Store fresh) {
        failures.clear();
        store = fresh;
    }

    synchronized void fail(String path, int status, String errorType) {
        failures.put(path, new Failure(status, "The shop backend failed on purpose", errorType));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Exchange exchange = new Exchange(request, store);
        synchronized (this) {
            for (Map.Entry<String, Failure> failure : failures.entrySet()) {
                if (exchange.path.contains(failure.getKey())) {
                    return failure.getValue().response();
                }
            }
        }
        String[] path = exchange.path.substring(1).split("/", -1);
        Route best = null;
        Map<String, String> params = null;
        for (Route route : routes) {
            Map<String, String> match = route.match(request.getMethod(), path);
            if (match != null && (best == null || route.literals > best.literals)) {
                best = route;
                params = match;
            }
        }
        if (best == null) {
            return new Failure(404, "No such endpoint: " + request.getMethod() + " " + exchange.path, null).response();
        }
        exchange.params = params;
        try {
            JsonElement answer;
            synchronized (store) {
                answer = best.handler.answer(exchange);
            }
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(answer.toString());
        } catch (Failure failure) {
            return failure.response();
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            return new Failure(400, "Bad request: " + e, null).response();
        } catch (RuntimeException e) {
            return new Failure(500, "The shop backend stand-in failed: " + e, null).response();
        }
    }
}
