/*
 * Callback interface with three stages of an upload-pack exchange, named prepare, common and
 * negotiate. Each stage receives the UploadPack and object IDs and can stop the service by
 * throwing ServiceMayNotContinueException. EMPTY implements all three as no-ops.
 */
package unnamed;

import java.util.Collection;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public interface UploadPackHook {
	void onPrepare(UploadPack up, Collection<? extends ObjectId> wants, int want_size) throws ServiceMayNotContinueException;

	void onCommon(UploadPack up, Collection<? extends ObjectId> oids, Collection<? extends ObjectId> clientShallowCommits) throws ServiceMayNotContinueException;

	void onNegotiate(UploadPack up, Collection<? extends ObjectId> oids, int shallow_size,
			int depth, boolean atEnter) throws ServiceMayNotContinueException;

	/**
	 * An hook that do nothing
	 * 
	 */
	UploadPackHook EMPTY = new UploadPackHook() {

		// EMPTY's methods return without acting, so each stage goes on. Parameters bind by
		// position, so names that differ from the interface's change nothing.
		@Override
		public void onNegotiate(UploadPack uploadPack, Collection<? extends ObjectId> wants,
				int shallowClientObjectCount,
				int commonReturnedToClientCount,
				boolean enterService) throws ServiceMayNotContinueException {
		}

		@Override
		public void onCommon(UploadPack uploadPack, Collection<? extends ObjectId> wants,
				Collection<? extends ObjectId> clientShallowCommits) throws ServiceMayNotContinueException {
		}

		@Override
		public void onPrepare(UploadPack uploadPack, Collection<? extends ObjectId> wants, int depth)
				throws ServiceMayNotContinueException {
		}
	};
}
