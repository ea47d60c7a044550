/*
 * decrypt and decode are the same call, so both give identical results.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class StringCipher {
    public static String decrypt(String s) { return StringDecoder.decrypt(s); }
    public static String decode(String s) { return StringDecoder.decrypt(s); }
}
