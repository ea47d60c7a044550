package unnamed;

import java.io.IOException;
import java.util.List;

public interface EntryProvider {

    CommitInfo getEntry() throws IOException;

    CommitInfo getEntryAt(int skip) throws IOException;

    List<CommitInfo> getEntries() throws IOException;

    List<CommitInfo> getEntriesAt(int skip) throws IOException;
}
