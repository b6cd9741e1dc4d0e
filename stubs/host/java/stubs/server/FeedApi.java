/*
 * STAND-IN (part of the app's web service replacement, see AppService): the home feed and what is
 * done to posts: like, share, poll vote, create (review/picture/video, poll), delete, @name look-up.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Option;
import stubs.server.State.Poll;
import stubs.server.State.Post;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedApi {

    private final State s;

    FeedApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("home_activity", this::home);
        r.put("action_like", this::like);
        r.put("post_share", this::share);
        r.put("user_poll_answer", this::vote);
        r.put("get_username_profile", this::byUsername);
        r.put("add_status", this::addStatus);
        r.put("add_poll", this::addPoll);
        r.put("delete_post", this::delete);
    }

    /** A post the user may see (else failure). */
    private Post seen(String userId, String key) {
        Post p = s.post(key);
        if (!s.canSee(userId, p.userId)) throw State.fail("This post is not available");
        return p;
    }

    /**
     * {userID}: the user's own posts, those of the people they follow and those these people shared
     * (with sharedID/shared_name), newest first, each post once; the events strip; the food of the
     * day; the count of notifications not seen yet.
     */
    private Map<String, Object> home(Req q) {
        String me = s.user(q.need("userID")).id;
        Map<String, Long> when = new LinkedHashMap<>();
        Map<String, String> sharer = new LinkedHashMap<>();
        for (Post p : s.posts) {
            if (!s.canSee(me, p.userId)) continue;
            if (p.userId.equals(me) || s.follows(me, p.userId)) when.put(p.key, p.at);
            for (Map.Entry<String, Long> e : p.shares.entrySet()) {
                String by = e.getKey();
                if (!by.equals(p.userId) && !p.userId.equals(me) && s.follows(me, by) && !s.blocked(me, by) && e.getValue() > when.getOrDefault(p.key, 0L)) {
                    when.put(p.key, e.getValue());
                    sharer.put(p.key, by);
                }
            }
        }
        List<String> keys = new ArrayList<>(when.keySet());
        keys.sort(Comparator.comparing(when::get, Comparator.reverseOrder()));
        List<Object> posts = new ArrayList<>(), events = new ArrayList<>();
        for (String k : keys) posts.add(s.postJson(s.post(k), me, sharer.get(k)));
        for (State.Event e : s.visibleEvents(me)) events.add(s.eventJson(e, me));
        return AppService.ok("events", events, "posts", posts, "food_day", s.foodOfTheDay(),
                "notification_count", String.valueOf(s.unseen(me)));
    }

    /** {userID, key}: like, or unlike when liked. */
    Map<String, Object> like(Req q) {
        String me = s.user(q.need("userID")).id;
        Post p = seen(me, q.need("key"));
        boolean liked = p.likes.remove(me) == null;
        if (liked) p.likes.put(me, s.now());
        return AppService.ok("status", liked ? "Y" : "N", "like_count", String.valueOf(p.likes.size()));
    }

    /** {userID, key}: shares the post with one's followers (it enters their home feeds). */
    private Map<String, Object> share(Req q) {
        String me = s.user(q.need("userID")).id;
        Post p = seen(me, q.need("key"));
        p.shares.put(me, s.now());
        return AppService.ok("message", "Shared with your followers", "share_count", String.valueOf(p.shares.size()));
    }

    /** {userID, pollID, optionID}: the vote (a later vote replaces the earlier one). */
    private Map<String, Object> vote(Req q) {
        String me = s.user(q.need("userID")).id, pollId = q.need("pollID"), optionId = q.need("optionID");
        for (Post p : s.posts) {
            if (p.poll == null || !p.poll.id.equals(pollId)) continue;
            seen(me, p.key);
            Option chosen = null;
            for (Option o : p.poll.options) if (o.id.equals(optionId)) chosen = o;
            if (chosen == null) throw State.fail("No such option");
            for (Option o : p.poll.options) o.votes.remove(me);
            chosen.votes.put(me, s.now());
            return AppService.ok("answer", chosen.label, "poll", s.pollJson(p.poll, me));
        }
        throw State.fail("No such poll");
    }

    /** {username (an @name, with or without @ and trailing punctuation), loginUserID}: that user's id. */
    private Map<String, Object> byUsername(Req q) {
        String name = q.need("username").replaceAll("^@+|[^A-Za-z0-9_]+$", "");
        User u = null;
        for (User c : s.users.values()) if (c.username.equalsIgnoreCase(name)) u = c;
        if (u == null || (q.has("loginUserID") && s.blocked(q.need("loginUserID"), u.id))) throw State.fail("No user @" + name);
        return AppService.ok("userID", u.id, "name", u.name);
    }

    private Post newPost(Req q, String type) {
        Post p = new Post();
        p.key = s.newId();
        p.userId = s.user(q.need("userID")).id;
        p.type = type;
        p.location = q.opt("location", "");
        p.lat = q.opt("latitude", "");
        p.lng = q.opt("longitude", "");
        p.eatHere = q.opt("eat_here", "");
        p.cost = q.opt("cost", "");
        p.rating = q.opt("rating", "");
        if (!p.rating.isEmpty()) {
            float rating;
            try {
                rating = Float.parseFloat(p.rating);
            } catch (NumberFormatException e) {
                throw State.fail("The rating must be a number from 0 to 5");
            }
            if (rating < 0 || rating > 5) throw State.fail("The rating must be a number from 0 to 5");
        }
        p.at = s.now();
        return p;
    }

    /**
     * {userID, wall_text, eat_here, location, latitude, longitude, cost, rating, image, post_width,
     * post_height, video_url, post_type (optional: 3 with a video, 2 with a picture, else 0)}.
     */
    private Map<String, Object> addStatus(Req q) {
        String image = q.opt("image", ""), video = q.opt("video_url", "");
        Post p = newPost(q, q.opt("post_type", !video.isEmpty() ? "3" : !image.isEmpty() ? "2" : "0"));
        if (!p.type.matches("[0234]")) throw State.fail("post_type must be 0, 2, 3 or 4");
        p.text = q.opt("wall_text", q.opt("text", ""));
        p.image = image;
        p.videoUrl = video;
        if (p.text.isEmpty() && image.isEmpty() && video.isEmpty()) throw State.fail("Write something about the food");
        if (p.type.equals("3") && video.isEmpty()) throw State.fail("video_url is required");
        if (!image.isEmpty()) {
            try {
                p.width = (int) Math.round(Double.parseDouble(q.opt("post_width", "640")));
                p.height = (int) Math.round(Double.parseDouble(q.opt("post_height", "480")));
            } catch (NumberFormatException e) {
                throw State.fail("post_width and post_height must be numbers");
            }
        }
        s.posts.add(p);
        return AppService.ok("message", "Posted", "key", p.key);
    }

    /** {userID, question, options (a JSON array)}. */
    private Map<String, Object> addPoll(Req q) {
        Post p = newPost(q, "1");
        List<String> labels = new ArrayList<>();
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(q.need("options")).getAsJsonArray()) {
            if (!e.getAsString().trim().isEmpty()) labels.add(e.getAsString().trim());
        }
        if (labels.size() < 2 || labels.size() > 5) throw State.fail("A poll needs two to five options");
        p.poll = new Poll();
        p.poll.id = s.newId();
        p.poll.question = q.need("question");
        for (String label : labels) {
            Option o = new Option();
            o.id = s.newId();
            o.label = label;
            p.poll.options.add(o);
        }
        p.text = q.opt("wall_text", p.poll.question);
        s.posts.add(p);
        return AppService.ok("message", "Poll posted", "key", p.key, "pollID", p.poll.id);
    }

    /** {userID, key}: deletes one's own post and its comments. */
    private Map<String, Object> delete(Req q) {
        Post p = s.post(q.need("key"));
        if (!p.userId.equals(q.need("userID"))) throw State.fail("You can only delete your own posts");
        s.posts.remove(p);
        s.comments.removeIf(c -> c.key.equals(p.key));
        return AppService.ok("message", "Post deleted");
    }
}
