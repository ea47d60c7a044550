/*
 * Renames a reference by moving the file at newRef's path to a temporary lock's path and then on
 * to oldRef's path, running the reference updates in between under one ReceiveHook. When the
 * branch is checked out, HEAD is relinked before the updates and relinked to newRef if a later
 * step fails. Each failure after the first move puts the file back at newRef's path where it can
 * and returns the result that stopped it. The finally block unlocks the lock or, failing that,
 * deletes its file.
 */
package unnamed;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.FileUtils;
import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.StandardCopyOption;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.RefUpdate.Result;

/**
 * Renames a reference by way of a temporary lock update, moving the
 * reference's file along and relinking HEAD when needed.
 */
public class RefRenameCommand extends RefCommand {

	private static final Logger LOG = LoggerFactory.getLogger(RefRenameCommand.class);
	/**
	 * Read from newRef before any file moves; the later updates and rollbacks reuse it.
	 */
	private ObjectId targetId;
	/**
	 * Computed once before locking, so later HEAD handling does not depend on state changed by the
	 * moves.
	 */
	private boolean isCurrentBranch;
	/**
	 * Fresh lock update created on each call to executeRename and released in its finally block.
	 */
	private RefLock refLock;
	/**
	 * Taken from the first constructor argument; every file path and new update in this class goes
	 * through it.
	 */
	private final RefDatabase2 refDatabase;

	public RefRenameCommand(final RefLock oldName, final RefLock newName) {
		super(oldName, newName);
		refDatabase = oldName.getRefDatabase();
	}

	/**
	 * Builds a HEAD update, hands it the value from head.〇〇jxhbf(), and treats FORCED, NO_CHANGE
	 * or NEW as success; any other result or an IOException, which is swallowed, gives false, so
	 * rollback paths can call it without handling exceptions.
	 */
	private boolean updateHeadSucceeded(final RefUpdate head) {
		try {
			RefUpdate mHeadUpdate = refDatabase.newUpdate("HEAD", false);
			mHeadUpdate.〇O8jxhbf();
            return switch (mHeadUpdate.OoO08ojxhbf(head.〇〇jxhbf())) {
                case FORCED, NO_CHANGE, NEW -> true;
                default -> false;
            };
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Moves the file at refOld's path to refNew's path; a missing source counts as success since
	 * there is nothing to move, and a failed move returns false.
	 */
	private boolean moveRefFile(final RefUpdate refOld, final RefUpdate refNew) {
		File mRefOldFile = refDatabase.refFile(refOld.〇〇jxhbf());
		File refNewFile = refDatabase.refFile(refNew.〇〇jxhbf());
		if (!mRefOldFile.exists()) {
			return true;
		}

		if (!RefRenameCommand.atomicMoveFile(mRefOldFile, refNewFile)) {
			return false;
		}

		try {
			// After the move the old path is truncated through RefDatabase2; if that throws, the
			// file is moved back and false is returned.
			RefDatabase2.truncate(mRefOldFile, RefDatabase2.nameLength(refOld.〇〇jxhbf()) - 2);
			return true;
		} catch (IOException e) {
			// Put the file back where it was
			RefRenameCommand.atomicMoveFile(refNewFile, mRefOldFile);
		}
		return false;
	}

	/**
	 * Moves a file to a new location atomically, creating the destination's
	 * parent directory and retrying once if the first attempt fails.
	 *
	 * @param src
	 * 		source file
	 * @param dst
	 * 		destination file
	 * @return true if the move succeeded, false otherwise.
	 */
	private static boolean atomicMoveFile(File src, File dst) {
		try {
			FileUtils.rename(src, dst, StandardCopyOption.ATOMIC_MOVE);
			return true;
		} catch (AtomicMoveNotSupportedException e) {
			// An unsupported atomic move is logged and then falls through to the same retry below.
			LOG.error(e.getMessage(), e);
		} catch (IOException e) {
			// Retried below once the parent directory exists
		}

		File parent = dst.getParentFile();
		// Parses as (!exists && mkdirs) || isDirectory: the retry runs when the parent was just
		// created or already is a directory, otherwise the move fails with false.
		if (!parent.exists() && parent.mkdirs() || parent.isDirectory()) {
			try {
				FileUtils.rename(src, dst, StandardCopyOption.ATOMIC_MOVE);
				return true;
			} catch (IOException e) {
				LOG.error(e.getMessage(), e);
				return false;
			}
		}
		return false;
	}

    @Override
    public RefUpdate.Result executeRename() throws IOException {
        // Returns IO_FAILURE before taking any lock when this check on newRef holds.
        if (newRef.O〇80Oo0Ojxhbf().〇o〇0O〇0Ojxhbf()) {
            return RefUpdate.Result.IO_FAILURE;
        }

        targetId = newRef.OO〇8jxhbf();

        isCurrentBranch = isCurrentBranch();

        refLock = refDatabase.newLock();
        try (ReceiveHook hook = new ReceiveHook(refDatabase.getRevWalk())) {
            refLock.〇8〇〇00jxhbf(targetId);
            refLock.O8jxhbf(true);
            refLock.〇O8jxhbf();
            // Only FORCED, NEW and NO_CHANGE let the rename go on; any other lock result returns
            // refLock.〇8〇0jxhbf() with no file moved yet.
            Result lockResult = refLock.〇8o00〇jxhbf(hook);
            switch (lockResult) {
                case FORCED:
                case NEW:
                case NO_CHANGE:
                    break;
                default:
                    return refLock.〇8〇0jxhbf();
            }

            // From here on, every failure path moves the file back with moveRefFile(refLock,
            // newRef).
            if (!moveRefFile(newRef, refLock)) {
                return Result.IO_FAILURE;
            }

            RefUpdate currentRef = oldRef;

            // For a checked-out branch, HEAD is relinked to oldRef first; currentRef is then
            // swapped for a new HEAD update copying two settings from oldRef, so the final update
            // runs against HEAD instead of oldRef.
            if (isCurrentBranch) {
                if (!updateHeadSucceeded(currentRef)) {
                    moveRefFile(refLock, newRef);
                    return Result.LOCK_FAILURE;
                }
                currentRef = refDatabase.newUpdate("HEAD", false);
                currentRef.〇0oo0〇ojxhbf(oldRef.o0o8〇jxhbf());
                currentRef.Oo〇jxhbf(oldRef.O〇o8ooOo〇jxhbf(), false);
            }

            newRef.〇80ojxhbf(targetId);
            newRef.O8jxhbf(true);
            newRef.〇O8jxhbf();

            // Any result but FORCED aborts: the file goes back, HEAD is relinked to newRef, and
            // newRef's own result is returned.
            if (newRef.〇Ooojxhbf(hook) != Result.FORCED) {
                moveRefFile(refLock, newRef);
                if (isCurrentBranch) {
                    updateHeadSucceeded(newRef);
                }
                return newRef.〇8〇0jxhbf();
            }

            if (!moveRefFile(refLock, oldRef)) {
                // Roll back: restore the file and the original reference
                moveRefFile(refLock, newRef);
                newRef.〇80ojxhbf(ObjectId.zeroId());
                newRef.〇8〇〇00jxhbf(targetId);
                newRef.〇8o00〇jxhbf(hook);
                if (isCurrentBranch) {
                    updateHeadSucceeded(newRef);
                }
                return Result.IO_FAILURE;
            }

            currentRef.〇80ojxhbf(ObjectId.zeroId());
            currentRef.〇8〇〇00jxhbf(targetId);
            // The final update must report NEW; otherwise the file is pulled back through the lock
            // to newRef's path and newRef is updated again with targetId, as in the rollback
            // above.
            if (currentRef.〇8o00〇jxhbf(hook) != Result.NEW) {
                if (moveRefFile(oldRef, refLock)) {
                    moveRefFile(refLock, newRef);
                }
                newRef.〇80ojxhbf(ObjectId.zeroId());
                newRef.〇8〇〇00jxhbf(targetId);
                newRef.〇8o00〇jxhbf(hook);
                if (isCurrentBranch) {
                    updateHeadSucceeded(newRef);
                }
                return currentRef.〇8〇0jxhbf();
            }
            return Result.RENAMED;
        } finally {
            // If unlocking throws, the lock file is deleted directly so no lock file is left
            // behind.
            try {
                refDatabase.unlock(refLock);
            } catch (IOException e) {
                FileUtils.deleteFile(
                        refDatabase.lockFilePath(refLock.〇〇jxhbf()));
            }
        }
    }
}
