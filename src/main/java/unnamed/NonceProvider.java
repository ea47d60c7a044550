/*
 * Contract to create a push-certificate nonce for a repository and timestamp, and to check a
 * received nonce against the one sent.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.PushCertificate;

public interface NonceProvider {
   String generateNonce(Repository repository, long timestamp) throws IllegalStateException;

   PushCertificate.NonceStatus verifyNonce(String received, String sent, Repository repository, boolean allowSlop, int slop);
}
