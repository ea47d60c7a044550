/*
 * Declares no members, and the private constructor blocks instantiation outside the class.
 */
package unnamed;

public final class UtilityHolder2 {

    private UtilityHolder2() {
    }
}
