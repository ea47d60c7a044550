/*
 * Git command that returns the reflog entries of one ref, HEAD unless setRefName changes it. call
 * reads the entries through the repository's ReflogReader, via getReverseEntries. Both call and
 * setRefName run checkCallable first.
 */
package unnamed;

import org.eclipse.jgit.lib.ReflogReader;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.InvalidRefNameException;
import org.eclipse.jgit.api.errors.RefNotFoundException;

public class RefCollectionCommand extends GitCommand<Collection<ReflogEntry>> {

  private String refName = "HEAD";

  public RefCollectionCommand(Repository repo) {
    super(repo);
  }

  @Override
  public Collection<ReflogEntry> call() throws GitAPIException, InvalidRefNameException {

    checkCallable();

    try {
      ReflogReader ref = repo.getReflogReader(refName);
      // A ref with no reflog reader is reported as RefNotFoundException.
      if (ref == null) {
        throw new RefNotFoundException(MessageFormat.format(
            JGitText.get().refNotResolved, refName));
      }
      return (ref).getReverseEntries();
    } catch (final IOException e) {
      throw new InvalidRefNameException(MessageFormat.format(
          JGitText.get().invalidRefName, refName), e);
    }
  }

  public RefCollectionCommand setRefName(String refName) {
    checkCallable();
    this.refName = refName;
    return this;
  }
}
