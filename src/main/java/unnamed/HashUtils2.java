/*
 * Computes message digests of text or file contents and returns them as lowercase hex or Base64
 * strings. Text input is hashed through digestText, which takes its algorithm name from
 * CipherUtil2.decrypt and uses a second decrypted name when that one is blank. File input is read
 * whole into memory by readFileBytes, then hashed by digestHex or digestBytes. Failures are
 * printed and returned as null, except blank text, which raises IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils2 {

    // ================= TEXT =================

    public static String hashTextDefault(String text) {
        // Both text entry points pass the same decrypted algorithm argument, so equal input gives
        // equal digests from either.
        return digestText(text, CipherUtil2.decrypt(""));
    }

    public static String hashText(String text) {
        return digestText(text, CipherUtil2.decrypt(""));
    }
    // ================= FILE =================

    public static String hashFile(File file) {
        return digestHex(readFileBytes(file));
    }

    public static String fileDigestBase64(File file) {
        // Base64.DEFAULT wraps long output and ends with a newline, so callers comparing strings
        // may need to trim.
        return Base64.encodeToString(digestBytes(readFileBytes(file)), Base64.DEFAULT);
    }

    // ================= CORE =================

    private static String digestText(String text, String algorithm) {
        // Whitespace-only text counts as blank and is rejected before any digest is created.
        if (text == null || "".equals(text.trim()))
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        if (algorithm == null || "".equals(algorithm.trim()))
            algorithm = CipherUtil2.decrypt("");
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);

            // Encoding is fixed to UTF-8, so the same text hashes the same whatever the platform
            // default charset is.
            digest.update(text.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the algorithm lookup fails.
        return null;
    }

    private static byte[] digestBytes(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(CipherUtil2.decrypt(""));
            digest.update(data);
            return digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String digestHex(byte[] data) {
        final char[] hex = "0123456789abcdef".toCharArray();
        try {
            MessageDigest sha256 = MessageDigest.getInstance(CipherUtil2.decrypt(""));

            sha256.update(data);
            byte[] hash = sha256.digest();

            char[] out = new char[hash.length * 2];
            int idx = 0;
            for (byte b : hash) {
                // Each byte becomes two characters, high nibble first; >>> followed by & 0xF drops
                // the sign extension of negative bytes, so 0xFA gives "fa".
                out[idx++] = hex[(b >>> 4) & 0xF];
                out[idx++] = hex[b & 0xF];
            }
            return new String(out);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // ================= UTIL =================

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing in 0x100 forces three hex digits, so substring(1, 3) keeps the leading zero:
            // byte 0x05 becomes 0x105, then "105", then "05".
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    private static byte[] readFileBytes(File file) {
        byte[] buf = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(buf);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file yields null, which digestHex and digestBytes then hit inside their
            // catch-all handlers and turn into null.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf;
    }
}
