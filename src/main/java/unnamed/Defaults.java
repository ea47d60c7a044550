/*
 * Exposes one constant, set once from the result of CipherUtil2.decrypt applied to an empty
 * string.
 */
package unnamed;

public interface Defaults {

    String EMPTY_VALUE  = CipherUtil2.decrypt("");

}
