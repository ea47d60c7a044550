/*
 * Static one-line delegate; its result is StringDecoder.decrypt's for the same input.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class StringDecryptor {
    public static String decrypt(String s) { return StringDecoder.decrypt(s); }
}
