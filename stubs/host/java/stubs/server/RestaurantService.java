/*
 * STAND-IN: the restaurant directory's search API (Zomato v2.1 /search), which can't be had here.
 * It answers from restaurants.json: the restaurants whose name or cuisines hold the query "q",
 * within "radius" metres of "lat"/"lon", nearest first, in the fields WE_Zoomato reads. Each
 * restaurant's links (page, menu, photos, events, booking) and pictures point back at this server,
 * which serves them as plain pages and one-colour images. The app reaches it through
 * CommonMethods.WS_HTTPnew = "http" and WS_DOMAIN_NAMEnew = "127.0.0.1:PORT/restaurants/search?".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RestaurantService extends OutsideService {

    private final JsonArray restaurants = seed("restaurants.json");

    public RestaurantService() {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/restaurants/".length()).split("/");
        if (path.length == 1 && path[0].equals("search")) {
            search(exchange);
            return;
        }
        JsonObject r = null;
        for (JsonElement e : restaurants) {
            if (e.getAsJsonObject().get("id").getAsString().equals(path[0])) r = e.getAsJsonObject();
        }
        String section = path.length > 1 ? path[1] : "";
        if (r == null || path.length > 2 || (section.equals("book") && r.get("has_table_booking").getAsInt() == 0)) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (section.endsWith(".png")) {
            int width = section.equals("featured.png") ? 640 : 160;
            picture(exchange, r.get("id").getAsString(), width, width / 2);
        } else {
            String name = r.get("name").getAsString();
            sendPage(exchange, section.isEmpty() ? name : name + ": " + section,
                    r.get("address").getAsString(), "Cuisines: " + r.get("cuisines").getAsString(),
                    "Cost for two: Rs " + r.get("average_cost_for_two").getAsInt(),
                    "Rating: " + r.get("rating").getAsString() + " (" + r.get("votes").getAsInt() + " votes)");
        }
    }

    private void search(HttpExchange exchange) throws IOException {
        // Any user-key header passes, whatever its value: only a request with no key at all gets
        // the 403. The directory's real API rejects keys it does not recognise.
        if (exchange.getRequestHeaders().getFirst("user-key") == null) {
            sendJson(exchange, 403, error(403, "Forbidden", "Invalid API Key"));
            return;
        }
        Map<String, String> q = query(exchange);
        String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        double lat, lon, radius;
        try {
            boolean located = !q.getOrDefault("lat", "").isEmpty() && !q.getOrDefault("lon", "").isEmpty();
            lat = located ? Double.parseDouble(q.get("lat")) : Double.NaN;
            lon = located ? Double.parseDouble(q.get("lon")) : Double.NaN;
            radius = q.getOrDefault("radius", "").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(q.get("radius"));
        } catch (NumberFormatException e) {
            sendJson(exchange, 400, error(400, "Bad Request", "Invalid lat, lon or radius"));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : restaurants) {
            JsonObject r = e.getAsJsonObject();
            boolean named = (r.get("name").getAsString() + " " + r.get("cuisines").getAsString())
                    .toLowerCase(Locale.ROOT).contains(text);
            if (named && (Double.isNaN(lat) || distance(r, lat, lon) <= radius)) found.add(r);
        }
        if (!Double.isNaN(lat)) found.sort(Comparator.comparingDouble(r -> distance(r, lat, lon)));

        String origin = origin(exchange);
        JsonArray list = new JsonArray();
        for (JsonObject r : found) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("restaurant", restaurant(r, origin + "/restaurants/" + r.get("id").getAsString()));
            list.add(wrapper);
        }
        JsonObject body = new JsonObject();
        body.addProperty("results_found", found.size());
        // All matches come back in one answer, with results_start fixed at 0 and results_shown
        // equal to results_found. The start and count parameters are never read, unlike the
        // directory's real search, which pages its results.
        body.addProperty("results_start", 0);
        body.addProperty("results_shown", found.size());
        body.add("restaurants", list);
        sendJson(exchange, 200, body);
    }

    private static double distance(JsonObject r, double lat, double lon) {
        return metres(lat, lon, r.get("lat").getAsDouble(), r.get("lng").getAsDouble());
    }

    /** One restaurant in the directory's fields; book_url only where a table can be booked. */
    private static JsonObject restaurant(JsonObject r, String page) {
        JsonObject location = new JsonObject();
        location.add("address", r.get("address"));
        location.add("locality", r.get("locality"));
        location.add("city", r.get("city"));
        location.addProperty("latitude", r.get("lat").getAsString());
        location.addProperty("longitude", r.get("lng").getAsString());
        JsonObject rating = new JsonObject();
        rating.add("aggregate_rating", r.get("rating"));
        rating.add("votes", r.get("votes"));

        JsonObject out = new JsonObject();
        out.add("id", r.get("id"));
        out.add("name", r.get("name"));
        out.addProperty("url", page);
        out.add("location", location);
        out.add("cuisines", r.get("cuisines"));
        out.add("average_cost_for_two", r.get("average_cost_for_two"));
        out.addProperty("currency", "Rs.");
        out.addProperty("thumb", page + "/thumb.png");
        out.add("user_rating", rating);
        out.addProperty("photos_url", page + "/photos");
        out.addProperty("menu_url", page + "/menu");
        out.addProperty("featured_image", page + "/featured.png");
        out.add("has_online_delivery", r.get("has_online_delivery"));
        out.add("has_table_booking", r.get("has_table_booking"));
        if (r.get("has_table_booking").getAsInt() != 0) out.addProperty("book_url", page + "/book");
        out.addProperty("events_url", page + "/events");
        return out;
    }

    private static JsonObject error(int code, String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }
}
