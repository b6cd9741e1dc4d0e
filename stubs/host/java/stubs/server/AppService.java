/*
 * STAND-IN: the replacement for the app's own JSON web service (Constant.WS_URL), mounted at /ws/.
 * The app POSTs a flat JSON object (all values strings) to /ws/<endpoint>; each answer is computed
 * from the in-memory State and the request and sent as [{"result": ..., ...}]. A form-encoded body
 * or a query string is read the same way. The endpoints live in the *Api files, one per area.
 * GET /ws/page/terms and /ws/page/privacy serve the two pages web_link points at.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppService implements HttpHandler {

    /** One endpoint: the request's fields in, the object of element 0 out (without "result" when it succeeds). */
    interface Endpoint {
        Map<String, Object> answer(Req q);
    }

    /** The request's fields (every value as text) and the address the client used for this server. */
    static final class Req {
        final Map<String, String> f;
        final String origin;

        Req(Map<String, String> f, String origin) {
            this.f = f;
            this.origin = origin;
        }

        boolean has(String k) {
            return f.get(k) != null && !f.get(k).trim().isEmpty();
        }

        String need(String k) {
            if (!has(k)) throw State.fail(k + " is required");
            return f.get(k).trim();
        }

        String opt(String k, String otherwise) {
            return has(k) ? f.get(k).trim() : otherwise;
        }

        /** The first of these fields that is given (the app's screens may name a field either way). */
        String any(String... ks) {
            for (String k : ks) if (has(k)) return f.get(k).trim();
            throw State.fail(ks[0] + " is required");
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final State state;
    private final Map<String, Endpoint> routes = new HashMap<>();

    public AppService() {
        state = State.load();
        new AuthApi(state, routes);
        FeedApi feed = new FeedApi(state, routes);
        new SearchApi(state, routes);
        CommentApi comments = new CommentApi(state, routes);
        new EventApi(state, routes);
        new ProfileApi(state, routes);
        new NotificationApi(state, routes);
        new SettingsApi(state, routes);
        new OfferApi(state, routes);
        // Post likes and comment likes share one name (Constant.WE_action_like = WE_action_reply_like):
        // a body with the post's "key" likes the post, one with only a comment's "actionID" the comment.
        routes.put("action_reply_like", q -> q.has("key") || !q.has("actionID") ? feed.like(q) : comments.like(q));
    }

    /** The code last sent to this email or mobile, as its owner would read it on the phone. */
    public String lastCode(String emailOrMobile) {
        return state.lastCode(emailOrMobile);
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "success");
        m.putAll(State.map(kv));
        return m;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/ws/".length());
            if (name.startsWith("page/")) {
                page(exchange, name.substring("page/".length()));
                return;
            }
            if (name.startsWith("img/")) {
                OutsideService.picture(exchange, name, 96, 96);
                return;
            }
            Endpoint endpoint = routes.get(name);
            if (endpoint == null) {
                send(exchange, 404, "application/json", "[{\"result\":\"failure\",\"message\":\"No endpoint " + name + "\"}]");
                return;
            }
            Map<String, String> fields = new HashMap<>();
            read(exchange.getRequestURI().getRawQuery(), fields);
            read(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
            String host = exchange.getRequestHeaders().getFirst("Host");
            Req q = new Req(fields, "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()));
            Map<String, Object> body;
            synchronized (state) {
                try {
                    body = endpoint.answer(q);
                } catch (State.Fail f) {
                    body = State.map("result", f.result, "message", f.getMessage());
                }
            }
            System.out.println("ws " + name + " " + fields + " -> " + body.get("result"));
            // pictures are served by this server: "{origin}" in the state stands for its address
            send(exchange, 200, "application/json", GSON.toJson(Collections.singletonList(body)).replace("{origin}", q.origin));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** A JSON object, or form fields; JSON null drops the field, as org.json's put(k, null) does. */
    private static void read(String text, Map<String, String> into) throws IOException {
        if (text == null || text.trim().isEmpty()) return;
        String t = text.trim();
        if (!t.startsWith("{") && t.contains("%7B")) t = URLDecoder.decode(t, "UTF-8").trim();
        if (t.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(t).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return;
        }
        for (String pair : t.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void page(HttpExchange exchange, String which) throws IOException {
        JsonObject page = state.pages.get(which);
        if (page == null) {
            send(exchange, 404, "text/plain", "no such page");
            return;
        }
        OutsideService.sendPage(exchange, page.get("title").getAsString(), page.get("text").getAsString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        OutsideService.send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }
}
