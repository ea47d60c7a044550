/*
 * Matches a single character only when it equals the one given at construction; toString renders
 * that character as text.
 */
package unnamed;

/**
 * Matching node that matches an exact character.
 */
public final class CharEqualsMatcher extends CharSwitchNode {

    private final char c;

    public CharEqualsMatcher(char c) {
        super(false);
        this.c = c;
    }

    @Override
    public String toString() {
        return String.valueOf(c);
    }

    @Override
    public final boolean matches(char c) {
        return c == this.c;
    }
}
