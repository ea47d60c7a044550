package unnamed;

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
	public final void writePack(ProgressCallback monitor,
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
	public final void pushRefs(ProgressCallback monitor, Collection<Ref> want,
			Set<ObjectId> have) throws TransportException {
		writePack(monitor, want, have, null);
	}

	/**
	 * Performs the actual transfer once the connection is open.
	 */
	public abstract void doWritePack(ProgressCallback monitor, Collection<Ref> refUpdates,
			Set<ObjectId> have) throws TransportException;
}
