/*
 * Holds one log entry: a message, optional format arguments and an optional throwable. The
 * constructors set the fields, and getters only read them back.
 */
package unnamed;

public class LogRecord {
    private String message;
    private Throwable throwable;
    private Object[] args;

    public LogRecord(String message) {
        this(message, null, null);
    }

    public Object[] getArgs() {
        Object[] temp = args;
        return temp;
    }

    public Throwable getThrowable() {
        Throwable temp = throwable;
        return temp;
    }

    public String getMessage() {
        String temp = message;
        return temp;
    }

    public LogRecord(String message, Object[] args, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
        this.args = args;
    }

    /**
     * Shared record with all three fields null. It is a non-final static, so it can be reassigned.
     */
    public static LogRecord EMPTY = new LogRecord(null);
}
