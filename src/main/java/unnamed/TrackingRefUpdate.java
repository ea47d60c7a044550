/*
 * Records one update of a local tracking ref from a remote ref: the old and new object ids,
 * whether it was forced, and the RefUpdate result. getCommand exposes the same update as a
 * ReceiveCommand. That command's setResult calls also write a mapped result back to this object,
 * so either path leaves getResult current.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class TrackingRefUpdate {
    private final String remoteName;

    public final String localName;

    public boolean forced;

    public ObjectId oldId;

    public ObjectId newId;

    private RefUpdate.Result result;

    public TrackingRefUpdate(boolean force, String remoteName, String localName,
                             AnyObjectId oldId, AnyObjectId newId) {
        this.remoteName = remoteName;
        this.localName = localName;
        this.forced = force;
        // Ids are copied, so later changes to the caller's mutable ids do not alter this record.
        this.oldId = oldId.copy();
        this.newId = newId.copy();
    }

    /** @return remote ref name. */
    public String getRemoteName() {
        return remoteName;
    }

    /** @return local tracking branch name. */
    public String getLocalName() {
        return localName;
    }

    public ObjectId getNewId() {
        return newId;
    }

    public ObjectId getOldId() {
        return oldId;
    }

    /** @return status of the local update. */
    public RefUpdate.Result getResult() {
        return result;
    }

    public void setResult(RefUpdate.Result res) {
        result = res;
    }

    public ReceiveCommand getCommand() {
        // Created lazily once and then reused, so the command captures oldId, newId and localName
        // as they are at the first call.
        if (command == null)
            command = new TrackingCommand();
        return command;
    }

    private ReceiveCommand command;
    public final class TrackingCommand extends ReceiveCommand {
        public TrackingCommand() {
            super(oldId, newId, localName);
        }

        public boolean isForced() {
            return forced;
        }

        @Override
        public void setResult(RefUpdate.Result res) {
            // The outer result is set before the command's own, so both agree once the call
            // returns.
            TrackingRefUpdate.this.setResult(res);
            super.setResult(res);
        }

        @Override
        public void setResult(ReceiveCommand.Result res, String msg) {
            TrackingRefUpdate.this.setResult(mapResult(res));
            super.setResult(res, msg);
        }

        @Override
        public void setResult(ReceiveCommand.Result res) {
            TrackingRefUpdate.this.setResult(mapResult(res));
            super.setResult(res);
        }

        /**
         * Maps a receive result to the closest RefUpdate result. The create, delete and
         * fast-forward rejections become REJECTED, and a missing object becomes IO_FAILURE. Any
         * result not named here falls through to LOCK_FAILURE.
         */
        private RefUpdate.Result mapResult(ReceiveCommand.Result res) {
            switch (res) {
                case REJECTED_NOCREATE:
                case REJECTED_NODELETE:
                case REJECTED_NONFASTFORWARD:
                    return RefUpdate.Result.REJECTED;

                case REJECTED_CURRENT_BRANCH:
                    return RefUpdate.Result.REJECTED_CURRENT_BRANCH;

                case REJECTED_MISSING_OBJECT:
                    return RefUpdate.Result.IO_FAILURE;

                case OK:
                    // An accepted command with equal ids counts as NO_CHANGE before its type is
                    // checked. Otherwise CREATE gives NEW, UPDATE gives FAST_FORWARD, and
                    // non-fast-forward and delete give FORCED.
                    if (AnyObjectId.isEqual(oldId, newId))
                        return RefUpdate.Result.NO_CHANGE;

                    switch (getType()) {
                        case CREATE:
                            return RefUpdate.Result.NEW;
                        case UPDATE:
                            return RefUpdate.Result.FAST_FORWARD;
                        case UPDATE_NONFASTFORWARD:
                            return RefUpdate.Result.FORCED;
                        case DELETE:
                        default:
                            return RefUpdate.Result.FORCED;
                    }
            }
            return RefUpdate.Result.LOCK_FAILURE;
        }
    }

    @Override
    public String toString() {
        final StringBuilder r = new StringBuilder();
        r.append("TrackingRefUpdate[");
        r.append(remoteName);
        r.append(" -> ");
        r.append(localName);
        if (forced)
            r.append(" (forced)");
        r.append(" ");
        // Ids are shortened to seven hex digits, for example "TrackingRefUpdate[refs/heads/a ->
        // refs/remotes/o/a (forced) 1a2b3c4..5d6e7f8]".
        r.append(oldId == null ? "" : oldId.abbreviate(7).name());
        r.append("..");
        r.append(newId == null ? "" : newId.abbreviate(7).name());
        r.append("]");
        return r.toString();
    }
}
