/*
 * Holds only the extraction interface; implementations write the chosen ABI's library to target
 * and report through Logger.
 */
package app.security.probe;

import android.content.Context;

import java.io.File;

public final class LibraryLoader {
    /** Copies a native library for one of the given ABIs out of the app's APKs into a file. */
    public interface Collector {
        void extractLibrary(Context context, String[] abis, String libName, File target, Logger logger);
    }
}
