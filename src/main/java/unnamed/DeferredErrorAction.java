package unnamed;

public final class DeferredErrorAction
implements Runnable {
    public final String message;
    public DeferredErrorAction(String str) {
        this.message = str;
    }
    @Override
    public final void run() {
        AdVersionChecker.throwVersionError(this.message);
        // Reached only if the call above returns.
        throw null;
    }
}
