package taldevel.in.instabite.Constant;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the #tags and @names in a post's text for the feeds' spans.
 */
public class UtilsString {

    /**
     * Gives {start, end} for each word that starts with prefix: from the prefix up to the first
     * character that is not a letter, a digit or '_'. A bare prefix, or one inside a word (as in
     * an e-mail address), gives nothing.
     */
    public static ArrayList<int[]> getSpans(String text, char prefix) {
        ArrayList<int[]> spans = new ArrayList<int[]>();
        Matcher matcher = Pattern.compile("(?<!\\w)" + Pattern.quote(String.valueOf(prefix)) + "\\w+").matcher(text);
        while (matcher.find()) {
            spans.add(new int[]{matcher.start(), matcher.end()});
        }
        return spans;
    }
}
