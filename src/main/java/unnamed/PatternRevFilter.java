/*
 * Base for RevWalk filters that keep a commit when text a subclass extracts from it matches a
 * regular expression. The constructor can widen the pattern to allow text around it and can recode
 * it byte by byte, then compiles it once. include resets and reuses that single matcher for every
 * commit, so one instance must not serve two walks at once.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class PatternRevFilter extends RevFilter {
	private final String pattern;

	private final Matcher matcher;

	public PatternRevFilter(String pattern, boolean matchEntirePattern,
			boolean bytes, int flags) {
		if (pattern.length() == 0) {
			throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
		}

		// The pattern is stored before any widening, so getPattern and toString report it exactly
		// as passed.
		this.pattern = pattern;
		// For example, "fix" becomes ".*fix.*", "^fix" becomes "^fix.*", "fix$" becomes ".*fix$",
		// and ".*fix.*" is left as is.
		if (matchEntirePattern) {
			if (!pattern.startsWith("^") && !pattern.startsWith(".*"))
				pattern = ".*" + pattern;

			if (!pattern.endsWith("$") && !pattern.endsWith(".*"))
				pattern = pattern + ".*";
		}
		if (bytes)
			pattern = toByteString(pattern);

		matcher = Pattern.compile(pattern, flags).matcher("");
	}

	public static final String toByteString(final String in) {
		// Map each encoded byte to one char so the pattern matches raw bytes.
		byte[] converter;
		char[] pattern;

		converter = Constants.encode(in);
		pattern = new char[converter.length];
		for (int i = 0; i < pattern.length; i++) {
			// The & 0xff keeps bytes above 127 from sign-extending; for example, byte -61 becomes
			// char 195 rather than a negative value.
			pattern[i] = (char) (converter[i] & 0xff);
		}
		return new String(pattern);
	}

	public String getPattern() {
		return pattern;
	}

	@Override
	public String toString() {
		return super.toString() + "(\"" + pattern + "\")";
	}

	@Override
	public boolean include(final RevWalk walker,
			final RevCommit c) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		final CharSequence buffer = getMatchText(c);
		// matches needs the whole extracted text to fit the pattern, not just a part, which is why
		// the constructor can add .* at either end.
		return matcher.reset(buffer).matches();
	}

	@Override
	public boolean requiresCommitBody() {
		return true;
	}

	public abstract CharSequence getMatchText(RevCommit commit);
}
