/*
 * Logs one summary line with the package name and file count through NpthErrorLogger.logMessage.
 * It then logs one line per file with the file's name and length in bytes. Files are only read,
 * never changed or deleted.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

/** Hands the pending data found at start to the crash-log glue's log (NpthErrorLogger, the glue's only output). */
public final class PendingDataHandler {
    private final Context context;

    public PendingDataHandler(Context context) {
        this.context = context;
    }

    /**
     * An empty list still logs the summary line, with pending=0.
     */
    public void handle(List<File> pending) {
        NpthErrorLogger.logMessage("[PendingDataHandler] " + context.getPackageName() + " pending=" + pending.size());
        for (File file : pending) {
            NpthErrorLogger.logMessage("[PendingDataHandler] " + file.getName() + " " + file.length());
        }
    }
}
