/*
 * STAND-IN (part of the app's web service replacement, see AppService): a post's comments, their
 * replies and comment likes.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.Comment;
import stubs.server.State.Post;
import stubs.server.State.Reply;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommentApi {

    private final State s;

    CommentApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("list_comment", this::list);
        r.put("action_comment", this::add);
        r.put("action_reply_comment", this::reply);
    }

    private Post seen(String me, String key) {
        Post p = s.post(key);
        if (!s.canSee(me, p.userId)) throw State.fail("This post is not available");
        return p;
    }

    /** S-COMMENT as this viewer sees it; reply holds its S-REPLY rows. */
    private Map<String, Object> json(Comment c, String me) {
        User u = s.users.get(c.userId);
        List<Object> replies = new ArrayList<>();
        for (Reply r : c.replies) replies.add(json(r));
        String likes = String.valueOf(c.likes.size());
        return State.map("actionID", c.id, "userID", u.id, "name", u.name, "img", u.image, "comment", c.text,
                "comment_type", "comment", "reply_like", likes, "reply_comment", String.valueOf(c.replies.size()),
                "reply", replies, "comment_on", State.shown(c.at), "like_comment_status", c.likes.containsKey(me) ? "Y" : "N",
                "count_like", likes);
    }

    private Map<String, Object> json(Reply r) {
        User u = s.users.get(r.userId);
        return State.map("reply_actionID", r.id, "reply_userID", u.id, "reply_name", u.name, "reply_img", u.image,
                "reply_comment", r.text, "reply_comment_on", State.shown(r.at));
    }

    /** {userID, key}: the post's comments, oldest first, leaving out those of users a block stands between. */
    private Map<String, Object> list(Req q) {
        String me = s.user(q.need("userID")).id;
        Post p = seen(me, q.need("key"));
        List<Object> out = new ArrayList<>();
        for (Comment c : s.comments) if (c.key.equals(p.key) && !s.blocked(me, c.userId)) out.add(json(c, me));
        return AppService.ok("comments", out, "like_comment", String.valueOf(s.commentCount(p.key)));
    }

    /** {userID, key, comment}: the new comment, as one S-COMMENT object. */
    private Map<String, Object> add(Req q) {
        String me = s.user(q.need("userID")).id;
        Comment c = new Comment();
        c.key = seen(me, q.need("key")).key;
        c.text = q.need("comment");
        c.id = s.newId();
        c.userId = me;
        c.at = s.now();
        s.comments.add(c);
        return AppService.ok("comments", json(c, me), "like_comment", String.valueOf(s.commentCount(c.key)));
    }

    /** {userID, actionID, comment}: the new reply, as one S-REPLY object. */
    private Map<String, Object> reply(Req q) {
        String me = s.user(q.need("userID")).id;
        Comment c = s.comment(q.need("actionID"));
        seen(me, c.key);
        Reply r = new Reply();
        r.text = q.need("comment");
        r.id = s.newId();
        r.userId = me;
        r.at = s.now();
        c.replies.add(r);
        return AppService.ok("comments", json(r));
    }

    /** {userID, actionID}: like the comment, or unlike when liked (action_reply_like without a post key). */
    Map<String, Object> like(Req q) {
        String me = s.user(q.need("userID")).id;
        Comment c = s.comment(q.need("actionID"));
        seen(me, c.key);
        boolean liked = c.likes.remove(me) == null;
        if (liked) c.likes.put(me, s.now());
        return AppService.ok("status", liked ? "Y" : "N", "count_like", String.valueOf(c.likes.size()));
    }
}
