package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/**
 * Connection to push objects to the remote repository.
 */
public interface PushTransport extends BaseTransport {

    /**
     * @return true if atomic ref updates are supported
     */
    boolean isAtomic();

    /**
     * Set remote name for this transport.
     *
     * @param remoteName name of the remote.
     */
    void setRemoteName(String remoteName);

    /**
     * Push objects and refs to remote repository.
     *
     * @param monitor       progress monitor to report status to.
     * @param remoteUpdates updates to apply during the push conversation.
     * @param objects       objects to push.
     * @param outputStream  stream to write to.
     * @throws TransportException the push failed.
     */
    void writePack(ProgressMonitor monitor, Collection<Ref> remoteUpdates,
                   Set<ObjectId> objects, OutputStream outputStream) throws TransportException;

    /**
     * Push objects and refs to remote repository.
     *
     * @param monitor      progress monitor to report status to.
     * @param remoteUpdates updates to apply during the push conversation.
     * @throws TransportException the push failed.
     */
    void pushRefs(ProgressMonitor monitor, Collection<Ref> remoteUpdates, Set<ObjectId> dryRunPackIds)
            throws TransportException;

    Collection<RemoteUpdate> getRemoteUpdates();

    boolean isConnected();
}
