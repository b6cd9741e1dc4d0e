/*
 * STAND-IN: the Facebook sign-in SDK, which can't be had here. Its login call hands the app the
 * signed-in account (id, name, email, picture) through a callback, the way the SDK's would; the
 * account is whatever the start or a test sets, as a person's Facebook account would be.
 */
package com.facebook.stand_in;

public class FacebookLogin {

    public static class Account {
        public final String id, name, email, picture;

        public Account(String id, String name, String email, String picture) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.picture = picture;
        }
    }

    public interface Callback {
        void onSuccess(Account account);
    }

    /** The account the "device" is signed in to Facebook with. */
    public static Account account = new Account("fb-1001", "Mira Sen", "mira@example.com", "");

    public static void logIn(Callback callback) {
        callback.onSuccess(account);
    }
}
