package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * A factory for creating a Git service supporter for a given parameters.
 *
 * @param <C>
 *            context type.
 */
public interface ServiceFactory<C> {
	final static ServiceFactory<?> DISABLED = ThrowingRouter.INSTANCE;

	/**
	 * Creates a service supporter, given the context and arguments of the request.
	 *
	 * @param request the request for which a new supporter is needed
	 * @param repo  repository instance.
	 * @return the created instance.
	 * @throws ServiceNotEnabledException
	 *             the service is not enabled for the given request.
	 * @throws ServiceNotAuthorizedException
	 *             the requester is not allowed to use this service.
	 */
	public ReceivePack create(C request, Repository repo)
			throws ServiceNotEnabledException, ServiceNotAuthorizedException;

	/** Rejects every request by throwing {@link ServiceNotEnabledException}. */
	public static ReceivePack reject(Object request, Repository repo)
			throws ServiceNotEnabledException,
			ServiceNotAuthorizedException {
		throw new ServiceNotEnabledException();
	}
}
