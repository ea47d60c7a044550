package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.NoMergeBaseException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.merge.ResolveMerger;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public class MergeBaseResolver extends ResolveMerger {

    public final int maxMergeBases;

    /**
     * Create a new merge instance for the given repository.
     *
     * @param local     the repository.
     * @param inCore    whether to merge in-core.
     */
    public MergeBaseResolver(Repository local, boolean inCore) {
        super(local, inCore);
        this.maxMergeBases = 200;
    }

    /**
     * Create a new merge instance for the given repository.
     *
     * @param local the repository.
     */
    public MergeBaseResolver(Repository local) {
        this(local, false);
    }

    /**
     * Create a new merge instance from the given inserter and config.
     *
     * @param inserter the inserter
     * @param config   the configuration
     */
    public MergeBaseResolver(ObjectInserter inserter, Config config) {
        super(inserter, config);
        this.maxMergeBases = 200;
    }

    private static PersonIdent createPersonIdent(List<RevCommit> parents) {
        String name = MergeBaseResolver.class.getSimpleName();
        int time = 0;
        for (RevCommit parent : parents) {
            time = Math.max(time, parent.getCommitTime());
        }
        long timestamp = (time + 1) * 1000L;
        return new PersonIdent(name, name + "@JGit", //$NON-NLS-1$ //$NON-NLS-2$
                new Date(timestamp), TimeZone.getTimeZone("GMT+0000")); //$NON-NLS-1$
    }

    private RevCommit createMergeCommit(ObjectId treeId, List<RevCommit> parents) throws IOException {
        CommitBuilder commit = new CommitBuilder();
        commit.setTreeId(treeId);
        commit.setParentIds(parents);
        commit.setAuthor(createPersonIdent(parents));
        commit.setCommitter(commit.getAuthor());
        return RevCommit.parse(walk, commit.build());
    }

    /**
     * @param a the first commit, i.e. the "ours" side
     * @param b the second commit, i.e. the "theirs" side
     * @return the merge base of the two commits
     * @throws org.eclipse.jgit.errors.IncorrectObjectTypeException
     * @throws IOException
     */
    @Override
    public RevCommit getBaseCommit(RevCommit a, RevCommit b)
            throws IncorrectObjectTypeException, IOException {
        return findMergeBaseRecursive(a, b, 0);
    }

    /**
     * @param commit1        the first commit, i.e. the "ours" side
     * @param commit2        the second commit, i.e. the "theirs" side
     * @param recursionDepth how many times the merge base calculation is nested
     * @return the merge base of the two commits
     * @throws IOException
     */
    public RevCommit findMergeBaseRecursive(RevCommit commit1,
                                            RevCommit commit2, int recursionDepth) throws IOException {

        List<RevCommit> baseCommits = new ArrayList<RevCommit>();

        walk.reset();
        walk.setRevFilter(RevFilter.MERGE_BASE);
        walk.markStart(commit1);
        walk.markStart(commit2);
        RevCommit base;
        while ((base = walk.next()) != null) {
            baseCommits.add(base);
        }
        if (baseCommits.isEmpty()) {
            return null;
        }
        if (baseCommits.size() == 1) {
            return baseCommits.get(0);
        }
        if (baseCommits.size() >= maxMergeBases) {
            throw new NoMergeBaseException(
                    NoMergeBaseException.MergeBaseFailureReason.TOO_MANY_MERGE_BASES,
                    MessageFormat.format(
                            JGitText.get().mergeRecursiveTooManyMergeBasesFor,
                            Integer.valueOf(maxMergeBases),
                            commit1.name(), commit2.name(), Integer.valueOf(baseCommits.size())));
        }
        // iteratively merge the merge bases until we have a single base
        RevCommit mergedCommits = baseCommits.get(0);
        DirCache oldDircache = dircache;
        boolean oldIncore = inCore;
        WorkingTreeIterator oldWti = workingTreeIterator;
        workingTreeIterator = null;
        try {
            dircache = DirCache.read(reader,
                    mergedCommits.getTree());
            inCore = true;
            List<RevCommit> currentBases = new ArrayList<RevCommit>();
            currentBases.add(mergedCommits);
            for (int i = 1; i < baseCommits.size(); i++) {
                RevCommit nextBase = baseCommits.get(i);
                if (i >= maxMergeBases) {
                    throw new NoMergeBaseException(
                            NoMergeBaseException.MergeBaseFailureReason.TOO_MANY_MERGE_BASES,
                            MessageFormat.format(
                                    JGitText.get().mergeRecursiveTooManyMergeBasesFor,
                                    Integer.valueOf(maxMergeBases),
                                    commit1.name(), commit2.name(), Integer
                                            .valueOf(baseCommits.size())));
                }
                currentBases.add(nextBase);
                RevCommit currentBase = findMergeBaseRecursive(mergedCommits, nextBase, recursionDepth + 1);
                // recursive case: we have to merge the merge bases
                if (!mergeTrees(currentBase == null ? new EmptyTreeIterator() : openTree(currentBase.getTree()),
                        mergedCommits.getTree(), nextBase
                        .getTree(), true)) {
                    throw new NoMergeBaseException(
                            NoMergeBaseException.MergeBaseFailureReason.CONFLICTS_DURING_MERGE_BASE_CALCULATION,
                            MessageFormat.format(
                                    JGitText.get().mergeRecursiveConflictsWhenMergingCommonAncestors,
                                    mergedCommits.getName(), nextBase.getName()));
                }
                mergedCommits = createMergeCommit(resultTree, currentBases);
            }
            return mergedCommits;
        } finally {
            inCore = oldIncore;
            dircache = oldDircache;
            workingTreeIterator = oldWti;
            toBeCheckedOut.clear();
            toBeDeleted.clear();
            modifiedFiles.clear();
            unmergedPaths.clear();
            mergeResults.clear();
            failingPaths.clear();
        }
    }

}
