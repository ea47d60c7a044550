/*
 * Single static pass-through with no checks before StringDecoder.decrypt.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class TextDecoder {
    public static String decode(String s) { return StringDecoder.decrypt(s); }
}
