/*
 * Matches one character against a stored one, reporting every other character as a match.
 */
package unnamed;

public final class WildcardCharMatcher extends CharSwitchNode {
    private final char literal;

    public WildcardCharMatcher(char c, boolean isGroup) {
        super(isGroup);
        this.literal=c;
    }

    @Override
    public String toString() {
        // The text depends only on the inherited negation flag, never on the stored character.
        return getNegated() ? "*":"?";
    }

    /**
     * Matches every character except the stored one.
     */
    @Override
    public final boolean matches(char c) {
        return c != literal;
    }
}
