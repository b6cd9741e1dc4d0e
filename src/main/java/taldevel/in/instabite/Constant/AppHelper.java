package taldevel.in.instabite.Constant;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts for the feeds' post texts.
 */
public class AppHelper {

    private static final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    /**
     * Gives the font assets/fonts/NAME.ttf, loaded once per name, or the default font where the
     * app has no such asset.
     */
    public static Typeface setTypeFace(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
