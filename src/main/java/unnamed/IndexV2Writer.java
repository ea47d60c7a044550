/*
 * Writes a version 2 pack index: header, fanout, object ids, CRCs, 32-bit offsets, then a 64-bit
 * table for offsets too large for 31 bits, and a checksum. Entries, tmpBuffer and digestOut come
 * from the PackIndexWriter base, and each section walks the entries in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.transport.PackedObjectInfo;

/**
 * Creates the version 2 index file format.
 */
public class IndexV2Writer extends PackIndexWriter {

	private static final int MAX_INT_VALUE = 0x7FFFFFFF;

	private static final int MIN_INT_VALUE = 0x80000000;

	public IndexV2Writer(OutputStream dst) {
		super(dst);
	}

	private void writeOffsets32() throws IOException {
		int nbase = 0;

		for (PackedObjectInfo po : entries) {
			long o = po.getOffset();

			// An offset over 31 bits becomes the high bit plus its index in the 64-bit table; for
			// offsets 10, 0x80000000, 20, 0x100000000 this writes 10, 0x80000000, 20, 0x80000001.
			if (o <= MAX_INT_VALUE) {
				BigEndianCodec.writeInt(tmpBuffer, 0, (int) o);
			} else {
				BigEndianCodec.writeInt(tmpBuffer, 0, MIN_INT_VALUE | nbase);
				++nbase;
			}
			digestOut.write(tmpBuffer, 0, 4);
		}
	}

	private void writeOffsets64() throws IOException {
		for (PackedObjectInfo po : entries) {
			long o = po.getOffset();
			// The test is the exact opposite of writeOffsets32, so the large offsets land at the
			// indexes nbase handed out there.
			if (MAX_INT_VALUE < o) {
				BigEndianCodec.writeLong(tmpBuffer, 0, o);
				digestOut.write(tmpBuffer, 0, 8);
			}
		}
	}

	private void writeRawObjectData() throws IOException {
		for (PackedObjectInfo po : entries) {
			po.copyRawTo(digestOut);
		}
	}

	private void writeCrcs() throws IOException {
		for (PackedObjectInfo po : entries) {
			BigEndianCodec.writeInt(tmpBuffer, 0, po.getCRC());
			digestOut.write(tmpBuffer, 0, 4);
		}
	}

	@Override
	public void writeObjectEntries() throws IOException {
		writeHeader(2);
		writeFanoutTable();
		writeRawObjectData();
		writeCrcs();
		// The 32-bit table must come right before the 64-bit one, whose positions it refers to.
		writeOffsets32();
		writeOffsets64();
		writeChecksum();
	}
}
