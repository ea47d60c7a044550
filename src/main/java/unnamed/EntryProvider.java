/*
 * A read interface for reflog entries that returns one entry or a list, with or without a skip
 * count; every call can throw IOException.
 */
package unnamed;

import org.eclipse.jgit.lib.ReflogEntry;
import java.io.IOException;
import java.util.List;

public interface EntryProvider {

    ReflogEntry getEntry() throws IOException;

    ReflogEntry getEntryAt(int skip) throws IOException;

    List<ReflogEntry> getEntries() throws IOException;

    List<ReflogEntry> getEntriesAt(int skip) throws IOException;
}
