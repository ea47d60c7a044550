/*
 * toBytes always uses UTF-8, whatever the platform default charset; a null string throws
 * NullPointerException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Hidden-string helper ({@link #decode} hands on to {@link StringDecoder}) and UTF-8 text to bytes. */
public final class StringCodec {
    public static String decode(String s) { return StringDecoder.decrypt(s); }

    public static byte[] toBytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
}
