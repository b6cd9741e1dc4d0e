package taldevel.in.instabite.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WE_GET.CommonMethods;

/**
 * Connectivity check, the app's String preferences, all kept in the Constant.PREFS_NAME file, and
 * the field check the post feeds run before they add a post to their lists.
 */
public class Configuration {

    public static boolean isInternetConnection(Context ctx) {
        return CommonMethods.isInternetConnection(ctx);
    }

    /** The stored value, or null when the key was never set. */
    public static String getSharedPrefrenceValue(Context ctx, String key) {
        return ctx.getSharedPreferences(Constant.PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setSharedPrefrenceValue(Context ctx, String prefsName, String key, String value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** Throws when the post lacks one of the fields, so a feed adds nothing of that post. */
    public static void requireFields(Map<?, ?> post, String... fields) {
        for (String field : fields) {
            if (post.get(field) == null) {
                throw new NullPointerException("missing field " + field);
            }
        }
    }
}
