/*
 * STAND-IN (part of the app's web service replacement, see AppService): the cities and each city's
 * coupons (get_coupon_api).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OfferApi {

    private final State s;

    OfferApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("city", this::cities);
        r.put("get_coupon_api", this::coupons);
    }

    private Map<String, Object> cities(Req q) {
        List<Object> out = new ArrayList<>();
        for (String c : s.cities.keySet()) out.add(State.map("city", c, "offer_count", String.valueOf(valid(c).size())));
        return AppService.ok("city", out);
    }

    /** The city's active coupons not yet past their end date, each with its city in "cities". */
    private JsonArray valid(String city) {
        JsonArray out = new JsonArray();
        LocalDate today = State.today();
        for (JsonElement e : s.cities.get(city)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.get("status").getAsString().equals("active") || LocalDate.parse(o.get("end_date").getAsString()).isBefore(today)) continue;
            o.addProperty("cities", city);
            out.add(o);
        }
        return out;
    }

    /** {city (or cityname)}: that city's offers, inside "coupon" as the offers feed shapes them. */
    private Map<String, Object> coupons(Req q) {
        String wanted = q.need("city");
        for (String c : s.cities.keySet()) {
            if (c.equalsIgnoreCase(wanted)) return AppService.ok("coupon", State.map("result", "true", "offers", valid(c)));
        }
        throw State.fail("No offers in " + wanted);
    }
}
