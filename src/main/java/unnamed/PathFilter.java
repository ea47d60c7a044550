package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * 根据 Path 过滤
 *
 */
public class PathFilter extends TreeFilter {
	/**
	 * The path this filter matches, as passed to {@link #of(String)} without
	 * trailing "/".
	 */
	public final String path;

	private final byte[] pathBytes;

	private PathFilter(String s) {
		path = s;
		pathBytes = Constants.encode(s);
	}

	/**
	 * 创建一个新的tree walk filter，用于检查单个路径名
	 * <p>
	 * Trailing "/" characters are removed from the path.
	 *
	 * @param path a path string; empty string is invalid.
	 * @return a filter for the requested path.
	 * @throws IllegalArgumentException empty path is not allowed.
	 */
	public static PathFilter of(final String path) {
		String p = path;
		while (p.endsWith("/"))
			p = p.substring(0, p.length() - 1);
		if (p.length() == 0)
			throw new IllegalArgumentException(JGitText.get().emptyPathNotPermitted);
		return new PathFilter(p);
	}

	@Override
	public String toString() {
		return "PATH(\"" + path + "\")";
	}

	@Override
	public int matchFilter(TreeWalk walk) {
		return walk.isPathMatch(pathBytes, pathBytes.length);
	}

	@Override
	public boolean include(TreeWalk walk) {
		return matchFilter(walk) <= 0;
	}

	@Override
	public boolean shouldBeRecursive() {
		for (byte b : pathBytes) {
			if (b == '/')
				return true;
		}
		return false;
	}

	/**
	 * Get the path this filter is matching.
	 *
	 * @return the path this filter is matching.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param walk walker
	 * @return whether the walk's current path length equals this filter's
	 *         path length
	 */
	public boolean matchesExactly(TreeWalk walk) {
		return pathBytes.length == walk.getPathLength();
	}
    
	@Override
	public PathFilter clone() {
		return this;
	}
}
