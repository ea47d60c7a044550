/*
 * Stateless static wrapper; each call goes straight to StringDecoder.decrypt.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class StringFog {
    public static String decrypt(String s) { return StringDecoder.decrypt(s); }
}
