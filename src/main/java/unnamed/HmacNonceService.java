/*
 * Issues and checks JGit push-certificate nonces. A nonce is the timestamp, a dash, and the
 * uppercase hex HMAC-SHA1 of "repository identifier:timestamp", keyed by the constructor's string.
 * verifyNonce recomputes that tag to reject forged nonces and compares timestamps against the
 * stored nonce. The single Mac instance is shared mutable state, so generateNonce is synchronized.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.jgit.transport.PushCertificate;

public class HmacNonceService implements NonceProvider {
    private static final String HEX_DIGITS = "0123456789ABCDEF";
    private Mac mac;

    public HmacNonceService(String hmac) throws IllegalStateException {
      try {
        // ISO-8859-1 maps each char to exactly one byte.
        byte[] hmacBytes = hmac.getBytes(StandardCharsets.ISO_8859_1);
        SecretKeySpec key = new SecretKeySpec(hmacBytes, "HmacSHA1");
        mac = Mac.getInstance("HmacSHA1");
        mac.init(key);
      } catch (InvalidKeyException | NoSuchAlgorithmException e) {
        // Construction fails outright rather than leaving mac unset.
        throw new IllegalStateException(e);
      }
    }

    private static String toHex(byte[] raw) {
      StringBuilder hex = new StringBuilder(2 * raw.length);
      for (byte bs : raw) {
        // Emits the high nibble then the low one, so byte 0x3A gives "3A"; masking first keeps
        // negative bytes in range 0 to 15.
        hex.append(HEX_DIGITS.charAt((bs & 0xF0) >> 4));
        hex.append(HEX_DIGITS.charAt((bs & 0x0F)));
      }
      return hex.toString();
    }

    @Override
    public synchronized String generateNonce(Repository repository, long timestamp)
        throws IllegalStateException {
      String seed = repository.getIdentifier() + ":" + timestamp;
      // doFinal also resets the Mac for the next call.
      byte[] mactag = mac.doFinal(seed.getBytes(StandardCharsets.UTF_8));
      return Long.toString(timestamp) + "-" + toHex(mactag);
    }

    @Override
    public PushCertificate.NonceStatus verifyNonce(
        String new_nonce,
        String stored_nonce,
        Repository repository,
        boolean allowSlop,
        int slopSeconds) {
      long now;
      long then;

      // Checks run in order: empty new nonce, empty stored nonce, exact match, then the slop path.
      if (new_nonce.isEmpty()) {
        return PushCertificate.NonceStatus.MISSING;
      }
      if (stored_nonce.isEmpty()) {
        return PushCertificate.NonceStatus.UNSOLICITED;
      } else if (new_nonce.equals(stored_nonce)) {
        return PushCertificate.NonceStatus.OK;
      } else if (!allowSlop) {
        return PushCertificate.NonceStatus.BAD;
      } else {
        int d0 = stored_nonce.indexOf('-');
        int d1 = new_nonce.indexOf('-');
        if (d0 == -1 || d1 == -1) {
          return PushCertificate.NonceStatus.BAD;
        }

        String otime = stored_nonce.substring(0, d0);
        String ntime = new_nonce.substring(0, d1);

        try {
          now = Long.parseLong(ntime);
          then = Long.parseLong(otime);
        } catch (IllegalArgumentException e) {
          return PushCertificate.NonceStatus.BAD;
        }
        // Regenerating from the parsed timestamp rejects a nonce whose tag was not produced with
        // this key and repository.
        if (!generateNonce(repository, now).equals(new_nonce)) {
          return PushCertificate.NonceStatus.BAD;
        }

        // The timestamp difference is compared directly with slopSeconds: then 1000, now 1030 with
        // slop 60 gives OK, with slop 20 gives SLOP.
        return Math.abs(then - now) <= slopSeconds
            ? PushCertificate.NonceStatus.OK
            : PushCertificate.NonceStatus.SLOP;
      }
    }
}
