/*
 * STAND-IN (part of the app's web service replacement, see AppService): the notifications (derived
 * in State from what happened), follow requests, and following back from a notification.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Request;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NotificationApi {

    private final State s;

    NotificationApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("Notification", this::list);
        r.put("follow_requests", this::answer);
        r.put("add_follower_notification", this::followBack);
    }

    /** {userID}: the notifications, newest first, and the pending follow requests; marks them seen. */
    private Map<String, Object> list(Req q) {
        String me = s.user(q.need("userID")).id;
        int unseen = s.unseen(me);
        List<Object> rows = new ArrayList<>(), requests = new ArrayList<>();
        for (State.Note n : s.notifications(me)) rows.add(n.row);
        for (int i = s.requests.size() - 1; i >= 0; i--) {
            Request r = s.requests.get(i);
            if (!r.to.equals(me) || s.blocked(me, r.from)) continue;
            User u = s.users.get(r.from);
            requests.add(State.map("fID", r.id, "followerID", u.id, "name", u.name, "username", u.username, "image", u.image,
                    "added_on", State.shown(r.at)));
        }
        s.seen.put(me, s.now());
        return AppService.ok("notification", rows, "requests", requests, "notification_count", String.valueOf(unseen));
    }

    /** {userID, fID, followerID, type Y|N}: Y accepts (the follow is made), N declines (the request is dropped). */
    private Map<String, Object> answer(Req q) {
        String me = s.user(q.need("userID")).id, type = q.need("type");
        if (!type.equalsIgnoreCase("Y") && !type.equalsIgnoreCase("N")) throw State.fail("type must be Y or N");
        Request found = null;
        for (Request r : s.requests) {
            if (r.to.equals(me) && (r.id.equals(q.opt("fID", "")) || r.from.equals(q.opt("followerID", "")))) found = r;
        }
        if (found == null) throw State.fail("No such follow request");
        s.requests.remove(found);
        if (type.equalsIgnoreCase("Y")) s.follow(found.from, me, s.now());
        return AppService.ok("message", type.equalsIgnoreCase("Y") ? "Request accepted" : "Request declined",
                "count_follower", String.valueOf(s.followerCount(me)));
    }

    /** {followerID, followingID}: the same follow toggle as add_follower. */
    private Map<String, Object> followBack(Req q) {
        return AppService.ok("status", s.toggleFollow(q.need("followerID"), q.need("followingID")));
    }
}
