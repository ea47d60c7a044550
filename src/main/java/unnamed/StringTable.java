/*
 * Holds fifteen string constants, each produced by CipherUtil2.decrypt. As interface fields they
 * are implicitly static and final, and they are computed once, when the interface is first
 * initialized.
 */
package unnamed;

public interface StringTable {

    public static final String FIRST = CipherUtil2.decrypt("");
    public static final String SECOND = CipherUtil2.decrypt("");
    public static final String THIRD = CipherUtil2.decrypt("");
    public static final String FOURTH = CipherUtil2.decrypt("");
    public static final String FIFTH = CipherUtil2.decrypt("");
    public static final String SIXTH = CipherUtil2.decrypt("");
    public static final String SEVENTH = CipherUtil2.decrypt("");
    public static final String EIGHTH = CipherUtil2.decrypt("");
    public static final String NINTH = CipherUtil2.decrypt("");
    public static final String TENTH = CipherUtil2.decrypt("");
    public static final String ELEVENTH = CipherUtil2.decrypt("");
    public static final String TWELFTH = CipherUtil2.decrypt("");
    public static final String THIRTEENTH = CipherUtil2.decrypt("");
    public static final String FOURTEENTH = CipherUtil2.decrypt("");
    public static final String FIFTEENTH = CipherUtil2.decrypt("");
}
