package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.RemoteRefUpdate;

/**
 * Connection that pushes ref updates to a remote.
 */
public interface RefPushWriter extends TransportConnection {
    /**
     * Pushes the given ref updates, writing output to the given stream.
     *
     * @param monitor progress callback.
     * @param refs    a map of refname to RemoteRefUpdate.
     * @param os      output stream to write onto
     * @throws org.eclipse.jgit.errors.TransportException
     *             thrown if the push fails due to a transport failure.
     */
    void writePack(ProgressMonitor monitor, Map<String, RemoteRefUpdate> refs, OutputStream os)
            throws TransportException;

    /**
     * Pushes the given ref updates.
     *
     * @param monitor progress callback.
     * @param refs    a map of refname to RemoteRefUpdate.
     * @throws org.eclipse.jgit.errors.TransportException
     *             thrown if the push fails due to a transport failure.
     */
    void pushRefs(ProgressMonitor monitor, Map<String, RemoteRefUpdate> refs)
            throws TransportException;
}
