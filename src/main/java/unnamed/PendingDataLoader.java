/*
 * Lists the entries of the npth directory under the app's files directory, subdirectories
 * included.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds the crash-log glue's data left from earlier runs: the files in its "npth" directory. */
public final class PendingDataLoader {
    private PendingDataLoader() {
    }

    public static List<File> load(Context context) {
        File[] files = new File(context.getFilesDir(), "npth").listFiles();
        // listFiles gives null when the directory is missing or can't be read, which becomes an
        // empty list. The Arrays.asList list is fixed-size.
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
