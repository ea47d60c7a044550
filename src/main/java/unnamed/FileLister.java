/*
 * Contract for producing a FileEntry from a PackObjectSource while skipping the given exclusions,
 * with null allowed as the result. FileEntry is an immutable holder of a name, a hash and a size,
 * all set once by its constructor.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;

public interface FileLister {

    @Nullable
    FileEntry listFiles(PackObjectSource useFiles, Collection<String> exclusions) throws IOException;

    public class FileEntry {
        private final String name;
        private final String hash;
        private final long size;

        public FileEntry(String name, String hash, long size) {
            this.name = name;
            this.hash = hash;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public String getHash() {
            return hash;
        }

        public long getSize() {
            return size;
        }
    }
}
