/*
 * Applies a batch of JGit ReceiveCommands to a RefDatabase and records each outcome on the command
 * itself. Callers add commands and set the reflog message, committer, force flags and push
 * certificate, then call execute or processCommands. Processing first waits for any registered
 * ClockSource futures, then runs deletes at once while it collects creates and updates. It then
 * applies those, checking each create so that no ref name is nested under another. Reflog and
 * force settings apply to the whole batch unless a command carries its own.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class ReceivePackHandler {

    /**
     * Used by processCommands as the limit for waiting on pending futures.
     */
    public static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(5);

    /**
     * Replaced by processCommands only when it receives non-null options, and otherwise set
     * through setPushOptions.
     */
    private List<String> pushOptions;

    /**
     * Fallback force-reflog value for commands that carry no setting of their own, read through
     * isCommandForced.
     */
    private boolean forceUpdate;
    /**
     * createRefUpdate passes this to setForceUpdate for every create or update, but not for
     * deletes, which are always forced.
     */
    private boolean atomic;
    private boolean refLogAppend;
    /**
     * When true on a database without atomic support, processCommands rejects every unattempted
     * command instead of applying any.
     */
    private boolean abortIfInvalid;

    /**
     * Null means unset, and commands without a custom reflog then get their reflog disabled
     * through isAtomicFor.
     */
    private String refLogMessage;

    private PersonIdent committer;

    private PushCertificate pushCertificate;

    private final RefDatabase database;

    /**
     * Kept in insertion order, and processCommands writes each result back onto these same command
     * objects.
     */
    private final List<ReceiveCommand> commandList;

    /**
     * Null until the first addPendingFuture call, and null means there is nothing to wait for.
     */
    private List<ClockSource> pendingFutures;

    public ReceivePackHandler(RefDatabase database) {
        this.database = database;
        this.commandList = new ArrayList<>();

        // Defaults to the database's own atomic support, so the abort branch in processCommands
        // runs only if a caller later sets true on a database without it.
        this.abortIfInvalid = database.isAtomicSupported();
    }

    public ReceivePackHandler setAbortIfInvalid(boolean b) {
        this.abortIfInvalid = b;
        return this;
    }

    public boolean isAbortIfInvalid() {
        return this.abortIfInvalid;
    }

    public List<ReceiveCommand> getCommands() {
        // A read-only view of the live list, so commands added later also show up in it.
        return Collections.unmodifiableList(this.commandList);
    }

    /**
     * A zero id stands for no object, such as the old id of a create or the new id of a delete, so
     * it is never missing. parseAny signals absence with MissingObjectException, and other
     * IOExceptions propagate.
     */
    private static boolean isMissingObject(RevWalk walk, ObjectId id) throws IOException {
        if (id.equals(ObjectId.zeroId())) {
            return false;
        }
        try {
            walk.parseAny(id);
            return false;
        } catch (MissingObjectException e) {
            return true;
        }
    }

    public ReceivePackHandler addPendingFuture(ClockSource future) {
        // The list is created lazily with room for four futures.
        if (pendingFutures == null)
            pendingFutures = new ArrayList<>(4);
        pendingFutures.add(future);
        return this;
    }

    public boolean isCommandForced(ReceiveCommand cmd) {
        Boolean forceRefUpdate = cmd.isForceRefLog();
        // A command's own Boolean wins, and only null falls back to the batch-wide flag.
        return forceRefUpdate != null
                ? forceRefUpdate
                : this.isForceUpdate();
    }

    public PushCertificate getPushCertificate() {
        return this.pushCertificate;
    }

    public ReceivePackHandler
    setRefLogMessage(String msg, boolean 允许提交前缀) {
        // Three cases apply: null with false clears the message; null with true stores "" with
        // append, which still counts as set and so keeps the reflog enabled; anything else stores
        // msg with the given flag.
        if (msg == null && !允许提交前缀) {
            this.clearRefLogMessage();
        } else if (msg == null && 允许提交前缀) {
            this.refLogMessage = "";
            this.refLogAppend = true;
        } else {
            this.refLogMessage = msg;
            this.refLogAppend = 允许提交前缀;
        }
        return this;
    }

    public List<ClockSource> getPendingFutures() {
        if (pendingFutures != null)
            return Collections.unmodifiableList(pendingFutures);
        // Returns an empty list rather than null when no future was added.
        return Collections.emptyList();
    }

    public boolean isRefLogMessageUnset() {
        return this.refLogMessage == null;
    }

    public ReceivePackHandler setAtomic(boolean atomic) {
        this.atomic = atomic;
        return this;
    }

    public PersonIdent getCommitter() {
        return this.committer;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('[');
        if (!this.commandList.isEmpty()) {
            builder.append('\n');
            for (ReceiveCommand command : commandList) {
                builder.append("  ");
                builder.append(command);
                builder.append("  (");
                builder.append(command.getResult());
                if (command.getMessage() != null) {
                    builder.append(": ");
                    builder.append(command.getMessage());
                }
                builder.append(')');
                builder.append('\n');
            }
        }
        builder.append(']');
        return builder.toString();
    }

    public void setPushCertificate(PushCertificate cert) {
        this.pushCertificate = cert;
    }

    public void processCommands(
            RevWalk walk, ProgressMonitor progress, List<String> pushOptions
    ) throws IOException {
        // Every still-unattempted command is rejected and nothing is applied, so the batch never
        // goes through partly on a store that cannot commit it atomically.
        if (this.abortIfInvalid && !this.database.isAtomicSupported()) {
            String msg = JGitText.get().transactionAborted;
            for (ReceiveCommand cmd : commandList) {
                if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, msg);
                }
            }
            return;
        }

        // On timeout or interrupt, awaitPendingFutures has already rejected the unattempted
        // commands.
        if (!this.awaitPendingFutures(
                DEFAULT_TIMEOUT)) {
            return;
        }
        if (pushOptions != null)
            this.setPushOptions(pushOptions);

        // The task total is the whole command count, though commands that are skipped or rejected
        // in the first pass never advance it.
        progress.beginTask(JGitText.get().updatingReferences, commandList.size());

        List<ReceiveCommand> cmds = new ArrayList<>(commandList.size());
        for (ReceiveCommand cmd : commandList) {
            try {
                // Commands that already have a result from an earlier step are left untouched.
                if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED)
                    continue;
                // Both ids must resolve in the walk, since updating a ref to or from an absent
                // object would leave it dangling.
                if (isMissingObject(walk, cmd.getOldId())
                        || isMissingObject(walk, cmd.getNewId())) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_MISSING_OBJECT);
                    continue;
                }
                cmd.updateType(walk);
                switch (cmd.getType()) {
                    // Deletes run in this first pass so the refs they remove are gone before the
                    // name snapshot for creates is taken.
                    case DELETE: {
                        RefUpdate refUpdate = this.createRefUpdate(cmd);
                        progress.update(1);
                        cmd.setResult(refUpdate.delete(walk));
                        break;
                    }
                    case CREATE:
                    case UPDATE:
                    case UPDATE_NONFASTFORWARD: {
                        // Creates and updates are deferred to the second pass so name conflicts
                        // can be checked against the state after deletes.
                        cmds.add(cmd);
                        break;
                    }
                }
            } catch (IOException err) {
                // An IOException for one command rejects only that command, with the lockError
                // text, and the loop goes on.
                cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                        MessageFormat.format(JGitText.get().lockError, err.getMessage()));
            }
        }
        if (!cmds.isEmpty()) {
            // Snapshot of all ref names after the deletes; creates in this loop add to it so later
            // creates see them.
            Collection<String> existingNames = database.getAllRefs()
                    .stream()
                    .map(Ref::getName)
                    .collect(Collectors.toCollection(HashSet::new));
            // Every parent path of an existing ref, for example "refs" and "refs/heads" for
            // "refs/heads/a", so a create cannot take a name that is already a directory.
            Collection<String> reservedNames = collectRefPrefixes(existingNames);
            Outer:
            for (ReceiveCommand cmd : cmds) {
                try {
                    if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                        continue;
                    }
                    // The type is recomputed against the walk before the update is built.
                    cmd.updateType(walk);

                    RefUpdate refUpdate = this.createRefUpdate(cmd);
                    switch (cmd.getType()) {
                        case CREATE: {
                            // A new ref must not lie below an existing ref name.
                            for (String prefix : getRefPrefixes(cmd.getRefName())) {
                                // For example, with "refs/heads/a" existing, creating
                                // "refs/heads/a/b" finds the prefix "refs/heads/a" and fails with
                                // LOCK_FAILURE.
                                if (existingNames.contains(prefix)) {
                                    cmd.setResult(RefUpdate.Result.LOCK_FAILURE);
                                    continue Outer;
                                }
                            }

                            // Nor may it take a name already used as a parent of another ref.
                            if (reservedNames.contains(cmd.getRefName())) {
                                cmd.setResult(RefUpdate.Result.LOCK_FAILURE);
                                continue Outer;
                            }

                            // The database's own conflict check is switched off because the checks
                            // above already cover the snapshot and earlier creates in this batch.
                            refUpdate.setCheckConflicting(false);
                            // The names are recorded before update runs, so even a create that
                            // fails still blocks conflicting creates later in this batch.
                            reservedNames.addAll(getRefPrefixes(cmd.getRefName()));
                            existingNames.add(cmd.getRefName());
                            cmd.setResult(refUpdate.update(walk));

                            continue Outer;
                        }
                        case UPDATE:
                        case UPDATE_NONFASTFORWARD: {
                            // Updates skip the name checks because the ref already exists under
                            // this name.
                            cmd.setResult(this.createRefUpdate(cmd).update(walk));
                            break;
                        }
                    }
                } catch (IOException err) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                            MessageFormat.format(JGitText.get().lockError, err.getMessage()));
                } finally {
                    // Runs for every command in this pass, including skipped and failed ones, so
                    // each collected command advances progress once.
                    progress.update(1);
                }
            }
        }
        progress.endTask();
    }

    public ReceivePackHandler setCommitter(PersonIdent committerIdent) {
        this.committer = committerIdent;
        return this;
    }

    public void setPushOptions(List<String> pushOptions) {
        this.pushOptions = pushOptions;
    }

    /**
     * Builds a RefUpdate for the command, with its reflog disabled when isAtomicFor returns true
     * and otherwise given the committer, message, append and force-reflog values resolved per
     * command.
     */
    public RefUpdate createRefUpdate(ReceiveCommand cmd)
            throws IOException {
        RefUpdate ru = this.database.newUpdate(cmd.getRefName(), false);

        boolean isAtomicCmd = this.isAtomicFor(cmd);

        if (isAtomicCmd) {
            ru.disableRefLog();
        } else {
            ru.setRefLogIdent(this.committer);
            ru.setRefLogMessage(this.getRefLogMessageFor(cmd),
                    this.isRefLogAppendFor(cmd));
            ru.setForceRefLog(this.isCommandForced(cmd));
        }

        ru.setPushCertificate(pushCertificate);

        if (cmd.getType() == ReceiveCommand.Type.DELETE) {
            // A zero old id on a delete sets no expectation, so the ref is removed whatever it
            // currently points to.
            if (!ObjectId.zeroId().equals(cmd.getOldId()))
                ru.setExpectedOldObjectId(cmd.getOldId());
            ru.setForceUpdate(true);
            return ru;
        }

        // Setting the expected old id to the command's old id, which is zero for a create, makes
        // the update succeed only if the ref still matches that id.
        ru.setForceUpdate(this.isAtomic());
        ru.setExpectedOldObjectId(cmd.getOldId());
        ru.setNewObjectId(cmd.getNewId());
        return ru;
    }


    /**
     * A command's custom reflog message wins over the batch-wide one.
     */
    public String getRefLogMessageFor(ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog())
            return cmd.getRefLogMessage();
        return this.getRefLogMessage();
    }

    /**
     * Returns a new set of the name's parent paths, never including the full name itself.
     */
    public static Collection<String>
    getRefPrefixes(String refName) {
        HashSet<String> result = new HashSet<>();
        addRefPrefixes(refName, result);
        return result;
    }

    /**
     * Union of the parent paths of all given names.
     */
    private static Collection<String> collectRefPrefixes(Collection<String> refNames) {
        HashSet<String> result = new HashSet<>();
        for (String refName : refNames) {
            addRefPrefixes(refName, result);
        }
        return result;
    }

    public static void addRefPrefixes(String refName, Collection<String> prefixes) {
        // The loop stops at a slash at index 0, so "refs/heads/main" yields "refs" and
        // "refs/heads", while "main" or "/x/y" yield nothing.
        for (int i = refName.indexOf('/'); i > 0; i = refName.indexOf('/', i + 1)) {
            prefixes.add(refName.substring(0, i));
        }
    }

    public ReceivePackHandler setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public ReceivePackHandler addCommand(ReceiveCommand cmd) {
        this.commandList.add(cmd);
        return this;
    }

    @Nullable
    public List<String> getPushOptions() {
        return this.pushOptions;
    }

    /**
     * Returns true when there are no futures or all of them finish within the timeout. Otherwise
     * it rejects every unattempted command with the timeIsUncertain message and returns false.
     */
    public boolean awaitPendingFutures(Duration timeout) {
        if (pendingFutures == null)
            return true;
        try {
            ClockSource.awaitAll(this.pendingFutures, timeout);
            return true;
        } catch (TimeoutException | InterruptedException err) {
            String msg = JGitText.get().timeIsUncertain;
            for (ReceiveCommand cmd : this.commandList) {
                if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, msg);
                }
            }
            return false;
        }
    }

    public ReceivePackHandler addCommands(Collection<ReceiveCommand> cmd) {
        this.commandList.addAll(cmd);
        return this;
    }

    /**
     * Commands with a custom reflog use their own disabled flag, and the rest disable their reflog
     * exactly when the batch message is null.
     */
    public boolean isAtomicFor(ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog())
            return cmd.isRefLogDisabled();
        return this.isRefLogMessageUnset();
    }


    public boolean isRefLogAppend() {
        return this.refLogAppend;
    }

    /**
     * The varargs form wraps the array with Arrays.asList and delegates to the collection version.
     */
    public ReceivePackHandler addCommands(ReceiveCommand... cmd) {
        return this.addCommands(Arrays.asList(cmd));
    }

    /**
     * A custom reflog's include-result flag overrides the batch append flag.
     */
    public boolean isRefLogAppendFor(ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog())
            return cmd.isRefLogIncludingResult();
        return this.isRefLogAppend();
    }

    public boolean isAtomic() {
        return this.atomic;
    }

    public ReceivePackHandler clearRefLogMessage() {
        // Back to unset, so commands without a custom reflog get no reflog entry.
        this.refLogMessage = null;
        this.refLogAppend = false;
        return this;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public void execute(RevWalk walk, ProgressMonitor progress) throws IOException {
        // Passing null keeps any push options set earlier.
        this.processCommands(walk, progress, null);
    }

    @Nullable
    public String getRefLogMessage() {
        return this.refLogMessage;
    }
}
