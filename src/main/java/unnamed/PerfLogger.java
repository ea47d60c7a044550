/*
 * Implements every LogSink method as a no-op that discards its argument. Each method only times
 * its own empty body and prints the cost when it exceeds a fixed threshold.
 */
package unnamed;

public class PerfLogger implements LogSink {

    @Override
    public void flush() {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727231L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void logInfo(String s) {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727231L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void logDebug(String s) {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727231L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * The level is discarded, so later logInfo and logDebug calls behave the same whatever value
     * was set.
     */
    @Override
    public void setLevel(int level) {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727231L) {
            System.out.println(cost + "ms)");
        }
    }
}
