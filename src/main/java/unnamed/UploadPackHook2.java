/*
 * Declares two hooks, one taking a JGit UploadPack and one a ReceivePack, each allowed to throw
 * ServiceMayNotContinueException; NOOP is a shared instance whose methods do nothing.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public interface UploadPackHook2 {

    UploadPackHook2 NOOP = new UploadPackHook2() {
        @Override
        public void onPreUpload(UploadPack up) {
            // Do nothing.
        }

        @Override
        public void onAdvertise(ReceivePack rctx) {
        }
    };

    void onPreUpload(UploadPack up) throws ServiceMayNotContinueException;

    void onAdvertise(ReceivePack rctx) throws ServiceMayNotContinueException;
}
