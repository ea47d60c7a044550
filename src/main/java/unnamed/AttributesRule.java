package unnamed;

import org.eclipse.jgit.ignore.internal.PathMatcher;
import org.eclipse.jgit.ignore.IMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.errors.InvalidPatternException;

/**
 * A rule inside a .gitattributes file. Rules are matched against file paths to
 * determine the associated set of attributes specified in the fule.
 *
 */
public class AttributesRule {

	private static final String WHITESPACE_PATTERN = "[ \t\r]"; //$NON-NLS-1$

	private final String pattern;

	private final List<Attribute> attributes;

	private final IMatcher matcher;

	private final boolean matchAnyLevel;

	private final boolean directoryOnly;

	/**
	 * Construct the rule with the given pattern and attributes
	 *
	 * @param pattern the pattern to be matched by the rule
	 * @param attributes the attributes associated with the rule
	 */
	public AttributesRule(String pattern, String attributes) {
		this.attributes = parseAttributes(attributes);

		String path = pattern;
		if (path.endsWith("/")) { //$NON-NLS-1$
			path = path.substring(0, path.length() - 1);
			directoryOnly = true;
		} else
			directoryOnly = false;
		int slash = path.indexOf('/');
		if (slash < 0) {
			// no-slash rules match containing file/directory name on any level
			matchAnyLevel = true;
		} else if (slash == 0) {
			// A leading slash matches relative to the directory containing
			// .gitattributes. Trailing slash was already removed above, so
			// path
			// is now something like "/foo/bar".
			matchAnyLevel = false;
		} else {
			// Middle slash; match relative to .gitattributes level
			path = "/" + path; //$NON-NLS-1$
			matchAnyLevel = false;
		}

		IMatcher m = IMatcher.NO_MATCH;
		try {
			m = PathMatcher.createPathMatcher(path, '/', directoryOnly);
		} catch (InvalidPatternException ignored) {
			// the path is not ensured to be a correct pattern
		}
		this.matcher = m;

		this.pattern = path;
	}

	private static List<Attribute> parseAttributes(String input) {
		ArrayList<Attribute> result = new ArrayList<Attribute>();

		String[] attrs = input.split(WHITESPACE_PATTERN);
		for (String entry : attrs) {
			String attrEntry = entry.trim();
			if (attrEntry.length() == 0) {
				// Skip empty entries - possible with leading and
				// trailing or multiple following spaces in the input.
			} else if (attrEntry.startsWith("-")) { //$NON-NLS-1$
				if (attrEntry.length() > 1)
					result.add(new Attribute(attrEntry.substring(1),
							Attribute.State.UNSET));
			} else if (attrEntry.startsWith("!")) { //$NON-NLS-1$
				if (attrEntry.length() > 1)
					result.add(new Attribute(attrEntry.substring(1),
							Attribute.State.UNSPECIFIED));
			} else {
				int eq = attrEntry.indexOf('=');
				if (eq == -1)
					result.add(new Attribute(attrEntry, Attribute.State.SET));
				else {
					String key = attrEntry.substring(0, eq);
					if (key.length() > 0)
						result.add(new Attribute(key, attrEntry.substring(eq + 1)));
				}
			}
		}
		return result;
	}

	/**
	 * Return the attributes associated with this rule.
	 *
	 * @return the attributes
	 */
	public List<Attribute> getAttributes() {
		return Collections.unmodifiableList(attributes);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(pattern);
		for (Attribute attr : attributes) {
			builder.append(" ");
			builder.append(attr);
		}
		return builder.toString();
	}

	public boolean isDirectoryOnly() {
		return directoryOnly;
	}

	/**
	 * @return the pattern of this rule
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * Check whether a given path matches this rule.
	 *
	 * @param pathName the path to check against this rule
	 * @param pathIsDirectory true if pathName is the path of a directory
	 * @return true if the rule matches, false otherwise
	 */
	public boolean matches(String pathName, boolean pathIsDirectory) {
		if (pathName == null) {
			return false;
		}

		if (pathName.length() == 0) {
			return false;
		}

		return matcher.matches(pathName, pathIsDirectory, true);
	}

	/**
	 * Check whether the rule matches at any directory level.
	 * <p>
	 * Slash-less rules match containing file/directory names in pathNames at
	 * any level, for example a rule <code>foo.txt</code> should match
	 * <code>bar/foo.txt</code> as well as <code>foo.txt</code>.
	 * <p>
	 * Also slashed rules which do not contain a leading slash, that is
	 * containing a slash in between somewhere and which are therefore
	 * <i>not</i> relative to the directory containing .gitattributes should
	 * <i>not</i> be matched any level. A rule <code>foo/bar.txt</code> e.g.
	 * should match <code>foo/bar.txt</code> in the same folder containing
	 * the relevant .gitattributes file but <code>bar/foo/foo.txt</code> in a
	 * subfolder should not be matched again.
	 * <p>
	 * Rules with a leading slash like <code>/foo/foo.txt</code> should not
	 * be matched any level but relative to the .gitattributes file,
	 * therefor will return false.
	 *
	 * @return true if pathName should be matched any level,
	 *         false otherwise.
	 */
	public boolean isMatchAnyLevel() {
		return matchAnyLevel;
	}
}
