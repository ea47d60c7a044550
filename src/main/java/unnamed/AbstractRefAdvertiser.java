package unnamed;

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
	public void onAdvertise(ReceiveContext ctx)
			throws ServiceMayNotContinueException {
		ctx.advertise(getAdvertisedRefs(ctx.getRepository(), ctx.getWalker()),
				getHaveIds(ctx.getRepository(), ctx.getWalker()));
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
			CommitWalker walker) throws ServiceMayNotContinueException;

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
			CommitWalker walker) throws ServiceMayNotContinueException {
		return null;
	}
}
