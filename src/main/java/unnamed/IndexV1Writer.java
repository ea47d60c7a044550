/*
 * Rejects the whole pack as soon as any offset falls outside the 32-bit range.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.transport.PackedObjectInfo;

/**
 * Creates the version 1 index file format: fan-out table, then a 32-bit offset and the id
 * of each object, then the checksums.
 */
public class IndexV1Writer extends PackIndexWriter {

	/**
	 * Shifting right by one keeps the test unsigned: offset 4294967293 gives 2147483646 and
	 * passes, while 4294967295 gives Integer.MAX_VALUE and fails.
	 */
	public static boolean canStore(PackedObjectInfo oe) {
		// Offsets are 32-bit unsigned ints, so a pack is limited to 4 GB.
		return oe.getOffset() >>> 1 < Integer.MAX_VALUE;
	}

	public IndexV1Writer(OutputStream dst) {
		super(dst);
	}

	@Override
	public void writeObjectEntries() throws IOException {
		writeFanoutTable();
		for (PackedObjectInfo oe : entries) {
			if (!canStore(oe))
				throw new IOException(JGitText.get().packTooLargeForIndexVersion1);
			// The cast keeps the low 32 bits, which is the offset's unsigned form.
			BigEndianCodec.writeInt(tmpBuffer, 0, (int) oe.getOffset());
			oe.copyRawTo(tmpBuffer, 4);
			// The offset fills bytes 0 to 3 and the id starts at byte 4, giving 24 bytes per
			// entry.
			digestOut.write(tmpBuffer, 0, 24);
		}
		writeChecksum();
	}
}
