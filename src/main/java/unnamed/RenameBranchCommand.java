/*
 * Renames a local or remote-tracking branch ref and, for a local branch, moves its branch config
 * section to the new name. Callers set newName, which is required, and optionally oldName through
 * the chained setters, and then invoke call. After the rename returns, the command is marked
 * uncallable, so later setter or call invocations fail in checkCallable. call resolves the old
 * ref, builds the new full name under the same namespace, validates it, checks it is free,
 * renames, migrates the config and then reads the new ref back.
 */
package unnamed;

import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jgit.api.errors.DetachedHeadException;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.InvalidRefNameException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.api.errors.NoHeadException;
import org.eclipse.jgit.api.errors.RefAlreadyExistsException;
import org.eclipse.jgit.api.errors.RefNotFoundException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class RenameBranchCommand extends GitCommand<Ref> {

    /**
     * Short or full name of the branch to rename; null means the branch HEAD points at.
     */
    private String oldName;

    /**
     * Target name without a namespace; call prefixes it with refs/heads/ or refs/remotes/,
     * matching the old ref.
     */
    private String newName;

    public RenameBranchCommand(Repository repo) {
        super(repo);
    }

    /**
     * Set the old name.
     *
     * @param oldName
     *            old name of the branch that has to be renamed. If the old
     *            name is null, the current branch (HEAD) is renamed
     * @return this instance
     */
    public RenameBranchCommand setOldName(final String oldName) {
        checkCallable();
        this.oldName = oldName;
        return this;
    }

    @Override
    public Ref call() throws GitAPIException, RefNotFoundException,
            InvalidRefNameException, RefAlreadyExistsException,
            DetachedHeadException {
        checkCallable();
        // A null newName fails before any lookup, because every later step builds the target ref
        // name from it.
        if (this.newName == null)
            throw new InvalidRefNameException(MessageFormat.format(JGitText.get().branchNameInvalid,
                    "<null>")); //$NON-NLS-1$

        try {
            String fullOldName;
            if (oldName != null) {
                // oldName is first looked up as given. Only if that fails are the refs/heads/ and
                // refs/remotes/ forms tried, and when both exist the rename is refused as
                // ambiguous rather than picking one.
                Ref oldRef = repo.findRef(oldName);
                if (oldRef == null) {
                    oldRef = repo.findRef("refs/heads/" + oldName);
                    Ref remoteRef = repo.findRef("refs/remotes/" + oldName);
                    if (oldRef != null && remoteRef != null)
                        throw new RefNotFoundException(MessageFormat.format(JGitText.get().renameBranchFailedAmbiguous,
                                oldName, oldRef.getName(), remoteRef.getName()));
                    else if (oldRef == null && remoteRef == null)
                        throw new RefNotFoundException(MessageFormat.format(JGitText.get().refNotResolved, oldName));
                    // Here exactly one candidate is non-null, so the remote ref is used only when
                    // no local branch matched.
                    if (oldRef == null)
                        oldRef = remoteRef;
                }
                fullOldName = oldRef.getName();
            } else {
                // With no oldName, HEAD's branch is renamed. A detached HEAD yields an object id
                // string instead of a ref name, which isId detects.
                fullOldName = repo.getFullBranch();
                if (fullOldName == null)
                    throw new NoHeadException(
                            JGitText.get().invalidRepositoryStateNoHead);
                if (ObjectId.isId(fullOldName))
                    throw new DetachedHeadException();
            }

            String fullNewName;
            // The new name keeps the old namespace: refs/remotes/origin/x with newName origin/y
            // gives refs/remotes/origin/y. A ref in neither namespace, such as a tag, is rejected.
            if (fullOldName.startsWith("refs/remotes/"))
                fullNewName = "refs/remotes/" + newName;
            else if (fullOldName.startsWith("refs/heads/"))
                fullNewName = "refs/heads/" + newName;
            else
                throw new RefNotFoundException(MessageFormat.format(JGitText.get().renameBranchFailedNotABranch, fullOldName));
            if (!Repository.isValidRefName(fullNewName))
                throw new InvalidRefNameException(MessageFormat
                        .format(JGitText.get().branchNameInvalid,
                                fullNewName));
            // An existing target ref is refused instead of being overwritten.
            if (repo.findRef(fullNewName) != null)
                throw new RefAlreadyExistsException(MessageFormat.format(
                        JGitText.get().refAlreadyExists1,
                        fullNewName));

            RefUpdate.Result renameResult = repo.renameRef(fullOldName,
                    fullNewName).rename();
            // Set once rename returns, whether or not it reports RENAMED, so a failed attempt
            // still cannot be rerun.
            setCallable(false);
            if (RefUpdate.Result.RENAMED != renameResult)
                throw new JGitInternalException(MessageFormat.format(
                        JGitText.get().renameBranchUnexpectedResult,
                        renameResult.name()));

            // Only local branches get a config migration. The subsection is the short name, so
            // refs/heads/feature maps to branch.feature.
            if (fullNewName.startsWith("refs/heads/")) {
                String shortOldName = fullOldName.substring(
                        "refs/heads/".length());

                // also use the shorter name in the configuration file
                StoredConfig cfg = repo.getConfig();
                for (String key : cfg.getNames("branch", shortOldName)) {
                    String[] value = cfg.getStringList("branch", shortOldName, key);
                    if (value.length == 0) {
                        continue;
                    }
                    // Values already under the new name are kept, and the old values are appended
                    // after them; old [a] with existing [b] gives [b, a].
                    String[] oldValues = cfg.getStringList("branch", newName, key);
                    if (oldValues.length > 0) {
                        String[] appendedValue = new String[value.length
                                + oldValues.length];
                        System.arraycopy(oldValues, 0, appendedValue, 0,
                                oldValues.length);
                        System.arraycopy(value, 0, appendedValue,
                                oldValues.length, value.length);
                        value = appendedValue;
                    }
                    cfg.setStringList("branch", newName,
                            key, Arrays.asList(value));
                }
                // The old subsection is dropped only after every key has been copied, and the
                // config is then saved once.
                cfg.unsetSection("branch",
                        shortOldName);
                cfg.save();
            }
            // The ref is read again after the rename, so the returned ref carries the new name.
            Ref resultRef = repo.findRef(fullNewName);
            if (resultRef == null)
                throw new JGitInternalException(JGitText.get().renameBranchFailedUnknownReason);
            return resultRef;
        } catch (IOException ioe) {
            // IO failures from lookup, rename or saving the config surface unchecked, with the
            // original exception as cause.
            throw new JGitInternalException(ioe.getMessage(), ioe);
        }
    }

    public RenameBranchCommand setNewName(final String newName) {
        checkCallable();
        this.newName = newName;
        return this;
    }
}
