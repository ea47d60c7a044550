/*
 * Its one static method passes the string to StringDecoder.decrypt and returns the result.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class Base64Util {
    public static String base64Decode(String s) { return StringDecoder.decrypt(s); }
}
