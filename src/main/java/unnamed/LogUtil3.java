package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

//	Static methods for maintaining logs

public class LogUtil3 {

    private static String[] prefixes = {". ", " ."};
    private static int prefixIndex = 0;

    /**
     * Instantiation is not supported
     */
    public LogUtil3() {
        throw new UnsupportedOperationException();
    }

    private static String withPrefix(String s, boolean split) {
        if (split) {
            // Flips between 0 and 1, so successive split calls alternate the two prefixes.
            prefixIndex ^= 1;
            s = prefixes[prefixIndex] + s;
        }
        return s;
    }

    public static void log(int priority, String tag, String msg, boolean split) {
        String outTag = withPrefix(tag, split);
        // With split, the logger name carries the prefix, so alternate calls go to two different
        // loggers.
        Logger l = Logger.getLogger(split ? outTag : tag);
        // priority 4 logs at INFO, any other priority at WARNING
        if (priority != 4) {
            l.log(Level.WARNING, msg);
        } else {
            l.log(Level.INFO, msg);
        }
    }
}
