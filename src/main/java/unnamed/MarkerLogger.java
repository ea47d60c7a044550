/*
 * Extends the SLF4J Logger with numeric levels stepping by ten, 0 for TRACE up to 40 for ERROR.
 */
package unnamed;

import org.slf4j.Marker;

public interface MarkerLogger extends org.slf4j.Logger {
    int TRACE = 0b0;
    int DEBUG = 0b1010;
    int INFO = 0b10100;
    int WARN = 0b11110;
    int ERROR = 0b101000;

    void logWithMarker(Marker marker, String fqcn, int level, String message, Object[] arguments, Throwable throwable);
}
