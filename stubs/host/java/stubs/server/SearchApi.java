/*
 * STAND-IN (part of the app's web service replacement, see AppService): trending, people and tag
 * search, and the hashtag and place feeds.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Post;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class SearchApi {

    private final State s;

    SearchApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("trending_post", this::trending);
        r.put("people_search", this::people);
        r.put("hastags_search", this::tags);
        r.put("hastags_posts", this::tagPosts);
        r.put("location_search", this::place);
    }

    private List<Object> json(List<Post> posts, String me) {
        List<Object> out = new ArrayList<>();
        for (Post p : posts) out.add(s.postJson(p, me, null));
        return out;
    }

    /** {userID}: the posts the user may see, most liked and commented first, then newest. */
    private Map<String, Object> trending(Req q) {
        String me = s.user(q.need("userID")).id;
        List<Post> posts = s.visiblePosts(me);
        posts.sort(Comparator.comparingInt((Post p) -> p.likes.size() + s.commentCount(p.key)).reversed());
        return AppService.ok("posts", json(posts, me));
    }

    /** {word}: users whose name or username holds the word; failure when none does. */
    private Map<String, Object> people(Req q) {
        String word = q.need("word").toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User u : s.users.values()) {
            if (!u.name.toLowerCase(Locale.ROOT).contains(word) && !u.username.toLowerCase(Locale.ROOT).contains(word)) continue;
            int count = 0;
            for (Post p : s.posts) if (p.userId.equals(u.id)) count++;
            found.add(State.map("userID", u.id, "name", u.name, "username", u.username, "image", u.image,
                    "post_count", String.valueOf(count)));
        }
        if (found.isEmpty()) throw State.fail("No one matches " + q.need("word"));
        return AppService.ok("search", found);
    }

    /** {tag}: the #tags that hold the typed text (with or without #), most used first; failure when none does. */
    private Map<String, Object> tags(Req q) {
        String word = q.need("tag").replace("#", "").toLowerCase(Locale.ROOT);
        Map<String, Integer> counts = new TreeMap<>();
        for (Post p : s.posts) for (String t : State.tags(p.text)) if (t.contains(word)) counts.merge(t, 1, Integer::sum);
        if (word.isEmpty() || counts.isEmpty()) throw State.fail("No tag matches " + q.need("tag"));
        List<String> names = new ArrayList<>(counts.keySet());
        names.sort(Comparator.comparing(counts::get, Comparator.reverseOrder()));
        List<Object> found = new ArrayList<>();
        for (String t : names) found.add(State.map("tag", "#" + t, "tag_count", String.valueOf(counts.get(t))));
        return AppService.ok("search", found);
    }

    /** {userID, tag, full_search}: posts holding the #tag; "Y" the whole tag, otherwise tags starting with it. */
    private Map<String, Object> tagPosts(Req q) {
        String me = s.user(q.need("userID")).id;
        String tag = q.need("tag").replace("#", "").trim().toLowerCase(Locale.ROOT);
        boolean whole = q.opt("full_search", "Y").equalsIgnoreCase("Y");
        List<Post> found = new ArrayList<>();
        for (Post p : s.visiblePosts(me)) {
            for (String t : State.tags(p.text)) {
                if (whole ? t.equals(tag) : t.startsWith(tag)) {
                    found.add(p);
                    break;
                }
            }
        }
        return AppService.ok("posts", json(found, me), "tag", "#" + tag);
    }

    /** {userID, location}: posts eaten at or posted from a place holding that text; without a location, every post with a place. */
    private Map<String, Object> place(Req q) {
        String me = s.user(q.need("userID")).id;
        String where = q.opt("location", "").toLowerCase(Locale.ROOT);
        List<Post> found = new ArrayList<>();
        for (Post p : s.visiblePosts(me)) {
            String at = (p.eatHere + "\n" + p.location).toLowerCase(Locale.ROOT);
            if (where.isEmpty() ? !p.eatHere.isEmpty() : at.contains(where)) found.add(p);
        }
        return AppService.ok("posts", json(found, me));
    }
}
