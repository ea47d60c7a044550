/*
 * Forwards its single static method to StringDecoder.decrypt and returns that result unchanged.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}, like {@link CipherUtil2}. */
public final class y50 {
    public static String O8〇oO8〇88jxhbf(String s) { return StringDecoder.decrypt(s); }
}
