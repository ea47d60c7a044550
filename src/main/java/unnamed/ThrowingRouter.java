package unnamed;

import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.ReceivePack;

/**
 * Stateless singleton ServiceFactory whose create passes every context and Repository straight to
 * ServiceFactory.reject and returns its result, so it never builds a ReceivePack itself.
 */
public final class ThrowingRouter implements ServiceFactory {
    public static final ThrowingRouter INSTANCE = new ThrowingRouter();

    @Override
    public final ReceivePack create(Object context, Repository options)
            throws ServiceNotEnabledException, ServiceNotAuthorizedException {
        return ServiceFactory.reject(context, options);
    }
}
