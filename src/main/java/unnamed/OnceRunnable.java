/*
 * Runs a wrapped task, then drops the reference so later run calls do nothing. A throw leaves the
 * reference in place for another attempt. The time field only stores the constructor's delay.
 */
package unnamed;

public class OnceRunnable implements Runnable {
    private Runnable runnable;
    public long time;

    public OnceRunnable(Runnable runnable, long delayMillis) {
        this.runnable = runnable;
        this.time = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (this.runnable != null) {
                this.runnable.run();
                this.runnable = null;
            }
        } catch (Throwable t) {
            // Every Throwable is swallowed so run never propagates one; NoClassDefFoundError is
            // dropped without even printing a trace.
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
