/*
 * A base class for jgit ignore matchers that test one glob segment. The constructor normalizes the
 * pattern once. matches(path, assumeDirectory, pathMatch) then walks the path and calls the
 * subclass's matches(path, start, end) on one segment's range at a time. A dirOnly pattern matches
 * only a directory, or a segment followed by more path.
 */
package unnamed;

import org.eclipse.jgit.ignore.IMatcher;

/**
 * Base of the single-segment glob matchers (PrefixWildcardMatcher, WildcardSuffixMatcher,
 * and the like): splits a path into segments and asks the subclass whether one matches.
 */
public abstract class GlobPattern implements IMatcher {
    /** The segment pattern the subclasses match: escapes resolved, leading separator taken off. */
    protected final String pattern;
    protected final boolean dirOnly;
    protected final char slash;
    /**
     * True when the pattern began with the separator; such a pattern may match only the first
     * segment.
     */
    protected final boolean beginning;

    protected GlobPattern(String pattern, Character pathSeparator, boolean dirOnly, boolean deleteBackslash) {
        this.dirOnly = dirOnly;
        slash = pathSeparator == null ? '/' : pathSeparator;
        // Runs before the leading-separator test, so an escaped leading separator also counts as
        // leading.
        if (deleteBackslash) {
            pattern = pattern.replaceAll("\\\\(.)", "$1"); // a backslash escapes the next char
        }
        beginning = !pattern.isEmpty() && pattern.charAt(0) == slash;
        this.pattern = beginning ? pattern.substring(1) : pattern;
    }

    @Override
    public boolean matches(String path, boolean assumeDirectory, boolean pathMatch) {
        int start = 0;
        int stop = path.length();
        // Skips one leading separator, so "/a" and "a" walk the same segments.
        if (stop > 0 && path.charAt(0) == slash) {
            start++;
        }
        // Only the last segment is tried, with a trailing separator dropped first. For "a/b/",
        // stop becomes 3, lastSlash becomes 1 and "b" is tested; an anchored pattern refuses it
        // because lastSlash is not before start.
        if (pathMatch) {
            int lastSlash = path.lastIndexOf(slash, stop - 1);
            if (lastSlash == stop - 1) {
                lastSlash = path.lastIndexOf(slash, lastSlash - 1);
                stop--;
            }
            boolean match = lastSlash < start ? matches(path, start, stop)
                    : !beginning && matches(path, lastSlash + 1, stop);
            return match && (!dirOnly || assumeDirectory);
        }
        while (start < stop) {
            int end = path.indexOf(slash, start);
            if (end < 0) {
                end = stop;
            }
            // end > start skips the empty segments left by doubled separators.
            if (end > start && matches(path, start, end)) {
                // A match on a segment that is not the last means that segment names a directory,
                // so end < stop meets dirOnly. For example, dirOnly "b" matches "a/b/c".
                return !dirOnly || assumeDirectory || end < stop;
            }
            // An anchored pattern tests only the first segment.
            if (beginning) {
                break;
            }
            start = end + 1;
        }
        return false;
    }
}
