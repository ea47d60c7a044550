/*
 * Parses one ignore-file line into a negation flag, a directory-only flag and a compiled JGit
 * IMatcher; matching then goes to that matcher. Blank lines, comment lines, a lone "!" and
 * directory patterns that strip down to nothing all become IMatcher.NO_MATCH. A pattern that fails
 * to compile is logged and also becomes NO_MATCH instead of throwing. Both flags and the matcher
 * are final, so an instance never changes after construction.
 */
package unnamed;

import org.eclipse.jgit.ignore.internal.PathMatcher;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.ignore.IMatcher;
import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

public class IgnorePattern {
    private static final Logger LOG = LoggerFactory
            .getLogger(IgnorePattern.class);

    public static final char SEPARATOR = '/';

    private final boolean directoryOnly;

    private final boolean negated;

    private final IMatcher pattern;

    /**
     * Null input throws IllegalArgumentException; an empty string is accepted and yields a pattern
     * that matches nothing.
     */
    public IgnorePattern(final String patternText) {
        if (patternText == null) {
            throw new IllegalArgumentException("Pattern must not be null!");
        }

        if (patternText.length() == 0) {
            directoryOnly = false;
            negated = false;
            pattern = IMatcher.NO_MATCH;
            return;
        }

        String pathPattern = patternText;

        // A leading '!' sets negated and is removed; "!" alone leaves nothing to match and becomes
        // NO_MATCH.
        negated = pathPattern.charAt(0) == '!';
        if (negated) {
            pathPattern = pathPattern.substring(1);

            if (pathPattern.length() == 0) {
                directoryOnly = false;
                pattern = IMatcher.NO_MATCH;
                return;
            }
        }

        // This check runs after '!' is removed, so "!#x" is also treated as a comment and matches
        // nothing.
        if (pathPattern.charAt(0) == '#') {
            pattern = IMatcher.NO_MATCH;
            directoryOnly = false;
            return;
        }

        // Only "\!" and "\#" drop the backslash: "\!foo" becomes the literal pattern "!foo"; other
        // escapes are passed to the matcher unchanged.
        if (pathPattern.charAt(0) == '\\' && pathPattern.length() > 1) {
            final char c1 = pathPattern.charAt(1);
            if (c1 == '!' || c1 == '#') {
                pathPattern = pathPattern.substring(1);
            }
        }

        // For a directory pattern, trailing whitespace and then the trailing '/' are removed, so
        // "build/" becomes "build"; a pattern that ends up empty becomes NO_MATCH.
        this.directoryOnly = Strings.isDirectoryPattern(pathPattern);
        if (this.directoryOnly) {
            pathPattern = Strings.stripTrailing(Strings.stripTrailingWhitespace(pathPattern), '/');
            if (pathPattern.length() == 0) {
                pattern = IMatcher.NO_MATCH;
                return;
            }
        }

        IMatcher compiledPattern;
        try {
            compiledPattern = PathMatcher.createPathMatcher(pathPattern, SEPARATOR,
                    directoryOnly);
        } catch (final InvalidPatternException e) {
            compiledPattern = IMatcher.NO_MATCH;
            LOG.error(e.getMessage(), e);
        }
        pattern = compiledPattern;
    }

    public boolean isMustBeDirectory() {
        return directoryOnly;
    }

    /**
     * Same as matchPath with pathMatch set to false.
     */
    public boolean matchesPath(final String path, final boolean isDir) {
        return matchPath(path, isDir, false);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof IgnorePattern))
            return false;

        final IgnorePattern p = (IgnorePattern) o;

        if (this.negated != p.negated) {
            return false;
        }
        if (this.directoryOnly != p.directoryOnly) {
            return false;
        }
        return this.pattern.equals(p.pattern);
    }

    @Override
    public int hashCode() {
        // Uses 1231 for true and 1237 for false in both flags. Example: negated false and
        // directoryOnly true give 31+1237=1268, then 31*1268+1231=40539, then 31*40539 plus the
        // matcher's hash.
        int result = 31 + (negated ? 1231 : 1237);
        result = 31 * result + (!directoryOnly ? 1237 : 1231);
        result = 31 * result + ((pattern == null) ? 0 : pattern.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        if (negated) {
            b.append('!');
        }
        // The middle text comes from the matcher's own toString, so the result need not equal the
        // input line; for example, a removed escape backslash is not restored.
        b.append(pattern);
        if (directoryOnly) {
            b.append('/');
        }
        return b.toString();
    }

    public boolean isNegated() {
        return negated;
    }

    public boolean matchPath(final String path, final boolean isDir,
             final boolean pathMatch) {
        // A null or empty path returns false without asking the matcher.
        if (path == null) {
            return false;
        }
        if (path.length() == 0) {
            return false;
        }
        return pattern.matches(path, isDir, pathMatch);
    }

    /**
     * True for any matcher that is not a PathMatcher, including NO_MATCH.
     */
    public boolean isPlainPath() {
        return !(pattern instanceof PathMatcher);
    }

    public boolean isPositive() {
        return !negated;
    }

    /**
     * Compares by identity with the shared NO_MATCH constant, which every no-match case in the
     * constructor assigns.
     */
    public boolean isMatchNone() {
        return pattern == IMatcher.NO_MATCH;
    }
}
