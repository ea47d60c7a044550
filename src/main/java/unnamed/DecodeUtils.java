/*
 * A static one-line pass-through to StringDecoder.decrypt.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class DecodeUtils {
    public static String decode(String s) { return StringDecoder.decrypt(s); }
}
