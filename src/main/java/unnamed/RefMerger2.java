/*
 * Raw BinaryOperator whose apply always returns its second argument, so in a merge the later value
 * wins.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger2 implements BinaryOperator
{
	public static final RefMerger2 INSTANCE = new RefMerger2();

	@Override
	public final Object apply(Object a, Object b) {
		return b;
	}

}
