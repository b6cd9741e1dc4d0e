/*
 * STAND-IN: the offers feed (linkmydeals getOffers), which can't be had here. It answers from
 * offers.json with {"result": true, "offers": [...]} in the fields WE_Offers reads, each offer
 * with its "cities": the active offers, plus the no-longer-active ones where off_record=1; with
 * incremental=1 only those starting on or after last_extract (a date or Unix seconds). A missing
 * API_KEY gives "result": false. Each offer's url is a store page this server serves, its
 * smartLink a redirect to it. The app reaches it through CommonMethods.WS_HTTP = "http",
 * WS_DOMAIN_NAME = "127.0.0.1:PORT" and WS_PATH = "/offers/getOffers/".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Map;

public class OffersService extends OutsideService {

    private static final String[] FIELDS = {"lmd_id", "store", "offer text", "title", "code", "description",
            "categories", "featured", "url", "smartLink", "type", "offer", "offer value", "status", "start_date",
            "end_date", "cities"};

    private final JsonArray offers = seed("offers.json");

    public OffersService() {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/offers/getOffers/")) {
            feed(exchange);
            return;
        }
        String[] parts = path.split("/");
        JsonObject offer = null;
        for (JsonElement e : offers) {
            if (parts.length == 4 && e.getAsJsonObject().get("lmd_id").getAsString().equals(parts[3])) offer = e.getAsJsonObject();
        }
        if (offer == null || !(parts[2].equals("store") || parts[2].equals("go"))) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (parts[2].equals("go")) {
            exchange.getResponseHeaders().set("Location", origin(exchange) + "/offers/store/" + parts[3]);
            send(exchange, 302, "text/plain", new byte[0]);
        } else {
            String code = offer.get("code").getAsString();
            sendPage(exchange, offer.get("store").getAsString(), offer.get("title").getAsString(),
                    offer.get("offer text").getAsString(), code.isEmpty() ? "No code needed" : "Code: " + code,
                    offer.get("description").getAsString(), "Valid until " + offer.get("end_date").getAsString(),
                    "Cities: " + offer.get("cities").getAsString());
        }
    }

    private void feed(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        JsonObject body = new JsonObject();
        if (q.getOrDefault("API_KEY", "").isEmpty()) {
            body.addProperty("result", false);
            body.addProperty("error", "Invalid API_KEY");
            sendJson(exchange, 200, body);
            return;
        }
        LocalDate since = null;
        if ("1".equals(q.get("incremental"))) {
            String last = q.getOrDefault("last_extract", "");
            try {
                since = last.matches("\\d+") ? Instant.ofEpochSecond(Long.parseLong(last)).atZone(ZoneOffset.UTC).toLocalDate()
                        : LocalDate.parse(last);
            } catch (DateTimeParseException e) {
                body.addProperty("result", false);
                body.addProperty("error", "Invalid last_extract");
                sendJson(exchange, 200, body);
                return;
            }
        }
        boolean offRecord = "1".equals(q.get("off_record"));
        JsonArray list = new JsonArray();
        for (JsonElement e : offers) {
            JsonObject o = e.getAsJsonObject();
            boolean active = o.get("status").getAsString().equals("active");
            boolean fresh = since == null || !LocalDate.parse(o.get("start_date").getAsString()).isBefore(since);
            if ((active || offRecord) && fresh) list.add(offer(o, origin(exchange)));
        }
        body.addProperty("result", true);
        body.add("offers", list);
        sendJson(exchange, 200, body);
    }

    /** The offer in the feed's fields and order, its links on this server. */
    private static JsonObject offer(JsonObject o, String origin) {
        JsonObject out = new JsonObject();
        for (String field : FIELDS) {
            if (field.equals("url")) {
                out.addProperty("url", origin + "/offers/store/" + o.get("lmd_id").getAsString());
            } else if (field.equals("smartLink")) {
                out.addProperty("smartLink", origin + "/offers/go/" + o.get("lmd_id").getAsString());
            } else {
                out.add(field, o.get(field));
            }
        }
        return out;
    }
}
