/*
 * Reads the reflog file logs/<refName> under a repository directory and returns its entries newest
 * first, so index 0 is the last line of the file. Each call reads the whole file again and walks
 * backward from its end with RawParseUtils.prevLF.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.RawParseUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.internal.storage.file.ReflogEntryImpl;

public class ReflogFileReader implements EntryProvider {
    private File logFile;

    public ReflogFileReader(final Repository db,
                            final String refName) {
        logFile = new File(db.getDirectory(), "logs/" + refName);
    }

    @Override
    public ReflogEntry getEntryAt(int index) throws IOException {
        // A negative index is rejected, and an index past the oldest entry returns null.
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        byte[] log;
        try {
            log = IO.readFully(logFile);
        } catch (FileNotFoundException e) {
            // A missing file means there is no log, so null is returned; a FileNotFoundException
            // for a file that does exist is rethrown.
            if (logFile.exists()) {
                throw e;
            }
            return null;
        }

        // Example for A, newline, B, newline: the first prevLF skips the final newline (rec 2),
        // and the next lands at 0, so entry 0 starts at 2 (B). Then rec becomes -1 and entry 1
        // starts at 0 (A). An empty file gives -1 at once.
        int rec = RawParseUtils.prevLF(log, log.length);
        int cnt = 0;
        while (rec >= 0) {
            rec = RawParseUtils.prevLF(log, rec);
            if (index == cnt) {
                int begin = rec >= 0 ? rec + 2 : 0;
                return new ReflogEntryImpl(log, begin);
            }
            cnt++;
        }
        return null;
    }

    @Override
    public List<ReflogEntry> getEntriesAt(final int maxEntries)
            throws IOException {
        byte[] log;
        try {
            log = IO.readFully(logFile);
        } catch (FileNotFoundException e) {
            if (logFile.exists()) {
                throw e;
            }
            return Collections.emptyList();
        }

        int rec = RawParseUtils.prevLF(log, log.length);
        int maxRec = maxEntries;
        List<ReflogEntry> entries = new ArrayList<>();
        // This collects at most maxEntries entries, newest first; a maxEntries of zero or less
        // yields an empty list.
        while (maxRec > 0 && rec >= 0) {
            rec = RawParseUtils.prevLF(log, rec);
            int begin = rec >= 0 ? rec + 2 : 0;

            entries.add(new ReflogEntryImpl(log, begin));
            maxRec--;
        }
        return entries;
    }

    @Override
    public ReflogEntry getEntry() throws IOException {
        // The newest entry, or null when the log is missing or empty.
        return getEntryAt(0);
    }

    @Override
    public List<ReflogEntry> getEntries() throws IOException {
        return getEntriesAt(Integer.MAX_VALUE);
    }

}
