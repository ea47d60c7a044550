/*
 * Static helper that returns a javax.crypto Cipher for a transformation string.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherUtils {

    public static Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Unknown-algorithm and unknown-padding exceptions reach the caller unchanged.
        return Cipher.getInstance(transformation);
    }

}
