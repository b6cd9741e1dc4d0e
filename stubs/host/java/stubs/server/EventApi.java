/*
 * STAND-IN (part of the app's web service replacement, see AppService): events: the list,
 * interested/going, sharing one to one's feed (a type-7 post) and creating one (add_event).
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Event;
import stubs.server.State.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class EventApi {

    private final State s;

    EventApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("event_list", this::list);
        r.put("event_activity", this::activity);
        r.put("event_share", this::share);
        r.put("add_event", this::add);
    }

    /** {userID}: every event, soonest first, with this user's interested/going. */
    private Map<String, Object> list(Req q) {
        String me = s.user(q.need("userID")).id;
        List<Object> out = new ArrayList<>();
        for (Event e : s.visibleEvents(me)) out.add(s.eventJson(e, me));
        return AppService.ok("event", out);
    }

    /** {eventID, userID, action_type interested|going}: toggles that mark; the counts and marks after. */
    private Map<String, Object> activity(Req q) {
        String me = s.user(q.need("userID")).id;
        Event e = s.event(q.need("eventID"));
        String type = q.need("action_type");
        Map<String, Long> marks = type.equalsIgnoreCase("interested") ? e.interested : type.equalsIgnoreCase("going") ? e.going : null;
        if (marks == null) throw State.fail("action_type must be interested or going");
        if (marks.remove(me) == null) marks.put(me, s.now());
        Map<String, Object> j = s.eventJson(e, me);
        return AppService.ok("no_of_interested", j.get("no_of_interested"), "no_of_going", j.get("no_of_going"),
                "interested_status", j.get("interested_status"), "going_status", j.get("going_status"));
    }

    /** {eventID, userID}: a shared-event post (type 7) in the user's feed; once per user and event. */
    private Map<String, Object> share(Req q) {
        String me = s.user(q.need("userID")).id;
        Event e = s.event(q.need("eventID"));
        for (Post p : s.posts) {
            if (p.userId.equals(me) && e.id.equals(p.eventId)) return AppService.ok("message", "Already shared", "key", p.key);
        }
        Post p = new Post();
        p.key = s.newId();
        p.userId = me;
        p.type = "7";
        p.eventId = e.id;
        p.text = e.name;
        p.image = e.image;
        p.location = e.location;
        p.at = s.now();
        s.posts.add(p);
        return AppService.ok("message", "Shared to your feed", "key", p.key);
    }

    /**
     * {name, event_image, description, start_on, end_on, location, userID}: a new event. Dates as
     * "05 Jun 2018 07:00 PM", "05 Jun 2018", "2018-06-05 19:00" or "05/06/2018"; no end: three hours on.
     */
    private Map<String, Object> add(Req q) {
        Event e = new Event();
        e.userId = s.user(q.need("userID")).id;
        e.name = q.need("name");
        e.location = q.need("location");
        e.start = State.parseDate(q.need("start_on"), false);
        if (e.start == null) throw State.fail("Give the start as a date like 05 Jun 2018 07:00 PM");
        e.end = q.has("end_on") ? State.parseDate(q.need("end_on"), true) : e.start.plusHours(3);
        if (e.end == null) throw State.fail("Give the end as a date like 05 Jun 2018 10:00 PM");
        if (e.end.isBefore(e.start)) throw State.fail("The event can't end before it starts");
        e.id = s.newId();
        e.description = q.opt("description", "");
        e.image = q.opt("event_image", "{origin}/ws/img/event" + e.id + ".png");
        e.at = s.now();
        s.events.add(e);
        return AppService.ok("message", "Event created", "eventID", e.id, "event", s.eventJson(e, e.userId));
    }
}
