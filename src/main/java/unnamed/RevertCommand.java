/*
 * JGit command that reverts each queued commit on top of HEAD in queue order, making one commit
 * per revert through a three-way merge. Commits are queued as Refs through addRef, addCommit or
 * addLooseRef, and call() processes them in order. A clean merge whose tree equals HEAD's tree is
 * skipped without a commit. The first conflicting or failing merge stops the loop, records the
 * conflict paths and a MergeResult, and makes call() return null. Otherwise call() returns the
 * last commit it made, or the starting HEAD commit if nothing changed.
 */
package unnamed;

import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.merge.MergeMessageFormatter;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.dircache.DirCacheCheckout;
import org.eclipse.jgit.events.WorkingTreeModifiedEvent;
import org.eclipse.jgit.merge.MergeStrategy;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.api.errors.ConcurrentRefUpdateException;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.api.errors.MultipleParentsNotAllowedException;
import org.eclipse.jgit.api.errors.NoHeadException;
import org.eclipse.jgit.api.errors.NoMessageException;
import org.eclipse.jgit.api.errors.UnmergedPathsException;
import org.eclipse.jgit.api.errors.WrongRepositoryStateException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.merge.ResolveMerger;
import org.eclipse.jgit.revwalk.RevCommit;

public class RevertCommand extends GitCommand<RevCommit> {
    /**
     * When null, the short name of HEAD's target labels the ours side in conflict markers.
     */
    private String branchName;
    private List<String> conflictPaths;
    /**
     * Progress monitor passed to each checkout; never null, because both the constructor and the
     * setter fall back to NullProgressMonitor.
     */
    private ProgressMonitor committerSource;
    private MergeStrategy mergeStrategy;
    /**
     * Set only when a merge fails or conflicts, so it stays null after a fully successful call.
     */
    private MergeResult mergeResult;
    private List<Ref> refsToRevert;
    /**
     * Refs whose revert produced a commit; refs skipped because the result matched HEAD's tree are
     * not added.
     */
    private List<Ref> revertedRefs;

    public RevertCommand(Repository repo) {
        super(repo);
        this.refsToRevert = new LinkedList<Ref>();
        this.branchName = null;
        this.revertedRefs = new LinkedList<Ref>();
        this.mergeStrategy = MergeStrategy.RECURSIVE;
        this.committerSource = NullProgressMonitor.INSTANCE;
    }

    private String resolveBranchName(final Ref head) {
        String name;
        if (this.branchName != null) {
            name = this.branchName;
        } else {
            // getTarget() follows a symbolic HEAD, so refs/heads/main shortens to main; a detached
            // HEAD is its own target and yields HEAD.
            name = Repository.shortenRefName(head.getTarget().getName());
        }
        return name;
    }

    public RevertCommand addCommit(final AnyObjectId commitToRevert) {
        // The commit's full hex name serves as the ref name.
        return this.addLooseRef(commitToRevert.getName(), commitToRevert);
    }

    public MergeResult getMergeResult() {
        return this.mergeResult;
    }

    public RevertCommand setCommitterSource(ProgressMonitor commitCallback) {
        if (commitCallback == null) {
            commitCallback = NullProgressMonitor.INSTANCE;
        }
        this.committerSource = commitCallback;
        return this;
    }

    public RevertCommand setBranchName(final String branchName) {
        this.branchName = branchName;
        return this;
    }

    public RevertCommand setMergeStrategy(final MergeStrategy mergeStrategy) {
        this.mergeStrategy = mergeStrategy;
        return this;
    }

    public RevertCommand addRef(Ref ref) {
        this.checkCallable();
        this.refsToRevert.add(ref);
        return this;
    }

    public List<Ref> getRevertedRefs() {
        return this.revertedRefs;
    }

    @Override
    public RevCommit call() throws NoMessageException, UnmergedPathsException, ConcurrentRefUpdateException, WrongRepositoryStateException, GitAPIException {
        this.checkCallable();
        try (final RevWalk revWalk = new RevWalk(super.repo)) {
            final Ref head = super.repo.exactRef("HEAD");
            // A missing or unborn HEAD aborts the command before any merge.
            if (head == null) {
                throw new NoHeadException(JGitText.get().noHEADExistsAndNoExplicitStartingRevisionWasSpecified);
            }
            RevCommit parentToRevertCommit = null;
            RevCommit revertedCommit;
            RevCommit headCommit = revWalk.parseCommit(head.getObjectId());
            for (final Ref ref : this.refsToRevert) {
                // The peeled id is preferred so that an annotated tag resolves to its commit; refs
                // built by addLooseRef have no peeled id and fall back to the object id.
                ObjectId refId = ref.getPeeledObjectId();
                if (refId == null) {
                    refId = ref.getObjectId();
                }
                revertedCommit = revWalk.parseCommit(refId);
                // Root commits with zero parents and merge commits are both rejected, since the
                // parent is the merge's theirs side.
                if (revertedCommit.getParentCount() != 1) {
                    throw new MultipleParentsNotAllowedException(MessageFormat.format(JGitText.get().canOnlyRevertCommitsWithOneParent, revertedCommit.name(), revertedCommit.getParentCount()));
                }
                parentToRevertCommit = revertedCommit.getParent(0);
                revWalk.parseHeaders(parentToRevertCommit);
                final String refName = resolveBranchName(head);
                // Labels the theirs side, e.g. a1b2c3d Fix typo: the seven-character abbreviated
                // id followed by the subject line.
                final String revertedCommitLabel = revertedCommit.getId().abbreviate(7).name() + " " + revertedCommit.getShortMessage();

                final ResolveMerger merger = (ResolveMerger) mergeStrategy.newMerger(super.repo);
                merger.setWorkingTreeIterator(new FileTreeIterator(super.repo));
                // The merge base is the reverted commit and theirs is its parent, so HEAD keeps
                // its own changes while the changes that commit introduced are undone.
                merger.setBase(revertedCommit.getTree());

                merger.setCommitNames(new String[]{"BASE", refName, revertedCommitLabel});
                final String shortReason = "Revert \"" + revertedCommit.getShortMessage() + "\"";
                final String revertMessage = shortReason + "\n\n" + "This reverts commit " + revertedCommit.getId().getName() + ".\n";
                if (merger.merge(headCommit, parentToRevertCommit)) {
                    if (!merger.getModifiedFiles().isEmpty()) {
                        super.repo.fireEvent(new WorkingTreeModifiedEvent(merger.getModifiedFiles(), null));
                    }
                    // An unchanged tree means the revert is a no-op here, so there is no checkout
                    // or commit and the ref is not recorded.
                    if (AnyObjectId.isEqual(headCommit.getTree().getId(), merger.getResultTreeId())) {
                        continue;
                    }
                    // Moves the index and working tree from HEAD's tree to the merge result under
                    // the dir cache lock; with fail-on-conflict set, clashing local changes make
                    // it throw instead of being overwritten.
                    final DirCacheCheckout dco = new DirCacheCheckout(super.repo, headCommit.getTree(), super.repo.lockDirCache(), merger.getResultTreeId());
                    dco.setFailOnConflict(true);
                    dco.setProgressMonitor(this.committerSource);
                    dco.checkout();
                    try (final Git git = new Git(super.getRepository())) {
                        // The new commit replaces headCommit, so the next queued revert merges on
                        // top of it.
                        headCommit = git.commit().setMessage(revertMessage).setReflogComment("revert: " + shortReason).call();
                    }
                    this.revertedRefs.add(ref);
                } else {
                    // getFailingPaths tells the two outcomes apart: non-null gives FAILED, for
                    // example when working-tree files are dirty, and null gives CONFLICTING.
                    this.conflictPaths = merger.getUnmergedPaths();
                    final Map<String, ResolveMerger.MergeFailureReason> failingPaths = merger.getFailingPaths();
                    if (failingPaths != null) {
                        this.mergeResult = new MergeResult(null, merger.getBaseCommitId(), new ObjectId[]{headCommit.getId(), parentToRevertCommit.getId()}, MergeResult.MergeStatus.FAILED, this.mergeStrategy, (Map) merger.getMergeResults(), failingPaths, null);
                    } else {
                        this.mergeResult = new MergeResult(null, merger.getBaseCommitId(), new ObjectId[]{headCommit.getId(), parentToRevertCommit.getId()}, MergeResult.MergeStatus.CONFLICTING, this.mergeStrategy, (Map) merger.getMergeResults(), failingPaths, null);
                    }

                    // REVERT_HEAD and a message listing the conflicts are written only for real
                    // conflicts, so a later commit can finish the revert; a failed merge writes
                    // neither.
                    if (!merger.failed() && !this.conflictPaths.isEmpty()) {
                        final String uniqueMergedPaths = new MergeMessageFormatter().formatWithConflicts(revertMessage, merger.getUnmergedPaths());
                        super.repo.writeRevertHead(revertedCommit.getId());
                        super.repo.writeMergeCommitMsg(uniqueMergedPaths);
                    }
                    // The revert stopped; the details are available from getMergeResult().
                    return null;
                }
            }
            return headCommit;
        } catch (final IOException e) {
            // IO errors from parsing, merging or checkout surface as an unchecked
            // JGitInternalException.
            throw new JGitInternalException(MessageFormat.format(JGitText.get().exceptionCaughtDuringExecutionOfRevertCommand, e), e);
        }
    }

    public List<String> getConflictPaths() {
        return this.conflictPaths;
    }

    public RevertCommand addLooseRef(final String refName, final AnyObjectId objectToPick) {
        // objectToPick is copied, so later changes to a mutable id do not alter the queued ref.
        return this.addRef(new ObjectIdRef.Unpeeled(Ref.Storage.LOOSE, refName, objectToPick.copy()));
    }
}
