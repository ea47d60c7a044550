package unnamed;

import org.eclipse.jgit.lib.RepositoryCache;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * Resolves repository names against registered repositories and a list of
 * base directories.
 *
 * @param <C>
 *            type of connection object passed to the resolver.
 */
public class DaemonResolver<C> implements RepositoryResolver<C> {
	private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

	private final Collection<File> basePaths = new CopyOnWriteArrayList<>();

	private volatile boolean exportAll;

	/**
	 * Check whether a query name must be rejected.
	 *
	 * @param name
	 *            name to be checked.
	 * @return {@code true} if the name is invalid.
	 */
	private static boolean isInvalidName(String name) {
		if (name.length() == 0)
			return true;
		if (name.indexOf('\\') >= 0)
			return true;
		if (new File(name).isAbsolute())
			return true;
		if (name.startsWith("../"))
			return true;
		if (name.contains("/../"))
			return true;
		if (name.contains("/./"))
			return true;
		if (name.contains("//"))
			return true;
		return false;
	}

	/**
	 * Add the {@code .git} suffix to the given {@code name} if it is missing.
	 *
	 * @param name
	 *            name to look for repository
	 * @return name with {@code .git} suffix
	 */
	private static String withGitSuffix(String name) {
		if (name.endsWith(".git"))
			return name;
		return name + ".git";
	}

	/**
	 * @return true if all repositories should be published. If false then only
	 *         the repositories with the {@code "git-daemon-export-ok"} file will
	 *         be published.
	 */
	public boolean isExportAll() {
		return exportAll;
	}

	/**
	 * @param export
	 *            true if all repositories should be published, false if only
	 *            published ones should be shared.
	 */
	public void setExportAll(boolean export) {
		this.exportAll = export;
	}

	/**
	 * Determine whether a repository is available to be accessed.
	 *
	 * @param connection
	 *            connection to the client requesting access.
	 * @param name
	 *            name of the repository.
	 * @param db
	 *            candidate repository instance found by the resolver.
	 * @return true if the repository should be accessed; false if it should not
	 *         be accessed.
	 * @throws IOException
	 *             the repository cannot be determined to be accessible.
	 */
	public boolean isExported(C connection, String name, Repository db)
			throws IOException {
		if (isExportAll())
			return true;
		if (db.getDirectory() != null)
			return new File(db.getDirectory(), "git-daemon-export-ok").exists();
		return false;
	}

	/** Initialize an empty resolver. */
	public DaemonResolver() {
	}

	/**
	 * Initialize a resolver with a single base path.
	 *
	 * @param basePaths
	 *            the base repository path.
	 * @param export
	 *            true to export all repositories; false if they require the
	 *            {@code "git-daemon-export-ok"} file.
	 */
	public DaemonResolver(File basePaths, boolean export) {
		this();
		addBasePath(basePaths);
		setExportAll(export);
	}

	/**
	 * Add a single exported base directory to the configuration.
	 *
	 * @param basePath
	 *            a directory of repositories, each subdirectory being a
	 *            repository name which can be published.
	 */
	public void addBasePath(File basePath) {
		basePaths.add(basePath);
	}

	@Override
	public Repository open(C client, String name)
			throws RepositoryNotFoundException, ServiceNotEnabledException {
		if (isInvalidName(name))
			throw new RepositoryNotFoundException(name);

		Repository db = repositories.get(withGitSuffix(name));
		if (db != null) {
			db.incrementOpen();
			return db;
		}

		for (File path : basePaths) {
			File d = new File(path, name);
			d = RepositoryCache.FileKey.resolve(d, FS.DETECTED);
			if (d == null)
				continue;

			try {
				db = RepositoryCache.open(
						RepositoryCache.FileKey.exact(d, FS.DETECTED), true);
			} catch (IOException err) {
				throw new RepositoryNotFoundException(name, err);
			}

			try {
				if (!isExported(client, name, db))
					throw new ServiceNotEnabledException();
				return db;
			} catch (RuntimeException | IOException err) {
				db.close();
				throw new RepositoryNotFoundException(name, err);
			} catch (ServiceNotEnabledException err) {
				db.close();
				throw err;
			}
		}

		if (basePaths.size() == 1) {
			File path = new File(basePaths.iterator().next(), name);
			throw new RepositoryNotFoundException(name,
					new RepositoryNotFoundException(path));
		} else {
			throw new RepositoryNotFoundException(name);
		}
	}

	/**
	 * Expose an already opened repository to clients.
	 *
	 * @param name
	 *            name of the repository.
	 * @param db
	 *            the already opened repository instance.
	 */
	public void register(String name, Repository db) {
		repositories.put(withGitSuffix(name), db);
	}
}
