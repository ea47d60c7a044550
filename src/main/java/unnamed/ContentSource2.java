/*
 * Supplies object contents and sizes for the two sides of a diff, either from a repository's
 * object database or from files in a working tree. Callers pick an implementation through the
 * static factories and then call open or getSize with a path and an ObjectId. The tree source uses
 * only the id, and the working-tree source only the path. SideDispatchSource holds one source per
 * side and routes each DiffEntry side to its source with that side's path and id.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectStream;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

/**
 * 内容源的抽象类
 */
public abstract class ContentSource2 {
    /**
     * 创建给定对象读取器的新的内容源对象
     */
    public static ContentSource2 forTree(ObjectReader objectReader) {
        return new TreeContentSource(objectReader);
    }

    /**
     * 创建给定工作树迭代器的新的内容源对象
     */
    public static ContentSource2 forWorkingTree(WorkingTreeIterator workingTreeIterator) {
        return new WorkingTreeContentSource(workingTreeIterator);
    }

    /**
     * 通过路径和对象Id来获取对象加载器
     */
    public abstract ObjectLoader open(String path, ObjectId objectId) throws IOException;

    /**
     * 通过路径和对象Id来获取对象大小
     */
    public abstract long getSize(String path, ObjectId objectId) throws IOException;

    public static class TreeContentSource extends ContentSource2 {
        private final ObjectReader objectReader;

        public TreeContentSource(ObjectReader objectReader) {
            this.objectReader = objectReader;
        }

        @Override
        public ObjectLoader open(String path, ObjectId objectId) throws IOException {
            // Looks the object up by id alone and ignores the path; 3 is passed as the type hint,
            // so the reader rejects an object of another type.
            return this.objectReader.open(objectId, 3);
        }

        @Override
        public long getSize(String path, ObjectId objectId) throws IOException {
            try {
                return this.objectReader.getObjectSize(objectId, 3);
            } catch (MissingObjectException err) {
                // A missing object reports size 0 rather than failing, whereas open for the same
                // id still throws.
                return 0L;
            }
        }
    }

    public static class WorkingTreeContentSource extends ContentSource2 {
        private final TreeWalk treeWalk;
        public WorkingTreeIterator entryIterator;
        private final WorkingTreeIterator baseIterator;
        private String lastPath;

        public WorkingTreeContentSource(WorkingTreeIterator iterator) {
            // The walk is recursive so that a path inside subdirectories can be reached by one
            // filtered walk; the supplied iterator is kept and re-added on every seek.
            this.treeWalk = new TreeWalk(iterator.getRepository(), (ObjectReader) null);
            this.treeWalk.setRecursive(true);
            this.baseIterator = iterator;
        }

        /**
         * Positions entryIterator on the working-tree entry for path. When path equals the last
         * one found it reuses the current position, so open and getSize for the same path walk
         * only once. It throws FileNotFoundException when the walk yields no entry or the entry
         * has no working-tree iterator.
         */
        private void seekTo(String path) throws IOException {
            if (!path.equals(this.lastPath)) {
                // The shared base iterator still sits on the previously found entry, so it is
                // reset and re-added to a fresh walk; ignored directories are walked too and the
                // dircache link is cleared.
                this.baseIterator.reset();
                this.baseIterator.setWalkIgnoredDirectories(true);
                this.baseIterator.setDirCacheIterator(null, -1);
                this.treeWalk.reset();
                this.treeWalk.addTree(this.baseIterator);
                this.treeWalk.setFilter(PathFilter.of(path));
                // Cleared before the walk so that a failed seek leaves no stale path; a later call
                // with the old path then walks again.
                this.lastPath = null;
                if (!this.treeWalk.next()) {
                    throw new FileNotFoundException(path);
                } else {
                    this.entryIterator = this.treeWalk.getTree(0, WorkingTreeIterator.class);
                    if (this.entryIterator == null) {
                        throw new FileNotFoundException(path);
                    }
                    this.lastPath = path;
                }
            }
        }

        @Override
        public ObjectLoader open(String path, ObjectId id) throws IOException {
            this.seekTo(path);
            // The length is read once here, so the loader's getSize keeps this value. Its getType
            // and openStream read entryIterator when called, so they follow any later seek to
            // another path.
            final long size = this.entryIterator.getEntryContentLength();
            return new ObjectLoader() {
                @Override
                public int getType() {
                    return WorkingTreeContentSource.this.entryIterator.getEntryFileMode().getObjectType();
                }

                @Override
                public long getSize() {
                    return size;
                }

                @Override
                public boolean isLarge() {
                    // Always reports large and refuses cached bytes, so callers must read the
                    // content through openStream.
                    return true;
                }

                @Override
                public byte[] getCachedBytes() throws LargeObjectException {
                    throw new LargeObjectException();
                }

                @Override
                public ObjectStream openStream() throws MissingObjectException, IOException {
                    long sz = size;
                    InputStream in = WorkingTreeContentSource.this.entryIterator.openEntryStream();
                    BufferedInputStream content = new BufferedInputStream(in);
                    // Each call opens a new buffered stream on the current entry and wraps it with
                    // the entry's type and the length captured at open.
                    return new ObjectStream.Filter(this.getType(), sz, content);
                }
            };
        }

        @Override
        public long getSize(String path, ObjectId id) throws IOException {
            this.seekTo(path);
            // Uses getEntryLength, while open reports getEntryContentLength, so the two may differ
            // for the same file.
            return this.entryIterator.getEntryLength();
        }
    }

    public static final class SideDispatchSource {
        private final ContentSource2 oldSource;
        private final ContentSource2 newSource;

        public SideDispatchSource(ContentSource2 oldSource, ContentSource2 newSource) {
            this.oldSource = oldSource;
            this.newSource = newSource;
        }

        /**
         * NEW takes the new path and id to the new source, and OLD takes the old ones to the old
         * source; any other side throws IllegalArgumentException.
         */
        public long sizeOf(DiffEntry.Side side, DiffEntry entry) throws IOException {
            switch(side) {
                case NEW:
                    return this.newSource.getSize(entry.getNewPath(), entry.getNewId().toObjectId());
                case OLD:
                    return this.oldSource.getSize(entry.getOldPath(), entry.getOldId().toObjectId());
                default:
                    throw new IllegalArgumentException();
            }
        }

        public ObjectLoader openSide(DiffEntry.Side side, DiffEntry entry) throws IOException {
            switch(side) {
                case NEW:
                    return this.newSource.open(entry.getNewPath(), entry.getNewId().toObjectId());
                case OLD:
                    return this.oldSource.open(entry.getOldPath(), entry.getOldId().toObjectId());
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
}
