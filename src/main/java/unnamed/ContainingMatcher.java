package unnamed;

import org.hamcrest.Factory;

public class ContainingMatcher extends SubstringMatcher {
    public ContainingMatcher(final String substring) {
        super(substring);
    }

    @Factory
    public static Matcher2<String> containing(final String substring) {
        return new ContainingMatcher(substring);
    }

    @Override
    public boolean evalSubstringOf(final String item) {
        return item.indexOf(substring) >= 0;
    }

    @Override
    public String relationship() {
        return "containing";
    }
}
