/*
 * Raw-typed merge function, shared as one instance, that keeps the second of two Refs and drops
 * the first.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger implements BinaryOperator {
	public static final RefMerger INSTANCE = new RefMerger();

	@Override
	public final Object apply(final Object o1, final Object o2) {
        final Ref local = (Ref) o1;
        final Ref master = (Ref) o2;
        return master;
    }
}
