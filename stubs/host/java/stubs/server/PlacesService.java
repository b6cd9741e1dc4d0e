/*
 * STAND-IN: Google's place search (the Places web service's Nearby Search and Text Search, JSON
 * output), which can't be had here. It answers from places.json: nearby, the places within the
 * radius of the location; by text, those whose name, types and address hold every word of the
 * query (within the radius of a location where both are given); both narrowed by type, nearest
 * first, in Google's fields and statuses. The app reaches it through RestFullWSGoogle.BASE_URL set
 * to http://127.0.0.1:PORT/places/.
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

public class PlacesService extends OutsideService {

    private final JsonArray places = seed("places.json");

    public PlacesService() {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean nearby = path.equals("/places/nearbysearch/json");
        if (!nearby && !path.equals("/places/textsearch/json")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> q = query(exchange);
        JsonObject body = new JsonObject();
        body.add("html_attributions", new JsonArray());
        JsonArray results = new JsonArray();
        body.add("results", results);

        // Nearby Search narrows by keyword or name; the app's own nearby caller sends its text as input.
        String text = nearby ? firstOf(q, "keyword", "name", "input") : q.getOrDefault("query", "");
        String type = firstOf(q, "type", "types");
        String location = q.getOrDefault("location", "");
        double[] at = null;
        double radius = -1;
        boolean malformed = false;
        try {
            if (!location.isEmpty()) {
                String[] latLng = location.split(",");
                if (latLng.length != 2) throw new NumberFormatException(location);
                at = new double[]{Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])};
            }
            if (!q.getOrDefault("radius", "").isEmpty()) radius = Double.parseDouble(q.get("radius"));
        } catch (RuntimeException e) {
            malformed = true;
        }
        if (q.getOrDefault("key", "").isEmpty()) {
            body.addProperty("status", "REQUEST_DENIED");
            body.addProperty("error_message", "You must use an API key to authenticate each request.");
        } else if (malformed || (nearby ? at == null || radius < 0 : text.isEmpty())) {
            body.addProperty("status", "INVALID_REQUEST");
        } else {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                if (matches(p, text, type) && (at == null || radius < 0 || distance(p, at) <= radius)) found.add(p);
            }
            if (at != null) {
                double[] from = at;
                found.sort(Comparator.comparingDouble(p -> distance(p, from)));
            }
            for (JsonObject p : found) results.add(result(p, nearby));
            body.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        }
        sendJson(exchange, 200, body);
    }

    private static String firstOf(Map<String, String> q, String... names) {
        for (String name : names) {
            if (!q.getOrDefault(name, "").isEmpty()) return q.get(name);
        }
        return "";
    }

    /** Every word of the text in the name, types, address or city; a type among the place's types. */
    private static boolean matches(JsonObject p, String text, String type) {
        String hay = (p.get("name").getAsString() + " " + p.get("types") + " " + p.get("vicinity").getAsString()
                + " " + p.get("city").getAsString()).toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!hay.contains(word)) return false;
        }
        if (type.isEmpty()) return true;
        for (String t : type.split("\\|")) {
            for (JsonElement own : p.getAsJsonArray("types")) {
                if (own.getAsString().equalsIgnoreCase(t.trim())) return true;
            }
        }
        return false;
    }

    private static double distance(JsonObject p, double[] at) {
        return metres(at[0], at[1], p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
    }

    /** Nearby Search gives the short "vicinity"; Text Search the full "formatted_address". */
    private static JsonObject result(JsonObject p, boolean nearby) {
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject r = new JsonObject();
        r.add("geometry", geometry);
        r.add("name", p.get("name"));
        r.add("place_id", p.get("place_id"));
        r.add("rating", p.get("rating"));
        r.add("types", p.get("types"));
        if (nearby) {
            r.add("vicinity", p.get("vicinity"));
        } else {
            r.addProperty("formatted_address", p.get("vicinity").getAsString() + ", " + p.get("city").getAsString());
        }
        return r;
    }
}
