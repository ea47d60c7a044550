package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Single-segment glob matchers of the git part on their shared GlobPattern base. */
public class OrphanMatchersTest {

    @Test
    public void prefixAndSuffixMatchAnySegmentOfAPath() {
        GlobPattern prefix = new PrefixWildcardMatcher("build*", '/', false);
        assertTrue(prefix.matches("src/buildOut/a.java", false, false));
        assertFalse(prefix.matches("src/rebuild/a.java", false, false));
        GlobPattern suffix = new WildcardSuffixMatcher("*.txt", '/', false);
        assertTrue(suffix.matches("docs/readme.txt", false, false));
        assertFalse(suffix.matches("docs/readme.md", false, false));
    }

    @Test
    public void pathMatchLooksOnlyAtTheLastSegmentAndAnchorsAtTheStart() {
        GlobPattern suffix = new WildcardSuffixMatcher("*.txt", '/', false);
        assertFalse(suffix.matches("a.txt/b", false, true));
        assertTrue(suffix.matches("b/a.txt/", false, true));
        GlobPattern anchored = new PrefixWildcardMatcher("/out*", '/', false);
        assertTrue(anchored.matches("output/x", false, false));
        assertFalse(anchored.matches("src/output", false, false));
    }

    @Test
    public void directoryOnlyPatternsNeedADirectory() {
        GlobPattern dir = new PrefixWildcardMatcher("tmp*", '/', true);
        assertFalse(dir.matches("tmpfile", false, false));
        assertTrue(dir.matches("tmpfile", true, false));
        assertTrue(dir.matches("tmpdir/file", false, false));
    }

    @Test
    public void backslashEscapesAreDropped() {
        assertTrue(new PrefixWildcardMatcher("a\\#b*", '/', false).matches("a#bc", false, false));
    }

    @Test(expected = IllegalArgumentException.class)
    public void prefixMatcherRefusesAPatternWithoutTrailingAsterisk() {
        new PrefixWildcardMatcher("abc", '/', false);
    }
}
