/*
 * Abstract source of pack objects, reporting whether an object can be reused and the total and
 * reusable sizes.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public abstract class PackObjectSource {

	public abstract boolean canReuse(ObjectToPack obj, ObjectReader curs);

	/**
	 * Subclasses that do not override this report zero reusable bytes.
	 */
	public long getReusableSize() throws IOException {
		return 0;
	}

	public abstract long getTotalSize() throws IOException;

}
