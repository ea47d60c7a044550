/*
 * Static facade that sends debug, info, warning and error calls to one shared Logger. That Logger
 * is a DefaultLogger until setLogger replaces it.
 */
package unnamed;

public class Logger2 {

    private static Logger logger = new DefaultLogger();

    public static void logDebugWithThrowable(String message, Throwable e) {
        logger.debug(message, e);
    }

    public static void logError(String message, Throwable e) {
        logger.error(message, e);
    }

    public static void logInfo(String message) {
        logger.info(message);
    }

    /**
     * Because the field is static, the new logger handles every later call from every caller.
     */
    public static void setLogger(Logger logger) {
        Logger2.logger = logger;
    }

    public static void logDebug(String message) {
        logger.debug(message);
    }

    public static void logWarning(String message, Throwable t) {
        logger.warn(message, t);
    }
}
