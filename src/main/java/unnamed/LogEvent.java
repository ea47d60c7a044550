/*
 * Exposes the data of one SLF4J logging event, such as its level, message, marker and arguments,
 * through getters only.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public interface LogEvent {

    String getThreadName();

    long getTimeStamp();

    Level getLevel();

    Throwable getThrowable();

    String getMessage();

    Marker getMarker();

    String getLoggerName();


    Object[] getArguments();

}
