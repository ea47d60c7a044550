/*
 * An ignore rule that compiles the inherited glob into a regex Pattern once, when it is
 * constructed. It then tests a substring range against that Pattern as a whole.
 */
package unnamed;

import java.util.regex.Pattern;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

public class PatternIgnoreRule extends GlobPattern {

    public final Pattern pattern;

    public PatternIgnoreRule(String pattern, Character delimiter,
                             boolean folderOnly)
            throws InvalidPatternException {
        super(pattern, delimiter, folderOnly, false);

        // The glob field comes from the superclass, so this conversion has to run after super()
        // has set it.
        this.pattern = Strings.convertGlob(glob);
    }

    @Override
    public boolean matchesRange(String s, int startIncl, int endExcl) {
        // The end index is exclusive, and out-of-range bounds throw from substring. matches()
        // requires the entire range to fit the pattern, not just a prefix.
        CharSequence range = s.substring(startIncl, endExcl);
        return pattern.matcher(range).matches();
    }
}
