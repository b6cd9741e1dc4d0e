/*
 * STAND-IN (part of the app's web service replacement, see AppService): editing one's profile,
 * email and mobile, password, the blocked users, and the terms/privacy addresses.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingsApi {

    private final State s;

    SettingsApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("edit_profile", this::edit);
        r.put("update_user", this::update);
        r.put("change_password_profile", this::password);
        r.put("block_user_list", this::blocked);
        r.put("web_link", this::links);
    }

    /** {userID, and any of name, bio, web, image, background_image, account_type public|private, username}. */
    private Map<String, Object> edit(Req q) {
        User u = s.user(q.need("userID"));
        if (q.f.containsKey("name") && !q.has("name")) throw State.fail("The name can't be empty");
        if (q.has("username")) {
            String name = q.need("username").toLowerCase();
            User other = s.byContact(name);
            if (!name.matches("[a-z0-9_]+")) throw State.fail("A username has only letters, digits and _");
            if (other != null && other != u) throw State.fail("This username is taken");
            u.username = name;
        }
        if (q.has("account_type")) {
            String type = q.need("account_type");
            if (!type.equalsIgnoreCase("private") && !type.equalsIgnoreCase("public")) throw State.fail("account_type must be public or private");
            u.isPrivate = type.equalsIgnoreCase("private");
        }
        u.name = q.opt("name", u.name);
        u.bio = q.f.containsKey("bio") ? q.f.get("bio").trim() : u.bio;
        u.web = q.f.containsKey("web") ? q.f.get("web").trim() : u.web;
        u.image = q.opt("image", u.image);
        u.background = q.opt("background_image", u.background);
        return AppService.ok("message", "Profile saved", "name", u.name, "bio", u.bio, "image", u.image);
    }

    /**
     * {userID, email, mobile}: each must be valid and not another account's; an account with no
     * mobile (one made by Facebook) may keep none.
     */
    private Map<String, Object> update(Req q) {
        User u = s.user(q.need("userID"));
        String email = q.opt("email", u.email), mobile = q.opt("mobile", u.mobile);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw State.fail("Enter a valid email");
        if (!mobile.isEmpty() && !mobile.matches("\\+?\\d{10,13}")) throw State.fail("Enter a valid mobile number");
        for (User o : s.users.values()) {
            if (o == u) continue;
            if (o.email.equalsIgnoreCase(email)) throw new State.Fail("email_exist", "This email is already registered");
            if (!mobile.isEmpty() && o.mobile.equals(mobile)) throw new State.Fail("mobile_exist", "This mobile number is already registered");
        }
        u.email = email;
        u.mobile = mobile;
        return AppService.ok("message", "Contact details saved", "email", email, "mobile", mobile);
    }

    /** {userID, old_password, new_password}. */
    private Map<String, Object> password(Req q) {
        User u = s.user(q.need("userID"));
        if (!u.password.equals(q.need("old_password"))) throw State.fail("The old password is wrong");
        String next = q.need("new_password");
        if (next.length() < 6) throw State.fail("The password needs at least 6 characters");
        u.password = next;
        return AppService.ok("message", "Your password was changed");
    }

    /** {userID}: the users this user blocked, latest first. */
    private Map<String, Object> blocked(Req q) {
        String me = s.user(q.need("userID")).id;
        List<Object> out = new ArrayList<>();
        if (s.blocks.containsKey(me)) {
            for (String id : s.blocks.get(me).keySet()) {
                User u = s.users.get(id);
                out.add(0, State.map("userID", u.id, "name", u.name, "username", u.username, "image", u.image));
            }
        }
        return AppService.ok("users", out);
    }

    /** The two pages this server serves itself, at the address the app used for it. */
    private Map<String, Object> links(Req q) {
        return AppService.ok("terms", q.origin + "/ws/page/terms", "privacy", q.origin + "/ws/page/privacy");
    }
}
