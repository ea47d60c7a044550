package app.security.probe;

/** The probe's handlers, each answering one command of the native layer. */
public final class ProbeBridge {
    private ProbeBridge() {}

    public abstract static class Handler {
        public abstract Object invoke(long id, String key, Object value) throws Throwable;
    }
}
