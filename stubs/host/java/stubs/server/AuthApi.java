/*
 * STAND-IN (part of the app's web service replacement, see AppService): sign-in, sign-up, codes and
 * passwords. A code a real server would send by SMS/email is printed to the console instead.
 */
package stubs.server;

import stubs.server.AppService.Endpoint;
import stubs.server.AppService.Req;
import stubs.server.State.User;

import java.util.Locale;
import java.util.Map;

final class AuthApi {

    private final State s;

    AuthApi(State s, Map<String, Endpoint> r) {
        this.s = s;
        r.put("login", this::login);
        r.put("is_verify", this::verify);
        r.put("resend_otp", this::resend);
        r.put("signup", this::signup);
        r.put("forgot_password_email", this::forgot);
        r.put("change_password", this::changePassword);
        r.put("connect_fb", this::connectFb);
    }

    /** S-AUTH: what login, signup, connect_fb and change_password hand the app. */
    private static Map<String, Object> auth(String result, User u, String message) {
        Map<String, Object> m = AppService.ok("message", message, "userID", u.id, "name", u.name, "mobile", u.mobile,
                "image", u.image, "email", u.email, "username", u.username);
        m.put("result", result);
        return m;
    }

    /** The account named by userID, or by email (an email or a mobile). */
    private User account(Req q) {
        User u = q.has("userID") ? s.users.get(q.need("userID")) : s.byContact(q.need("email"));
        if (u == null) throw State.fail("No account with these details");
        return u;
    }

    /** {email (an email or a mobile), password}: success, or verify (a new code is sent) while the account waits for its code. */
    private Map<String, Object> login(Req q) {
        User u = s.byContact(q.need("email"));
        if (u == null || !u.password.equals(q.need("password"))) throw State.fail("Wrong email or password");
        if (!u.verified) {
            s.sendCode(u);
            return auth("verify", u, "Enter the code sent to " + u.mobile);
        }
        return auth("success", u, "Welcome back, " + u.name);
    }

    /** {userID (or email), otp}. */
    private Map<String, Object> verify(Req q) {
        User u = account(q);
        String code = q.need("otp");
        if (u.code == null || !u.code.equals(code)) throw State.fail("Wrong code");
        u.code = null;
        u.verified = true;
        return auth("success", u, "Your account is verified");
    }

    /** {userID (or email)}: a new code. */
    private Map<String, Object> resend(Req q) {
        User u = account(q);
        s.sendCode(u);
        return AppService.ok("message", "A new code was sent to " + u.mobile);
    }

    /** {name, email, mobile, password, username (optional)}: a new account that waits for its code. */
    private Map<String, Object> signup(Req q) {
        String name = q.need("name"), email = q.need("email"), mobile = q.need("mobile"), password = q.need("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw State.fail("Enter a valid email");
        if (!mobile.matches("\\+?\\d{10,13}")) throw State.fail("Enter a valid mobile number");
        if (password.length() < 6) throw State.fail("The password needs at least 6 characters");
        for (User u : s.users.values()) {
            if (u.email.equalsIgnoreCase(email)) throw new State.Fail("email_exist", "This email is already registered");
            if (u.mobile.equals(mobile)) throw new State.Fail("mobile_exist", "This mobile number is already registered");
        }
        User u = newUser(name, email, q.opt("username", email.substring(0, email.indexOf('@'))));
        u.mobile = mobile;
        u.password = password;
        s.sendCode(u);
        return auth("success", u, "Enter the code sent to " + mobile);
    }

    private User newUser(String name, String email, String wanted) {
        User u = new User();
        u.id = s.newId();
        u.name = name;
        u.email = email;
        String base = wanted.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "");
        if (base.isEmpty()) base = "user";
        u.username = base;
        for (int i = 2; s.byContact(u.username) != null; i++) u.username = base + i;
        u.image = "{origin}/ws/img/user" + u.id + ".png";
        u.background = "{origin}/ws/img/cover" + u.id + ".png";
        s.users.put(u.id, u);
        return u;
    }

    /** {email (an email or a mobile)}: a code to reset the password. */
    private Map<String, Object> forgot(Req q) {
        User u = s.byContact(q.need("email"));
        if (u == null) throw State.fail("No account with this email");
        s.sendCode(u);
        return AppService.ok("message", "A code was sent to " + u.email);
    }

    /** {email or userID, otp, password}: the new password, and signed in. */
    private Map<String, Object> changePassword(Req q) {
        User u = account(q);
        String code = q.need("otp"), password = q.need("password");
        if (u.code == null || !u.code.equals(code)) throw State.fail("Wrong code");
        if (password.length() < 6) throw State.fail("The password needs at least 6 characters");
        u.password = password;
        u.code = null;
        u.verified = true;
        return auth("success", u, "Your password was changed");
    }

    /** {facebookID, name, email, image}: the account linked to that Facebook id (or email), made on first use. */
    private Map<String, Object> connectFb(Req q) {
        String fbId = q.need("facebookID");
        User found = null;
        for (User u : s.users.values()) if (fbId.equals(u.fbId)) found = u;
        if (found == null && q.has("email")) found = s.byContact(q.need("email"));
        if (found == null) {
            String name = q.need("name");
            found = newUser(name, q.opt("email", ""), q.opt("email", name).split("@")[0]);
            found.mobile = "";
            found.password = "";
            found.verified = true;
            if (q.has("image")) found.image = q.need("image");
        }
        found.fbId = fbId;
        found.verified = true;
        return auth("success", found, "Signed in with Facebook");
    }
}
