/*
 * Delegates to RepositoryResolver.NONE and rethrows whatever it throws, unchecked. If the delegate
 * returns, throw null raises a NullPointerException, so open never returns a repository.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;

public final class UndeclaredThrowingStub implements RepositoryResolver<Object> {

    public static final UndeclaredThrowingStub INSTANCE = new UndeclaredThrowingStub();

    @Override
    public final Repository open(Object req, String name) {
        try {
            ((RepositoryResolver<Object>) RepositoryResolver.NONE).open(req, name);
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
