/*
 * Table of command handlers keyed by number; register replaces any handler already under that
 * number, and the concurrent map lets registration and lookup happen on different threads.
 */
package app.security.probe;

import java.util.concurrent.ConcurrentHashMap;

/** The probe's handlers, each answering one command of the native layer. */
public final class ProbeBridge {
    /** 1 once the probe's setup has run (ProbeInit). */
    public static volatile int status;
    private static final ConcurrentHashMap<Integer, Handler> handlers = new ConcurrentHashMap<>();

    private ProbeBridge() {}

    public static void register(int command, Handler handler) {
        handlers.put(command, handler);
    }

    public abstract static class Handler {
        /**
         * id, key and value come from the caller; each handler reads only those it needs.
         */
        public abstract Object invoke(long id, String key, Object value) throws Throwable;
    }
}
