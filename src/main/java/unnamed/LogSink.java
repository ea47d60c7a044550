/*
 * Sinks receive plain strings; what setLevel's int means is up to each sink.
 */
package unnamed;

/** Where a logger writes. */
public interface LogSink {
    void flush();

    void logInfo(String s);

    void logDebug(String s);

    void setLevel(int level);
}
