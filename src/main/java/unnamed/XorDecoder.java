/*
 * A static forwarder: decode returns whatever StringDecoder.decrypt returns for the same input.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class XorDecoder {
    public static String decode(String s) { return StringDecoder.decrypt(s); }
}
