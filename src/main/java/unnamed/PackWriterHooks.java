/*
 * Declares the storage callbacks a pack writer needs: finding candidate object sources from a
 * bitmap, turning ids and type codes into ObjectToPack entries, writing objects, and copying
 * stored or reusable representations directly into a PackOutputStream. Implementations provide the
 * storage access, and the interface itself sets no call order.
 */
package unnamed;

import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;

public interface PackWriterHooks {

	Collection<PackObjectSource> findCandidates(BitmapBuilder bf) throws IOException;

	/**
	 * Signals StoredObjectRepresentationNotAvailableException when the chosen stored form cannot
	 * be copied as-is.
	 */
	void copyRepresentation(PackOutputStream out, ObjectToPack otp, boolean objectChecking)
			throws IOException, StoredObjectRepresentationNotAvailableException;

	ObjectToPack toPackObject(AnyObjectId objectID, int typeCode);

	void writeObjects(PackWriter pw, ProgressMonitor monitor, Iterable<ObjectToPack> objects)
			throws IOException, MissingObjectException;

	void reuseObject(PackOutputStream out, PackObjectSource src)
			throws IOException;

	void addReusable(PackOutputStream out, List<ObjectToPack> reuse) throws IOException;
}
