/*
 * Process-wide scheduled executor with one core thread, reached through getInstance, which leaves
 * construction to the nested holder's static initialisation. Tasks the executor rejects, for
 * example after shutdown, are dropped without error by DiscardPolicy.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundScheduler extends ScheduledThreadPoolExecutor {

    public static final class InstanceHolder {
        private static final BackgroundScheduler instance = new BackgroundScheduler();

        public static BackgroundScheduler getInstance() {
            return instance;
        }

        private InstanceHolder() {}
    }

    public static BackgroundScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    private BackgroundScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
