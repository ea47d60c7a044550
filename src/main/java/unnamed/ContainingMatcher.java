/*
 * Matches strings that contain a given substring by giving Hamcrest's SubstringMatcher an indexOf
 * test and the word it uses in descriptions.
 */
package unnamed;

import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

import org.hamcrest.Factory;

public class ContainingMatcher extends SubstringMatcher {
    public ContainingMatcher(final String substring) {
        super(substring);
    }

    @Factory
    public static Matcher<String> containing(final String substring) {
        return new ContainingMatcher(substring);
    }

    @Override
    public boolean evalSubstringOf(final String item) {
        // An empty substring matches every string, because indexOf returns 0 for it.
        return item.indexOf(substring) >= 0;
    }

    @Override
    public String relationship() {
        return "containing";
    }
}
