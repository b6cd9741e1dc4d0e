/*
 * STAND-IN: the in-memory state of the replacement for the app's own web service (see AppService):
 * users, follows, follow requests, blocks, posts with likes/shares/polls, comments and replies,
 * events, chats, reports, cities with coupons. Seeded from seed.json beside it on the class path;
 * nothing is persisted. Notifications are not stored: they are derived from what happened here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    /** An answer other than success: its result ("failure", "email_exist", ...) and message. */
    static final class Fail extends RuntimeException {
        final String result;

        Fail(String result, String message) {
            super(message, null, false, false);
            this.result = result;
        }
    }

    static Fail fail(String message) {
        return new Fail("failure", message);
    }

    static final class User {
        String id, name, username, email, mobile, password, image, background, bio = "", web = "", fbId, code;
        boolean verified, isPrivate;
    }

    static final class Post {
        String key, userId, type, text = "", location = "", lat = "", lng = "", eatHere = "", cost = "", rating = "",
                image = "", videoUrl = "", eventId;
        int width, height;
        long at;
        final Map<String, Long> likes = new LinkedHashMap<>(), shares = new LinkedHashMap<>();
        Poll poll;
    }

    static final class Poll {
        String id, question;
        final List<Option> options = new ArrayList<>();
    }

    static final class Option {
        String id, label;
        final Map<String, Long> votes = new LinkedHashMap<>();
    }

    static final class Comment {
        String id, key, userId, text;
        long at;
        final Map<String, Long> likes = new LinkedHashMap<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        String id, userId, text;
        long at;
    }

    static final class Event {
        String id, userId, name, image, description, location;
        LocalDateTime start, end;
        long at;
        final Map<String, Long> interested = new LinkedHashMap<>(), going = new LinkedHashMap<>();
    }

    static final class Request {
        String id, from, to;
        long at;
    }

    static final class Message {
        String id, groupId, userId, text;
        long at;
    }

    static final class Report {
        String userId, key, reason;
        long at;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** follower -> (followed -> when). */
    final Map<String, Map<String, Long>> follows = new LinkedHashMap<>();
    final List<Request> requests = new ArrayList<>();
    /** blocker -> (blocked -> when). */
    final Map<String, Map<String, Long>> blocks = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    /** "smallerId-largerId" -> conversation id. */
    final Map<String, String> groups = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<String, String> reasons = new LinkedHashMap<>();
    /** city -> its coupons (without "cities"). */
    final Map<String, JsonArray> cities = new LinkedHashMap<>();
    /** The pages web_link points at: title and text by name. */
    final Map<String, JsonObject> pages = new LinkedHashMap<>();
    /** user -> when they last opened their notifications. */
    final Map<String, Long> seen = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private long lastTime;

    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter EVENT_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter EVENT_DAY = DateTimeFormatter.ofPattern("EEE, hh:mm a", Locale.ENGLISH);
    private static final String[] INPUT_DATES = {"d MMM yyyy[,] h:mm a", "d MMM yyyy[,] H:mm", "d MMM yyyy",
            "yyyy-MM-dd['T'][ ]H:mm", "yyyy-MM-dd", "d/M/yyyy H:mm", "d/M/yyyy", "d-M-yyyy H:mm", "d-M-yyyy"};
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    String newId() {
        return String.valueOf(++nextId);
    }

    /** Now, strictly after every earlier moment this state handed out (keeps "newest first" exact). */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static String shown(long at) {
        return SHOWN.format(Instant.ofEpochMilli(at).atZone(ZONE));
    }

    /** A date (and time) as a person or a date picker may type it; end-of-day when only a date is given. */
    static LocalDateTime parseDate(String text, boolean endOfDay) {
        for (String pattern : INPUT_DATES) {
            DateTimeFormatter f = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.ENGLISH);
            try {
                return pattern.contains("mm") ? LocalDateTime.parse(text.trim(), f)
                        : LocalDate.parse(text.trim(), f).atTime(endOfDay ? 23 : 0, endOfDay ? 59 : 0);
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    // ---- codes sent "by SMS/email" ----

    void sendCode(User u) {
        u.code = String.format("%04d", random.nextInt(10000));
        System.out.println("code for " + u.email + " / " + u.mobile + ": " + u.code);
    }

    /** The code last sent to this email or mobile (null if none is pending), as its owner reads it. */
    public synchronized String lastCode(String emailOrMobile) {
        User u = byContact(emailOrMobile);
        return u == null ? null : u.code;
    }

    // ---- look-ups ----

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw fail("No such user");
        return u;
    }

    /** The user with this email, mobile or username (null if none). */
    User byContact(String text) {
        if (text == null) return null;
        String t = text.trim();
        for (User u : users.values()) {
            if (t.equalsIgnoreCase(u.email) || t.equals(u.mobile) || t.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    Post post(String key) {
        for (Post p : posts) if (p.key.equals(key)) return p;
        throw fail("No such post");
    }

    Event event(String id) {
        for (Event e : events) if (e.id.equals(id)) return e;
        throw fail("No such event");
    }

    Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        throw fail("No such comment");
    }

    boolean follows(String a, String b) {
        return follows.containsKey(a) && follows.get(a).containsKey(b);
    }

    Request request(String from, String to) {
        for (Request r : requests) if (r.from.equals(from) && r.to.equals(to)) return r;
        return null;
    }

    /** Either of the two has blocked the other. */
    boolean blocked(String a, String b) {
        return (blocks.containsKey(a) && blocks.get(a).containsKey(b)) || (blocks.containsKey(b) && blocks.get(b).containsKey(a));
    }

    /** A viewer sees an owner's posts unless a block stands between them, or the account is private and not followed. */
    boolean canSee(String viewer, String owner) {
        return !blocked(viewer, owner) && (viewer.equals(owner) || !users.get(owner).isPrivate || follows(viewer, owner));
    }

    /** Y following, P requested, N neither, S oneself. */
    String followStatus(String viewer, String other) {
        if (viewer.equals(other)) return "S";
        return follows(viewer, other) ? "Y" : request(viewer, other) != null ? "P" : "N";
    }

    /** Follow/unfollow toggle: unfollows, withdraws a request, asks a private account, or follows. Returns Y/N/P. */
    String toggleFollow(String follower, String followed) {
        User target = user(followed);
        user(follower);
        if (follower.equals(followed)) throw fail("You can't follow yourself");
        if (follows(follower, followed)) {
            follows.get(follower).remove(followed);
            return "N";
        }
        Request pending = request(follower, followed);
        if (pending != null) {
            requests.remove(pending);
            return "N";
        }
        if (blocked(follower, followed)) throw fail("You can't follow this user");
        if (target.isPrivate) {
            Request r = new Request();
            r.id = newId();
            r.from = follower;
            r.to = followed;
            r.at = now();
            requests.add(r);
            return "P";
        }
        follow(follower, followed, now());
        return "Y";
    }

    void follow(String follower, String followed, long at) {
        follows.computeIfAbsent(follower, k -> new LinkedHashMap<>()).put(followed, at);
    }

    int followerCount(String id) {
        int n = 0;
        for (Map<String, Long> f : follows.values()) if (f.containsKey(id)) n++;
        return n;
    }

    int commentCount(String key) {
        int n = 0;
        for (Comment c : comments) if (c.key.equals(key)) n++;
        return n;
    }

    static List<String> tags(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = TAG.matcher(text);
        while (m.find()) out.add(m.group(1).toLowerCase(Locale.ROOT));
        return out;
    }

    /** The posts this viewer may see, newest first. */
    List<Post> visiblePosts(String viewer) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) if (canSee(viewer, p.userId)) out.add(p);
        out.sort(Comparator.comparingLong((Post p) -> p.at).reversed());
        return out;
    }

    /** The events no block hides from this viewer, soonest first. */
    List<Event> visibleEvents(String viewer) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) if (!blocked(viewer, e.userId)) out.add(e);
        out.sort(Comparator.comparing((Event e) -> e.start));
        return out;
    }

    // ---- the shapes the app reads (endpoints.md S-POST, S-POLL, S-EVENT) ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One post as the viewer sees it; sharer: who brought it into the viewer's feed by sharing (or null). */
    Map<String, Object> postJson(Post p, String viewer, String sharer) {
        User owner = users.get(p.userId);
        List<Object> poll = new ArrayList<>(), event = new ArrayList<>();
        if (p.poll != null) poll.add(pollJson(p.poll, viewer));
        if (p.eventId != null) event.add(eventJson(event(p.eventId), viewer));
        return map("key", p.key, "related_userID", owner.id, "related_username", owner.name,
                "related_userimage", owner.image, "post_type", p.type, "wall_text", p.text, "location", p.location,
                "latitude", p.lat, "longitude", p.lng, "eat_here", p.eatHere, "cost", p.cost,
                "post_height", String.valueOf(p.height), "post_width", String.valueOf(p.width), "rating", p.rating,
                "image", p.image, "video_url", p.videoUrl, "added_on", shown(p.at),
                "like_count", String.valueOf(p.likes.size()), "like_comment", String.valueOf(commentCount(p.key)),
                "like_status", p.likes.containsKey(viewer) ? "Y" : "N",
                "sharedID", sharer == null ? "0" : sharer, "shared_name", sharer == null ? "" : users.get(sharer).name,
                "eventID", p.eventId == null ? "0" : p.eventId, "poll", poll, "events", event);
    }

    /** answer: the viewer's option ("" before voting); total: each option's whole-number percentage of the votes. */
    Map<String, Object> pollJson(Poll poll, String viewer) {
        int all = 0;
        String answer = "";
        for (Option o : poll.options) {
            all += o.votes.size();
            if (o.votes.containsKey(viewer)) answer = o.label;
        }
        List<Object> options = new ArrayList<>();
        for (Option o : poll.options) {
            long percent = all == 0 ? 0 : Math.round(o.votes.size() * 100.0 / all);
            options.add(map("optionID", o.id, "options", o.label, "total", String.valueOf(percent),
                    "votes", String.valueOf(o.votes.size())));
        }
        return map("pollID", poll.id, "question", poll.question, "answer", answer, "options", options);
    }

    Map<String, Object> eventJson(Event e, String viewer) {
        return map("eventID", e.id, "event", e.name, "event_image", e.image, "description", e.description,
                "start_on", EVENT_TIME.format(e.start), "et", EVENT_DATE.format(e.start), "day", EVENT_DAY.format(e.start),
                "end_on", EVENT_TIME.format(e.end), "location", e.location,
                "no_of_interested", String.valueOf(e.interested.size()), "no_of_going", String.valueOf(e.going.size()),
                "interested_status", e.interested.containsKey(viewer) ? "Y" : "N",
                "going_status", e.going.containsKey(viewer) ? "Y" : "N", "userID", e.userId);
    }

    Map<String, Object> userRow(User u, String viewer) {
        return map("userID", u.id, "username", u.username, "name", u.name, "image", u.image,
                "follow_status", followStatus(viewer, u.id));
    }

    // ---- notifications, derived from what happened ----

    static final class Note {
        final long at;
        final Map<String, Object> row;

        Note(long at, Map<String, Object> row) {
            this.at = at;
            this.row = row;
        }
    }

    /** What others did that touches this user, newest first (their follow requests are listed apart). */
    List<Note> notifications(String me) {
        List<Note> notes = new ArrayList<>();
        for (Post p : posts) {
            if (p.userId.equals(me)) {
                for (Map.Entry<String, Long> e : p.likes.entrySet()) note(notes, me, "like-" + p.key, e, "post", "liked your post", p, null);
                for (Map.Entry<String, Long> e : p.shares.entrySet()) note(notes, me, "share-" + p.key, e, "shared_post", "shared your post", p, null);
            } else if (p.eventId != null && follows(me, p.userId)) {
                Event ev = event(p.eventId);
                note(notes, me, "sharedevent-" + p.key, entry(p.userId, p.at), "shared_event", ev.name, p, ev);
            }
        }
        for (Comment c : comments) {
            Post p = post(c.key);
            if (p.userId.equals(me)) note(notes, me, "comment-" + c.id, entry(c.userId, c.at), "post", "commented on your post: " + c.text, p, null);
            if (!c.userId.equals(me)) continue;
            for (Map.Entry<String, Long> e : c.likes.entrySet()) note(notes, me, "commentlike-" + c.id, e, "post", "liked your comment", p, null);
            for (Reply r : c.replies) note(notes, me, "reply-" + r.id, entry(r.userId, r.at), "post", "replied to your comment: " + r.text, p, null);
        }
        for (Map.Entry<String, Map<String, Long>> f : follows.entrySet()) {
            Long at = f.getValue().get(me);
            if (at != null) note(notes, me, "follow", entry(f.getKey(), at), "follow", "started following you", null, null);
        }
        for (Event ev : events) {
            if (!ev.userId.equals(me)) continue;
            for (Map.Entry<String, Long> e : ev.interested.entrySet()) note(notes, me, "interested-" + ev.id, e, "event", "is interested in your event " + ev.name, null, ev);
            for (Map.Entry<String, Long> e : ev.going.entrySet()) note(notes, me, "going-" + ev.id, e, "event", "is going to your event " + ev.name, null, ev);
        }
        notes.sort(Comparator.comparingLong((Note n) -> n.at).reversed());
        return notes;
    }

    private static Map.Entry<String, Long> entry(String user, long at) {
        return new AbstractMap.SimpleEntry<>(user, at);
    }

    private void note(List<Note> notes, String me, String id, Map.Entry<String, Long> by, String type, String text, Post p, Event ev) {
        String actor = by.getKey();
        if (actor.equals(me) || blocked(me, actor)) return;
        User a = users.get(actor);
        List<Object> post = new ArrayList<>(), event = new ArrayList<>();
        if (p != null) post.add(postJson(p, me, null));
        if (ev != null) event.add(eventJson(ev, me));
        String postId = p != null ? p.key : ev != null ? sharedEventPost(ev.id, me) : "0";
        boolean share = type.equals("shared_post");
        notes.add(new Note(by.getValue(), map("notificationID", id + "-" + actor, "userID", actor,
                "notification_type", type, "notification", text, "related_userID", actor, "related_username", a.name,
                "related_userimage", a.image, "related_follow_status", followStatus(me, actor), "related_followID", actor,
                "related_followname", "", "eventID", ev == null ? "0" : ev.id, "events", event, "post", post,
                "sharedID", share ? actor : "0", "shared_name", share ? a.name : "", "postID", postId,
                "added_on", shown(by.getValue()))));
    }

    /** The key of the newest post sharing this event that the viewer may see ("0" if none). */
    String sharedEventPost(String eventId, String viewer) {
        for (Post p : visiblePosts(viewer)) if (eventId.equals(p.eventId)) return p.key;
        return "0";
    }

    /** Notifications and follow requests newer than the user's last look at them (the home bell's count). */
    int unseen(String me) {
        long since = seen.containsKey(me) ? seen.get(me) : 0;
        int n = 0;
        for (Note note : notifications(me)) if (note.at > since) n++;
        for (Request r : requests) if (r.to.equals(me) && r.at > since && !blocked(me, r.from)) n++;
        return n;
    }

    // ---- seed ----

    static State load() {
        State s = new State();
        JsonObject seed;
        try (InputStreamReader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json missing or malformed", e);
        }
        for (JsonElement el : seed.getAsJsonArray("users")) {
            JsonObject o = el.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.name = str(o, "name");
            u.username = str(o, "username");
            u.email = str(o, "email");
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.image = str(o, "image");
            u.background = str(o, "background_image");
            u.bio = str(o, "bio");
            u.web = str(o, "web");
            u.verified = o.get("verified").getAsBoolean();
            u.isPrivate = o.get("private").getAsBoolean();
            s.users.put(u.id, u);
        }
        for (JsonElement el : seed.getAsJsonArray("follows")) {
            JsonArray f = el.getAsJsonArray();
            s.follow(f.get(0).getAsString(), f.get(1).getAsString(), time(f.get(2).getAsString()));
        }
        for (JsonElement el : seed.getAsJsonArray("requests")) {
            JsonArray f = el.getAsJsonArray();
            Request r = new Request();
            r.id = s.newId();
            r.from = f.get(0).getAsString();
            r.to = f.get(1).getAsString();
            r.at = time(f.get(2).getAsString());
            s.requests.add(r);
        }
        for (JsonElement el : seed.getAsJsonArray("events")) {
            JsonObject o = el.getAsJsonObject();
            Event e = new Event();
            e.id = str(o, "id");
            e.userId = str(o, "userID");
            e.name = str(o, "name");
            e.image = str(o, "image");
            e.description = str(o, "description");
            e.location = str(o, "location");
            e.start = parseDate(str(o, "start"), false);
            e.end = parseDate(str(o, "end"), true);
            e.at = time(str(o, "at"));
            acts(o, "interested", e.interested, e.at);
            acts(o, "going", e.going, e.at);
            s.events.add(e);
        }
        for (JsonElement el : seed.getAsJsonArray("posts")) {
            JsonObject o = el.getAsJsonObject();
            Post p = new Post();
            p.key = str(o, "key");
            p.userId = str(o, "userID");
            p.type = str(o, "type");
            p.text = str(o, "text");
            p.location = str(o, "location");
            p.lat = str(o, "latitude");
            p.lng = str(o, "longitude");
            p.eatHere = str(o, "eat_here");
            p.cost = str(o, "cost");
            p.rating = str(o, "rating");
            p.image = str(o, "image");
            p.videoUrl = str(o, "video_url");
            p.width = o.has("width") ? o.get("width").getAsInt() : 0;
            p.height = o.has("height") ? o.get("height").getAsInt() : 0;
            p.eventId = o.has("eventID") ? str(o, "eventID") : null;
            p.at = time(str(o, "at"));
            acts(o, "likes", p.likes, p.at);
            acts(o, "shares", p.shares, p.at);
            if (o.has("poll")) {
                JsonObject q = o.getAsJsonObject("poll");
                p.poll = new Poll();
                p.poll.id = str(q, "id");
                p.poll.question = str(q, "question");
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    Option opt = new Option();
                    opt.id = str(oe.getAsJsonObject(), "id");
                    opt.label = str(oe.getAsJsonObject(), "label");
                    acts(oe.getAsJsonObject(), "votes", opt.votes, p.at);
                    p.poll.options.add(opt);
                }
            }
            s.posts.add(p);
        }
        for (JsonElement el : seed.getAsJsonArray("comments")) {
            JsonObject o = el.getAsJsonObject();
            Comment c = new Comment();
            c.id = str(o, "id");
            c.key = str(o, "key");
            c.userId = str(o, "userID");
            c.text = str(o, "text");
            c.at = time(str(o, "at"));
            acts(o, "likes", c.likes, c.at);
            for (JsonElement re : o.getAsJsonArray("replies")) {
                Reply r = new Reply();
                r.id = str(re.getAsJsonObject(), "id");
                r.userId = str(re.getAsJsonObject(), "userID");
                r.text = str(re.getAsJsonObject(), "text");
                r.at = time(str(re.getAsJsonObject(), "at"));
                c.replies.add(r);
            }
            s.comments.add(c);
        }
        for (JsonElement el : seed.getAsJsonArray("reasons")) {
            s.reasons.put(str(el.getAsJsonObject(), "reasonID"), str(el.getAsJsonObject(), "reason"));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            s.pages.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (JsonElement el : seed.getAsJsonArray("cities")) {
            s.cities.put(str(el.getAsJsonObject(), "city"), el.getAsJsonObject().getAsJsonArray("coupons"));
        }
        return s;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** "yyyy-MM-dd HH:mm" in the seed, India time. */
    private static long time(String text) {
        return parseDate(text, false).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** A list of user ids, each acting one minute after the thing itself, in order. */
    private static void acts(JsonObject o, String k, Map<String, Long> into, long base) {
        if (!o.has(k)) return;
        int i = 0;
        for (JsonElement id : o.getAsJsonArray(k)) into.put(id.getAsString(), base + 60_000L * ++i);
    }

    /** Today's date where the app's users are (for coupon validity). */
    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** The most used #tag across posts (the food of the day the home feed hands out), ties alphabetical. */
    String foodOfTheDay() {
        Map<String, Integer> counts = new TreeMap<>();
        for (Post p : posts) for (String t : tags(p.text)) counts.merge(t, 1, Integer::sum);
        String best = "food";
        int most = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() > most) {
                best = e.getKey();
                most = e.getValue();
            }
        }
        return best;
    }
}
