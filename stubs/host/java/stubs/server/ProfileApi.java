/*
 * STAND-IN (part of the app's web service replacement, see AppService): profiles, follow/unfollow,
 * followers and following, chat, block and report.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Message;
import stubs.server.State.Post;
import stubs.server.State.Report;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {

    private final State s;

    ProfileApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("user_profile", this::profile);
        r.put("add_follower", this::follow);
        r.put("list_followers", q -> people(q, true));
        r.put("list_following", q -> people(q, false));
        r.put("individual_groupID", this::group);
        r.put("chat", this::chat);
        r.put("list_chat_users", this::chats);
        r.put("report_app", this::report);
        r.put("block_user", this::block);
        r.put("report_reason1", this::reasons);
    }

    /**
     * {userID (viewed), loginUserID}: header and counts; the posts the viewer may see (none of a
     * private account they don't follow); follow_status Y/N/P (S: one's own). Email and mobile
     * only on one's own profile.
     */
    private Map<String, Object> profile(Req q) {
        User u = s.user(q.need("userID"));
        String me = s.user(q.opt("loginUserID", u.id)).id;
        boolean own = me.equals(u.id);
        List<Object> posts = new ArrayList<>();
        int count = 0, likes = 0;
        for (Post p : s.posts) {
            if (!p.userId.equals(u.id)) continue;
            count++;
            likes += p.likes.size();
        }
        if (s.canSee(me, u.id)) for (Post p : s.visiblePosts(me)) if (p.userId.equals(u.id)) posts.add(s.postJson(p, me, null));
        int following = s.follows.containsKey(u.id) ? s.follows.get(u.id).size() : 0;
        return AppService.ok("userID", u.id, "username", u.username, "name", u.name, "email", own ? u.email : "",
                "mobile", own ? u.mobile : "", "image", u.image, "bio", u.bio, "background_image", u.background, "web", u.web,
                "account_type", u.isPrivate ? "private" : "public", "count_follower", String.valueOf(s.followerCount(u.id)),
                "count_following", String.valueOf(following), "count_post", String.valueOf(count),
                "rank", "Level " + (1 + (count + likes) / 5), "follow_status", s.followStatus(me, u.id), "posts", posts);
    }

    /** {followerID, followingID}: the follow toggle; status Y (following), P (requested, private account), N. */
    private Map<String, Object> follow(Req q) {
        String followed = q.need("followingID");
        String status = s.toggleFollow(q.need("followerID"), followed);
        return AppService.ok("status", status, "count_follower", String.valueOf(s.followerCount(followed)));
    }

    /** {userID, loginUserID (optional)}: the user's followers (or those they follow); follow_status as the viewer stands to each. */
    private Map<String, Object> people(Req q, boolean followers) {
        User u = s.user(q.need("userID"));
        String me = s.user(q.opt("loginUserID", u.id)).id;
        List<Object> out = new ArrayList<>();
        if (followers) {
            for (Map.Entry<String, Map<String, Long>> f : s.follows.entrySet()) {
                if (f.getValue().containsKey(u.id) && !s.blocked(me, f.getKey())) out.add(s.userRow(s.users.get(f.getKey()), me));
            }
        } else if (s.follows.containsKey(u.id)) {
            for (String id : s.follows.get(u.id).keySet()) if (!s.blocked(me, id)) out.add(s.userRow(s.users.get(id), me));
        }
        return AppService.ok("users", out);
    }

    private String groupOf(String a, String b) {
        String pair = a.compareTo(b) < 0 ? a + "-" + b : b + "-" + a;
        return s.groups.computeIfAbsent(pair, k -> s.newId());
    }

    /** The other member of a conversation this user belongs to (else failure). */
    private String otherIn(String groupId, String me) {
        for (Map.Entry<String, String> g : s.groups.entrySet()) {
            if (!g.getValue().equals(groupId)) continue;
            String[] pair = g.getKey().split("-");
            if (pair[0].equals(me)) return pair[1];
            if (pair[1].equals(me)) return pair[0];
        }
        throw State.fail("No such conversation");
    }

    /** {userID, userID1}: the one conversation id of the two users. */
    private Map<String, Object> group(Req q) {
        String a = s.user(q.need("userID")).id, b = s.user(q.need("userID1")).id;
        if (a.equals(b)) throw State.fail("You can't message yourself");
        if (s.blocked(a, b)) throw State.fail("You can't message this user");
        return AppService.ok("groupID", groupOf(a, b));
    }

    /** {userID, groupID (or reciverID), message}: stores the message in the conversation. */
    private Map<String, Object> chat(Req q) {
        String me = s.user(q.need("userID")).id;
        String groupId = q.opt("groupID", "");
        if (!s.groups.containsValue(groupId)) {
            String to = s.user(q.need("reciverID")).id;
            if (to.equals(me)) throw State.fail("You can't message yourself");
            groupId = groupOf(me, to);
        }
        String other = otherIn(groupId, me);
        if (s.blocked(me, other)) throw State.fail("You can't message this user");
        Message m = new Message();
        m.id = s.newId();
        m.groupId = groupId;
        m.userId = me;
        m.text = q.need("message");
        m.at = s.now();
        s.messages.add(m);
        return AppService.ok("groupID", groupId, "messageID", m.id);
    }

    /**
     * {userID, groupID (optional)}: with a conversation id, its messages oldest first (each row the
     * sender and the message); without, the user's conversations newest first (the other member and
     * the last message).
     */
    private Map<String, Object> chats(Req q) {
        String me = s.user(q.need("userID")).id;
        List<Object> out = new ArrayList<>();
        if (q.has("groupID")) {
            String groupId = q.need("groupID");
            otherIn(groupId, me);
            for (Message m : s.messages) if (m.groupId.equals(groupId)) out.add(row(m, s.users.get(m.userId)));
            return AppService.ok("users", out);
        }
        Map<String, Message> last = new LinkedHashMap<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) last.putIfAbsent(s.messages.get(i).groupId, s.messages.get(i));
        for (Message m : last.values()) {
            String other;
            try {
                other = otherIn(m.groupId, me);
            } catch (State.Fail notMine) {
                continue;
            }
            out.add(row(m, s.users.get(other)));
        }
        return AppService.ok("users", out);
    }

    private static Map<String, Object> row(Message m, User u) {
        return State.map("userID", u.id, "name", u.name, "image", u.image, "groupID", m.groupId, "messageID", m.id,
                "senderID", m.userId, "message", m.text, "added_on", State.shown(m.at));
    }

    /** {userID, reasonID or reason, key (optional)}: a report. */
    private Map<String, Object> report(Req q) {
        Report r = new Report();
        r.userId = s.user(q.need("userID")).id;
        if (q.has("reasonID")) {
            r.reason = s.reasons.get(q.need("reasonID"));
            if (r.reason == null) throw State.fail("No such reason");
        } else {
            r.reason = q.need("reasonID");
        }
        r.key = q.has("key") ? s.post(q.need("key")).key : null;
        r.at = s.now();
        s.reports.add(r);
        return AppService.ok("message", "Thanks, your report was sent", "reportID", String.valueOf(s.reports.size()));
    }

    /** {userID, block_userID}: blocks, or unblocks when blocked; status Y (blocked) or N. */
    private Map<String, Object> block(Req q) {
        String me = s.user(q.need("userID")).id, other = s.user(q.need("block_userID")).id;
        if (me.equals(other)) throw State.fail("You can't block yourself");
        Map<String, Long> mine = s.blocks.computeIfAbsent(me, k -> new LinkedHashMap<>());
        boolean blocked = mine.remove(other) == null;
        if (blocked) mine.put(other, s.now());
        return AppService.ok("status", blocked ? "Y" : "N", "message", (blocked ? "Blocked " : "Unblocked ") + s.users.get(other).name);
    }

    private Map<String, Object> reasons(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : s.reasons.entrySet()) out.add(State.map("reasonID", e.getKey(), "reason", e.getValue()));
        return AppService.ok("reasons", out);
    }
}
