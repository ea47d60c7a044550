package unnamed;

import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.hooks.PrePushHook;
import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Helper class for locating tree entries and wrapping their data streams.
 */
public class TreeEntryLookup {

    /**
     * An input stream paired with a known size.
     */
    public static final class SizedInputStream extends InputStream {

        public SizedInputStream(InputStream in, long size) {
            this.inputStream = in;
            this.size = size;
        }

        private InputStream inputStream;
        private long size;

        /**
         * @return the size given for the wrapped stream.
         */
        public long getSize() {
            return size;
        }

	public int read() throws IOException {
	     return inputStream.read();
	   }

	   public int read(byte[] b, int off, int len) throws IOException {
                return inputStream.read(b, off, len);
           }

	   public void close() throws IOException {
	         inputStream.close();
	    }

       public SizedInputStream(ObjectLoader source) throws IOException {
		         this.inputStream = source.openStream();
			        this.size = source.getSize();
       }

    }

    private static TreeEntryLookup instance = new TreeEntryLookup();

    /**
     * Replaces the shared instance.
     */
    public static void setInstance(TreeEntryLookup inst) {
        instance = inst;
    }

    /**
     * @return the shared instance.
     */
    public static TreeEntryLookup getInstance() {
        return instance;
    }

    /**
     * Walks the repository's file tree to find the entry for the given path;
     * throws if there is none.
     */
    public static Attributes findEntryInTree(Repository r, String pathname) throws IOException {
        try (TreeWalk treewalk = new TreeWalk(r)) {
            treewalk.addTree(new FileTreeIterator(r));
            PathFilter pathFilter = PathFilter.of(pathname);
            treewalk.setFilter(pathFilter);
            treewalk.setRecursive(false);
            Attributes resultEntry = null;
            while (treewalk.next()) {
                if (pathFilter.matchesExactly(treewalk)) {
                    resultEntry = treewalk.getAttributes();
                    break;
                }
                if (treewalk.isSubtree()) {
                    treewalk.enterSubtree();
                }
            }
            if (resultEntry != null) {
                return resultEntry;
            }
            throw new IOException(MessageFormat.format(JGitText.get().noPathAttributesFound, pathname));
        }
    }

    /**
     * Finds the entry for the given path in the given commit, or in the file
     * tree when no commit is given.
     */
    public static Attributes findEntryInCommit(Repository r, String pathname, RevCommit baseCommit)
            throws IOException {
        if (baseCommit == null) {
            return findEntryInTree(r, pathname);
        }

        try (TreeWalk tw = TreeWalk.forPath(r, pathname, baseCommit.getTree())) {
            Attributes entry = tw != null ? tw.getAttributes() : null;
            if (entry != null) {
                return entry;
            }
            throw new IOException(MessageFormat.format(JGitText.get().noPathAttributesFound, pathname));
        }
    }

    /**
     * Wraps the stream together with its size.
     */
    public SizedInputStream wrapStream(Repository myRepo, InputStream in, long size, Attribute a) throws IOException {
        return new SizedInputStream(in, size);
    }

    /**
     * Delegates to {@link #createFilter(Repository, PrintStream)} with the first stream.
     */
    @Nullable
    public PrePushHook getFilter(Repository source, PrintStream enableErrors, PrintStream disableErrors) {
        return createFilter(source, enableErrors);
    }

    /**
     * @return false in this base implementation.
     */
    public boolean supportsFiltering(Repository source) {
        return false;
    }

    /**
     * @return null in this base implementation.
     */
    @Nullable
    public PrePushHook createFilter(Repository source, PrintStream errors) {
        return null;
    }

    /**
     * Returns the given loader unchanged.
     */
    public ObjectLoader applyFilter(Repository source, ObjectLoader base, Attribute a) throws IOException {
        return base;
    }

    /**
     * @return null in this base implementation.
     */
    @Nullable
    public RepoCallable getTask() {
        return null;
    }

    /**
     * @return false in this base implementation.
     */
    public boolean isEnabled() {
        return false;
    }

    public interface RepoCallable extends Callable<Void> {
        /**
         * Binds a repository to this callable.
         *
         * @param r the repository to bind.
         */
        RepoCallable bindRepository(Repository r);
    }
}
