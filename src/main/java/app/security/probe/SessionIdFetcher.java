/*
 * Ignores its arguments and returns the session ID from the CollectorStore of the shared app
 * context.
 */
package app.security.probe;

public final class SessionIdFetcher extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long cmd, String op, Object param) throws Throwable {
        return CollectorStore.getStore(AppContextHolder.getInstance().getAppContext()).getSessionId();
    }
}
