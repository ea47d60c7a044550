/*
 * Wraps a Throwable with a fatal flag and carries a separate mutable value slot required by
 * TaggedHolder.
 */
package unnamed;

public class ErrorHolder implements TaggedHolder {

    public final Throwable exception;
    public final boolean fatal;

    /**
     * Unrelated to the exception; starts null until setValue is called.
     */
    private Object value;

    public ErrorHolder(Throwable exception) {
        this.exception = exception;
        // The single-argument form marks the error as non-fatal.
        fatal = false;
    }

    public ErrorHolder(Throwable throwable, boolean fatal) {
        this.exception = throwable;
        this.fatal = fatal;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFatal() {
        return fatal;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
