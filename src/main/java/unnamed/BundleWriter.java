package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;

/** Writes a Git bundle: a v2 header listing prerequisites and refs, followed by a pack. */
public class BundleWriter {
    private final Repository repository;

    private final ObjectReader objectDatabase;

    private final Map<String, ObjectId> refs;

    private final Set<RevCommit> commits;

    private final Set<ObjectId> haves;

    private PackConfig reader;

    private TimeCallback revFilter;

    private final List<CachedPack> tips = new ArrayList();

    /**
     * Create a bundle writer for the given repository.
     *
     * @param repo
     *            repository where objects are stored.
     */
    public BundleWriter(final Repository repo) {
        repository = repo;
        objectDatabase = null;
        refs = new TreeMap();
        commits = new HashSet<RevCommit>();
        haves = new HashSet<ObjectId>();
    }

    /**
     * Create a bundle writer for the given object reader.
     *
     * @param or
     *            object reader for locating objects.
     */
    public BundleWriter(final ObjectReader or) {
        repository = null;
        objectDatabase = or;
        refs = new TreeMap();
        commits = new HashSet<RevCommit>();
        haves = new HashSet<ObjectId>();
    }

    /**
     * Set the configuration used by the pack generator.
     *
     * @param ppc
     *            configuration controlling packing parameters. If null, one is
     *            built from the repository, or a default one is used.
     */
    public void setReader(final PackConfig ppc) {
        this.reader = ppc;
    }

    /**
     * Set the callback handed to the pack generator.
     *
     * @param f
     *            the callback.
     * @return this writer.
     */
    public BundleWriter setRevFilter(final TimeCallback f) {
        revFilter = f;
        return this;
    }

    /**
     * Add entries that the pack generator uses instead of the refs and commits
     * given to this writer.
     *
     * @param list
     *            the entries to add.
     */
    public void addTips(Collection<? extends CachedPack> list) {
        tips.addAll(list);
    }

    /**
     * Add a commit the recipient must already have.
     * <p>
     * The commit is listed as a prerequisite and its history is left out of
     * the pack.
     *
     * @param c
     *            the commit; null is ignored.
     */
    public void addCommit(final RevCommit c) {
        if (c != null) commits.add(c);
    }

    /**
     * Include a ref in the bundle.
     * <p>
     * Its peeled id, or for a branch its own id, is also remembered and handed
     * to the pack generator when no commits were added.
     *
     * @param ref
     *            the ref to include.
     */
    public void addRefTip(final Ref ref) {
        putRef(ref.getName(), ref.getObjectId());
        if (ref.getPeeledObjectId() != null) haves.add(ref.getPeeledObjectId());
        else if (ref.getObjectId() != null && ref.getName().startsWith("refs/heads/"))
            haves.add(ref.getObjectId());
    }

    /**
     * Include a ref in the bundle.
     *
     * @param refName
     *            name of the ref within the bundle.
     * @param inflateCache
     *            the object the ref points to.
     * @throws IllegalArgumentException
     *             the name is neither a valid ref name nor HEAD.
     * @throws IllegalStateException
     *             a ref with this name was already added.
     */
    public void putRef(final String refName, final AnyObjectId inflateCache) {
        final boolean ok = Repository.isValidRefName(refName) || "HEAD".equals(refName);
        if (!ok) throw new IllegalArgumentException(MessageFormat.format(JGitText.get().invalidRefName, refName));
        if (refs.containsKey(refName)) throw new IllegalStateException(JGitText.get().duplicateRef + refName);
        refs.put(refName, inflateCache.toObjectId());
    }

    /**
     * Write the bundle to an output stream.
     *
     * @param monitor
     *            progress monitor passed to the pack generator.
     * @param os
     *            the stream to receive the bundle data.
     * @throws IOException
     *             summary information cannot be obtained from the source
     *             repository or the output stream cannot be written to.
     */
    public void writeBundle(final ProgressMonitor monitor, final OutputStream os) throws IOException {
        try (PackWriter packWriter = newPackWriter()) {
            packWriter.setObjectCountCallback(revFilter == null ? null : revFilter::onTick);
            packWriter.setIndexDisabled(true);
            packWriter.setDeltaBaseAsOffset(true);
            packWriter.setReuseValidatingObjects(false);

            if (this.tips.isEmpty()) {
                Set<ObjectId> inc = new HashSet<ObjectId>();
                Set<ObjectId> exc = new HashSet<ObjectId>();
                inc.addAll(refs.values());
                for (RevCommit r : commits)
                    exc.add(r.getId());
                if (commits.isEmpty()) packWriter.setTagTargets(haves);
                packWriter.setThin(!commits.isEmpty());
                packWriter.preparePack(monitor, inc, exc);
            } else
                packWriter.preparePack(this.tips);

            final Writer w = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            w.write("# v2 git bundle");
            w.write('\n');

            final char[] tmp = new char[40];
            for (final RevCommit c : commits) {
                w.write('-');
                c.copyTo(tmp, w);
                if (c.getRawBuffer() != null) {
                    w.write(' ');
                    w.write(c.getShortMessage());
                }
                w.write('\n');
            }

            for (final Map.Entry<String, ObjectId> e : refs.entrySet()) {
                e.getValue().copyTo(tmp, w);
                w.write(' ');
                w.write(e.getKey());
                w.write('\n');
            }
            w.write('\n');
            w.flush();

            packWriter.writePack(monitor, monitor, os);
        }
    }

    private PackWriter newPackWriter() {
        PackConfig pc = reader;
        if (pc == null) pc = (repository != null ? new PackConfig(repository) : new PackConfig());
        return new PackWriter(pc, objectDatabase != null ? objectDatabase : repository.newObjectReader());
    }
}
