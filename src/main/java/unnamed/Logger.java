/*
 * Warn and error always take a Throwable; debug comes both with and without one.
 */
package unnamed;

/** Log sink that Logger2 writes through. */
public interface Logger {
    void debug(String message);

    void debug(String message, Throwable e);

    void info(String message);

    void warn(String message, Throwable t);

    void error(String message, Throwable e);
}
