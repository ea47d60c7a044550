/*
 * Polls for a readable traces file under /data/anr through a repeating TaskScheduler task and
 * reports the result to the listener: a level of 200 with the path, or 100 with null. Once the
 * listener accepts, the volatile reported flag makes later runs return at once until the delayed
 * checkTask clears it 4.5 s later.
 */
package unnamed;

import java.io.File;

public class AnrWatcher implements Runnable {
    private long    lastModified = 0;
    private final CacheHelper listener;
    private volatile boolean reported = false;
    private Runnable         checkTask = new Runnable() {
        @Override
        public void run() {
            reported = false;
        }
    };

    public AnrWatcher(CacheHelper l) {
        listener = l;
        lastModified = tracesLastModified();
        MonitorConfig.setMode(2L);
        // Clears reported once after 4.5 s. checkTask is posted again each time a report is accepted.
        TaskScheduler.getInstance().postDelayed(4500L, checkTask);
        TaskScheduler.getInstance().scheduleRepeating(5*1000L, this, 40, 5*1000L);
    }

    private boolean tracesReadable() {
        File tracesFile = new File("/data/anr/traces.txt");
        return (tracesFile.exists() && tracesFile.canRead());
    }

    private long tracesLastModified() {
        File tracesFile = new File("/data/anr/traces.txt");
        if (tracesFile.exists()) {
            long lastModified = tracesFile.lastModified();
            return lastModified;
        }
        return 0;
    }

    @Override
    public void run() {
        // Skips every run between an accepted report and the delayed reset.
        if (reported)
            return;
        String type = null;
        int satisfy = 100;
        if (tracesReadable()) {
            type = "/data/anr/traces.txt";
            satisfy = 200;
        }
        // Only a true result sets the flag and reposts the reset, so a refused report is tried
        // again on the next run.
        if (listener.report(satisfy, type, 25)) {
            reported = true;
            TaskScheduler.getInstance().postDelayed(4500L, checkTask);
        }
    }
}
