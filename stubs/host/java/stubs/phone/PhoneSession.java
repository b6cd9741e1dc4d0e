/*
 * STAND-IN: the phone's session. It runs under Robolectric (as a JUnit class, which is how
 * Robolectric builds its sandbox), launches the app and reads a person's commands from standard
 * input, printing the screen after each one.
 */
package stubs.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    private static final String HELP = "commands: tap ID|\"TEXT\" [N] | link ID [N] WORD | long ID|\"TEXT\" [N] | type ID [N] TEXT | menu ITEM_ID"
            + " | swipe ID [N] left|right | scroll ID [N] down|up | back | launch | wait MS | location LAT LON | location none | offline | online | facebook NAME EMAIL | shot FILE | screen | quit";
    private static final Pattern TARGET = Pattern.compile("(\"[^\"]*\"|\\S+)(?:\\s+(\\d{1,3})(?=\\s|$))?\\s*(.*)");

    @Test
    public void session() throws Exception {
        Phone phone = new Phone();
        System.out.println("app web service at " + phone.server.wsUrl());
        phone.launch();
        System.out.print(phone.screen());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        long last = System.currentTimeMillis();
        while ((line = in.readLine()) != null) {
            // the phone's clock runs on while the person reads and types (at most ten seconds a step)
            long now = System.currentTimeMillis();
            phone.wait((int) Math.min(now - last, 10000));
            last = now;
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            Matcher m = TARGET.matcher(rest);
            String target = m.matches() ? m.group(1).replace("\"", "") : rest;
            int n = m.matches() && m.group(2) != null ? Integer.parseInt(m.group(2)) : 0;
            try {
                switch (words[0]) {
                    case "quit":
                        phone.stop();
                        return;
                    case "tap": phone.tap(target, n); break;
                    case "long": phone.longPress(target, n); break;
                    case "type":
                        // a number alone after the id is the text, not an index
                        boolean numberIsText = m.group(3).isEmpty() && m.group(2) != null;
                        phone.type(target, numberIsText ? 0 : n, numberIsText ? m.group(2) : m.group(3));
                        break;
                    case "link": phone.link(target, n, m.group(3)); break;
                    case "scroll": phone.scroll(target, n, !rest.endsWith("up")); break;
                    case "launch": phone.launch(); break;
                    case "menu": phone.menu(target); break;
                    case "swipe": phone.swipe(target, n, !rest.endsWith("right")); break;
                    case "back": phone.back(); break;
                    case "wait": phone.wait(Integer.parseInt(target)); break;
                    case "location":
                        String[] ll = rest.split("\\s+");
                        phone.location(ll[0].equals("none") ? null : Double.valueOf(ll[0]), ll[0].equals("none") ? null : Double.valueOf(ll[1]));
                        break;
                    case "offline": phone.network(false); break;
                    case "online": phone.network(true); break;
                    case "facebook":
                        int at = rest.lastIndexOf(' ');
                        phone.facebook(rest.substring(0, at).trim(), rest.substring(at + 1));
                        break;
                    case "shot": phone.shot(target); System.out.println("saved " + target); continue;
                    case "screen": break;
                    default: System.out.println(HELP); continue;
                }
                System.out.print(phone.screen());
            } catch (RuntimeException e) {
                System.out.println("!! " + e);
            }
        }
        phone.stop();
    }
}
