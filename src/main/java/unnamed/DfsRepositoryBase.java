/*
 * An abstract JGit Repository whose subclass supplies the object database. It keeps the builder's
 * description and its own RefCache. It creates HEAD pointing at master only when storage is not
 * shared, and closes storage before the object database. Its pack factory hands out one empty
 * attributes node as both reader and inserter.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collections;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.lib.RefUpdate;

public abstract class DfsRepositoryBase extends Repository {
    /**
     * Taken from the builder once in the constructor; getDescription reads from it.
     */
    private final RepositoryDescription config;
    private final RefCache refCache;

    public DfsRepositoryBase(AdRequestBuilder builder) {
        super(builder);
        refCache = new RefCache();
        config = builder.getCacheConfig();
    }

    @Override
    public void setFileMode(boolean enabled) {
    }

    @Override
    public PackFactory newPackFactory() {
        return new DfsPackFactory();
    }

    @Override
    public EntryProvider openPack(String filename) throws IOException {
        // Opening a pack by file name is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void closeAll() throws IOException {
        // Storage is closed first, then the object database's method is called; if the storage
        // close throws, that call is skipped.
        getStorage().close();
        getObjDatabase().oo0〇OO〇O8jxhbf();
    }

    public RepositoryDescription getConfig() {
        return config;
    }

    @Override
    public String getDescription() {
        return getConfig().getDescription();
    }

    @Override
    public void createInitialRef(boolean force) throws IOException {
        // Fails with JGit's alreadyExists message, formatted with an empty argument, whenever
        // isSharedStorage is true.
        if (isSharedStorage()) {
            JGitText messages = JGitText.get();
            String fmt = messages.alreadyExists;
            throw new IOException(MessageFormat.format(fmt, ""));
        }

        RefUpdate head = updateRef("HEAD", true);
        // HEAD becomes a symbolic link to refs/heads/master; any result other than NEW, such as a
        // HEAD that already exists, is thrown with the result's name.
        RefUpdate.Result result = head.link("refs/heads/master");
        if (result != RefUpdate.Result.NEW) {
            throw new IOException(result.name());
        }
    }

    @Override
    public abstract DfsObjDatabase getObjDatabase();

    @Override
    public BaseConfig getRefCache() {
        return refCache;
    }

    public boolean isSharedStorage() throws IOException {
        // Storage that is not a SharedDatabase counts as shared, so createInitialRef then refuses
        // to run; only a SharedDatabase reporting false lets it go ahead.
        if (getStorage() instanceof SharedDatabase) {
            return ((SharedDatabase) getStorage()).isShared();
        }
        return true;
    }

    public static class DfsPackFactory implements PackFactory {
        /**
         * One instance is returned by both getReader and getInserter.
         */
        private EmptyPackStream stream;

        private DfsPackFactory() {
            stream = new EmptyPackStream();
        }

        @Override
        public AttributesNode getReader() throws IOException {
            return stream;
        }

        @Override
        public AttributesNode getInserter() throws IOException {
            return stream;
        }

        public static class EmptyPackStream extends AttributesNode {
            public EmptyPackStream() {
                super(Collections.emptyList());
            }

            @Override
            public void load(InputStream in) throws IOException {
            }
        }
    }
}
