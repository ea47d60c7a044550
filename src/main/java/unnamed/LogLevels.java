/*
 * Constants naming a substitute logger and log levels from TRACE (0) to ERROR (40), spaced by ten.
 */
package unnamed;

public class LogLevels {

    public final static String SUBSTITUTE_LOGGER_NAME = "NA/SubstituteLogger";
    public final static int TRACE = 0;
    public final static int DEBUG = 10;
    public final static int INFO = 20;
    public final static int WARN = 30;
    public final static int ERROR = 40;
}
