package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

/**
 * Iterate through all files in a working directory.
 */
public class FileTreeIterator extends WorkingTreeIterator {
    /**
     * Resolves FileMode for a File
     */
    public interface EntryTypeResolver {
        FileMode resolveType(File f, FS.Attributes attrs);
    }

    /**
     * The Simple way to resolve FileMode
     */
    public static class SimpleEntryTypeResolver implements EntryTypeResolver {
        public static final SimpleEntryTypeResolver INSTANCE = new SimpleEntryTypeResolver();

        @Override
        public FileMode resolveType(File f, FS.Attributes attrs) {
            if (attrs.isSymlink()) {
                return FileMode.SYMLINK;
            }

            if (attrs.isDirectory()) {
                return FileMode.TREE;
            }

            if (attrs.isFile()) {
                return FileMode.REGULAR_FILE;
            }

            return FileMode.INVALID;
        }
    }

    /**
     * The Default way to resolve FileMode: a directory that contains
     * ".git" is treated as a gitlink.
     */
    public static class DefaultEntryTypeResolver implements EntryTypeResolver {

        public static final DefaultEntryTypeResolver INSTANCE = new DefaultEntryTypeResolver();

        @Override
        public FileMode resolveType(File f, FS.Attributes attrs) {

            if (attrs.isSymlink()) {
                return FileMode.SYMLINK;
            }

            if (attrs.isDirectory()) {
                File nested = new File(f, ".git");
                if (nested.exists()) {
                    return FileMode.GITLINK;
                }
                return FileMode.TREE;
            }

            if (attrs.isFile()) {
                return FileMode.REGULAR_FILE;
            }

            return FileMode.INVALID;
        }
    }

    /** The working directory file entry */
    public static class WorkingTreeFileEntry extends Entry {
        private FS.Attributes attributes;
        private FS attributeReader;
        private final FileMode entryType;

        /**
         * Create a new FileEntry by innerly loading file attributes
         *
         * @param path
         *            path of the file
         * @param fs
         *            file system
         */
        public WorkingTreeFileEntry(File path, FS fs) {
            this(path, fs, DefaultEntryTypeResolver.INSTANCE);
        }

        /**
         * Create a new FileEntry by innerly loading file attributes
         *
         * @param path
         *            path of the file
         * @param fs
         *            file system
         * @param entryTypeResolver
         *            used resolver to set entryType
         */
        public WorkingTreeFileEntry(File path, FS fs, EntryTypeResolver entryTypeResolver) {
            attributeReader = fs;
            var f = fs.normalize(path);
            attributes = attributeReader.getFileAttributes(f);
            entryType = entryTypeResolver.resolveType(f, attributes);
        }

        /**
         * Create a new FileEntry with given parameters
         *
         * @param path
         *            file
         * @param fs
         *            file system
         * @param attributes
         *            file attributes
         * @param entryTypeResolver
         *            used resolver to set entryType
         */
        public WorkingTreeFileEntry(File path, FS fs, FS.Attributes attributes, EntryTypeResolver entryTypeResolver) {
            attributeReader = fs;
            this.attributes = attributes;
            var f = fs.normalize(path);
            entryType = entryTypeResolver.resolveType(f, attributes);
        }

        @Override
        @Deprecated
        public long getLastModified() {
            return attributes.getLastModifiedInstant().toEpochMilli();
        }

        @Override
        public long getLength() {
            return attributes.getLength();
        }

        @Override
        public Instant getLastModifiedInstant() {
            return attributes.getLastModifiedInstant();
        }

        @Override
        public FileMode getEntryType() {
            return entryType;
        }

        @Override
        public InputStream openInputStream() throws IOException {
            if (attributes.isSymlink()) {
                return new ByteArrayInputStream(attributeReader.readText(getEntryFile())
                        .getBytes(StandardCharsets.UTF_8));
            }
            return new FileInputStream(getEntryFile());
        }

        /**
         * Get this entry's file
         *
         * @return the file that backs this entry.
         */
        public File getEntryFile() {
            return attributes.getFile();
        }

        @Override
        public String getName() {
            return attributes.getName();
        }
    }

    /** The directory this iterator walks */
    public final File directory;
    /** The EntryTypeResolver */
    public final EntryTypeResolver entryTypeResolver;
    /** File System abstraction for accessing the workdir */
    public final FS attributeReader;

    /**
     * Create a new iterator to traverse the working directory.
     *
     * @param repo
     *            the repository whose working directory is to be scanned.
     */
    public FileTreeIterator(Repository repo) {
        this(repo, repo.getConfig().get(RepoCoreConfig.FACTORY)
                .isDirNoGitLinks() ? SimpleEntryTypeResolver.INSTANCE
                : DefaultEntryTypeResolver.INSTANCE);
    }

    /**
     * Create a new iterator to traverse the working directory.
     *
     * @param repo
     *            the repository whose working directory is to be scanned.
     * @param entryTypeResolver
     *            used resolver to set entryType
     */
    public FileTreeIterator(Repository repo, EntryTypeResolver entryTypeResolver) {
        this(repo.getDirectory(), repo.getFileUtils(),
                repo.getConfig().get(RepoCoreConfig.FACTORY),
                entryTypeResolver);
        initFromRepository(repo);
    }

    /**
     * Create a new iterator to traverse the given directory and its children.
     *
     * @param root
     *            the starting directory.
     * @param fs
     *            the file system abstraction which will be necessary to perform
     *            certain file system operations.
     * @param options
     *            working tree options
     */
    public FileTreeIterator(File root, FS fs, RepoCoreConfig options) {
        this(root, fs, options, DefaultEntryTypeResolver.INSTANCE);
    }

    /**
     * Create a new iterator to traverse the given directory and its children.
     *
     * @param root
     *            the starting directory.
     * @param fs
     *            the file system abstraction which will be necessary to perform
     *            certain file system operations.
     * @param options
     *            working tree options
     * @param entryTypeResolver
     *            used resolver to set entryType
     */
    public FileTreeIterator(File root, FS fs, RepoCoreConfig options, EntryTypeResolver entryTypeResolver) {
        super(options);
        directory = root;
        attributeReader = fs;
        this.entryTypeResolver = entryTypeResolver;
        this.init(entries());
    }

    /**
     * Create an iterator for a subdirectory. The new iterator iterates over the
     * children of the given directory.
     *
     * @param p
     *            the parent iterator we were created from.
     * @param root
     *            the subdirectory that this iterator should walk through.
     */
    public FileTreeIterator(FileTreeIterator p, File root, FS fs) {
        this(p, root, fs, p.entryTypeResolver);
    }

    /**
     * Create an iterator for a subdirectory. The new iterator iterates over the
     * children of the given directory.
     *
     * @param p
     *            the parent iterator we were created from.
     * @param root
     *            the subdirectory that this iterator should walk through.
     */
    public FileTreeIterator(WorkingTreeIterator p, File root, FS fs, EntryTypeResolver entryTypeResolver) {
        super(p);
        directory = root;
        attributeReader = fs;
        this.entryTypeResolver = entryTypeResolver;
        this.init(entries());
    }

    private Entry[] entries() {
        return attributeReader.getChildrenAttributes(directory, entryTypeResolver);
    }

    public BaseTreeIterator createChildIterator() {
        return new FileTreeIterator(this, ((WorkingTreeFileEntry)getEntry())
                .getEntryFile(), attributeReader, entryTypeResolver);
    }

    /**
     * Get the directory this iterator walks.
     *
     * @return the directory.
     */
    public File getDirectory() {
        return directory;
    }

    /**
     * Get the full path to the current file.
     *
     * @return the full path to the current entry.
     */
    public File getCurrentFile() {
        return ((WorkingTreeFileEntry)getEntry()).getEntryFile();
    }

    @Override
    public String readText(Entry entry) throws IOException {
        return attributeReader.readText(getCurrentFile());
    }

    @Override
    public BaseTreeIterator createSubtreeIterator(ObjectReader reader)
            throws IncorrectObjectTypeException, IOException {
        if (!isEntryIgnored() && isSubmodule() && getSubmoduleId() == null) {
            return new PlaceholderObject(this);
        }
        else {
            return createChildIterator();
        }
    }

    @Override
    public byte[] readBytes(Entry entry) {
        return readBytes(getDirectory(), entry);
    }
}
