package unnamed;

import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

/**
 * Builder construting repositories.
 *
 * @see Repository
 */
public class GitRepositoryBuilder
		extends BaseRepositoryBuilder<GitRepositoryBuilder, Repository> {
	/**
	 * Create a new Git repository builder.
	 */
	public GitRepositoryBuilder() {
		super();
	}

	@Override
	public Repository build() throws IOException {
		final Repository repository = new FileRepository(setup());
		if (isMustExist()) {
			if (!repository.getObjectDatabase().exists())
				throw new RepositoryNotFoundException(getGitDir());
		}
		return repository;
	}

	/**
	 * Open the repository at {@code dir}.
	 *
	 * @param dir
	 *            the repository directory.
	 * @return the built repository.
	 * @throws IOException
	 */
	public static Repository open(File dir) throws IOException {
		return new GitRepositoryBuilder().setGitDir(dir).readEnvironment()
				.build();
	}
}
