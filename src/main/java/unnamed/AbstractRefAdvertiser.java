package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.lib.Repository;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

/** Advertises refs to clients. */
public abstract class AbstractRefAdvertiser implements UploadPackHook2 {
	@Override
	public void onPreUpload(UploadPack req)
			throws ServiceMayNotContinueException {
		req.setAdvertisedRefs(
				getAdvertisedRefs(req.getRepository(), req.getRevWalk()));
	}

	@Override
	public void onAdvertise(ReceivePack ctx)
			throws ServiceMayNotContinueException {
		ctx.setAdvertisedRefs(getAdvertisedRefs(ctx.getRepository(), ctx.getRevWalk()),
				getHaveIds(ctx.getRepository(), ctx.getRevWalk()));
	}

	/**
	 * Get the refs to advertise to clients
	 *
	 * @param repo
	 *     the repository
	 * @param walker
	 *     the walker
	 * @return Ref map
	 * @throws ServiceMayNotContinueException
	 *     if the service may not continue
	 */
	public abstract Map<String, Ref> getAdvertisedRefs(Repository repo,
			RevWalk walker) throws ServiceMayNotContinueException;

	/**
	 * Get have ids
	 *
	 * @param repo
	 *     the repository
	 * @param walker
	 *     the walker
	 * @return set of object ids, {@code null} by default
	 * @throws ServiceMayNotContinueException
	 *     if the service may not continue
	 */
	public Set<ObjectId> getHaveIds(Repository repo,
			RevWalk walker) throws ServiceMayNotContinueException {
		return null;
	}
}
