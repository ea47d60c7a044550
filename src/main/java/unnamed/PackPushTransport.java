package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/** Base connection that opens itself and hands the work to {@link #doWritePack}. */
public abstract class PackPushTransport extends AbstractRemoteConnection
		implements PushTransport {
	@Override
	public final void writePack(ProgressMonitor monitor,
			Collection<Ref> want, Set<ObjectId> have, OutputStream packOut)
			throws TransportException {
		open();
		doWritePack(monitor, want, have);
	}
	
	@Override
	public boolean isAtomic() {
		return false;
	}
	
	@Override
	public final void pushRefs(ProgressMonitor monitor, Collection<Ref> want,
			Set<ObjectId> have) throws TransportException {
		writePack(monitor, want, have, null);
	}

	/**
	 * Performs the actual transfer once the connection is open.
	 */
	public abstract void doWritePack(ProgressMonitor monitor, Collection<Ref> refUpdates,
			Set<ObjectId> have) throws TransportException;
}
