/*
 * Process-wide singleton whose counter only grows, by one per refresh call, and is read through
 * getOperationCount. The AtomicLong keeps concurrent refreshes from losing counts.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The algorithm strategy's count of config refreshes it caused, sent with the config requests. */
public class AlgStrategyManager {
    private static final AlgStrategyManager INSTANCE = new AlgStrategyManager();
    private final AtomicLong operationCount = new AtomicLong();
    private String strategyName;

    public static AlgStrategyManager getInstance() {
        return INSTANCE;
    }

    public long getOperationCount() {
        return operationCount.get();
    }

    /** A config on the algorithm strategy came in. */
    public void refresh() {
        operationCount.incrementAndGet();
    }

    public String getStrategyName() {
        return strategyName;
    }
}
