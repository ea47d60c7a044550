/*
 * Mutable int box; value is public and writable.
 */
package unnamed;

public class IntHolder2 {
    public int value;
    public IntHolder2(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}
