/*
 * Four string constants, each computed by CipherUtil2.decrypt when the interface is initialized.
 */
package unnamed;

public interface StringConstants5 {
    String PLAIN_STRING_1 = CipherUtil2.decrypt("");

    String PLAIN_STRING_2 = CipherUtil2.decrypt("");

    String PLAIN_STRING_3 = CipherUtil2.decrypt("");

    String PLAIN_STRING_4 = CipherUtil2.decrypt("");
}
