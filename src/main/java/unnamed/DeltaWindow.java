/*
 * Searches a slice of an ObjectToPack array for delta bases using a ring of WindowEntry slots.
 * searchDeltas takes objects one at a time under the instance lock, puts each at windowHead and
 * calls tryDelta. tryDelta walks back through earlier slots, encodes a trial delta against each,
 * and keeps the last one that fit the computeBudget limit in bestMatch and rawData. A chosen base
 * sets the object's delta base and depth, and cacheDelta may deflate the delta into the
 * SoftBufferCache. Cached bytes and indexes are counted in cachedBytes against maxMemory, and
 * nextRange with narrowTo lets another worker take the upper part of the remaining range.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;

public final class DeltaWindow {
	private static final boolean verbose = false;
	private static final boolean enabled = true;
	private final PackConfig2 reader;

	private final ObjectReader deltaConfig;

	private final SoftBufferCache deltaFilter;

	private final ProgressMonitor progressMonitor;

	private final long chunkSize;

	private final ObjectToPack[] packs;

	private int nextIndex;

	private int endIndex;

	private long pendingWeight;

	private Deflater deflater;

	private final long maxMemory;

	private long cachedBytes;

	private final int windowSize;

	private WindowEntry windowHead;

	private WindowEntry bestMatch;

	private int objectSize;

	private Object rawData;

	public DeltaWindow(
			PackConfig2 pc,
			SoftBufferCache df,
			ObjectReader or,
			ProgressMonitor pm,
			long cs,
			ObjectToPack[] look,
			int start,
			int end) {
		reader = pc;
		deltaFilter = df;
		deltaConfig = or;
		progressMonitor = pm;
		chunkSize = cs;

		packs = look;
		nextIndex = start;
		endIndex = end;

		// A negative limit becomes 0, and 0 everywhere means no memory accounting or eviction.
		maxMemory = Math.max(0, pc.getDeltaSearchMemoryLimit());
		// windowSize holds the maximum delta depth, not the ring length; tryDelta and
		// computeBudget use it as the depth limit.
		windowSize = pc.getMaxDeltaDepth();
		windowHead = WindowEntry.createWindow(pc.getDeltaSearchWindowSize());
	}

	/**
	 * Returns the cached bytes or loads them once. makeRoom is told to spare this entry and throws
	 * ExceedsLimit if eviction would have to reach it. The length is charged to cachedBytes only
	 * when a limit is active.
	 */
	private byte[] compressEntry(WindowEntry entry)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException, LargeObjectException {
		byte[] comp = entry.buffer;
		if (comp == null) {
			makeRoom(entry, entry.size());
			comp = PackWriter.oo0〇OO〇O8jxhbf(reader, deltaConfig, entry.object);
			if (maxMemory != 0)
				cachedBytes += comp.length;
			entry.buffer = comp;
		}
		return comp;
	}

	private static long sizeOf(ObjectToPack object) {
		return DeltaSourceIndex.estimateIndexSize(object.getWeight());
	}

	private void advanceWindow() {
		windowHead = windowHead.next;
	}

	// Walks back through the window looking for the best delta base for the head entry.
	private void tryDelta() throws IOException {
		WindowEntry cur = windowHead;
		for (;;) {
			// Starting at prev skips the head itself; the walk ends at the first empty slot or
			// after a full lap.
			cur = cur.prev;
			if (cur == windowHead || cur.empty())
				break;
			// The head's own bytes could not be loaded, so the search stops. The match is cleared
			// and the head is not advanced, so the next object overwrites this slot.
			if (!considerCandidate(cur)) {
				bestMatch = null;
				rawData = null;
				return;
			}
		}

		WindowEntry best = bestMatch;

		// With no base the head still advances, which keeps this object in the ring as a candidate
		// for later objects.
		if (best == null) {
			advanceWindow();
			return;
		}

		ObjectToPack res = best.object;
		ObjectToPack src = windowHead.object;
		if (res.isEdge())
			src.setDeltaBase(res.copy());
		else
			src.setDeltaBase(res);

		int d = res.getDeltaDepth() + 1;
		src.setDeltaDepth(d);
		src.clearReuseAsIs();

		cacheDelta(res, src);
		// Only while the depth stays under the limit does the object stay in the ring as a future
		// base. For example, with a limit of 50 and a base at depth 49, d is 50 and the slot is
		// reused.
		if (d < windowSize) {
			windowHead.makeNext(bestMatch);
			windowHead = best.next;
		}

		bestMatch = null;
		rawData = null;
	}

	/**
	 * considerCandidate creates only these two stream types: small outputs keep the byte array and
	 * larger ones keep the LimitedBuffer itself.
	 */
	private void bindDeltaSource(WindowEntry cur, OutputStream out) {
		bestMatch = cur;
		if (out instanceof BufferOutputStream) {
			BufferOutputStream buf = (BufferOutputStream) out;
			rawData = buf.buffer;
			objectSize = buf.count;
		} else {
			StreamSource.LimitedBuffer streamSource = (StreamSource.LimitedBuffer) out;
			rawData = streamSource;
			objectSize = (int) streamSource.length();
		}
	}

	/**
	 * The index is built from the loaded bytes, which compressEntry already charged. Only the
	 * index size minus the source size is added here, so the entry's total equals getIndexSize,
	 * which is what releaseEntry subtracts. OutOfMemoryError becomes a LargeObjectException
	 * carrying the object id, so the caller skips this candidate.
	 */
	private DeltaSourceIndex getDeltaIndex(WindowEntry entry)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException, LargeObjectException {
		DeltaSourceIndex idx = entry.index;
		if (idx == null) {
			long sz = estimateSize(entry);
			makeRoom(entry, sz);
			try {
				idx = new DeltaSourceIndex(compressEntry(entry));
			} catch (OutOfMemoryError noMemory) {
				LargeObjectException err = new LargeObjectException.OutOfMemory(noMemory);
				err.setObjectId(entry.object);
				throw err;
			}
			if (maxMemory != 0)
				cachedBytes += idx.getIndexSize() - idx.getSourceSize();
			entry.index = idx;

			return idx;
		}
		return idx;
	}

	private static long estimateSize(WindowEntry entry) {
		byte[] data = entry.buffer;
		if (data == null)
			return sizeOf(entry.object);
		// When the bytes are already cached, only the extra index overhead still has to fit.
		return DeltaSourceIndex.estimateIndexSize(data.length) - data.length;
	}

	// Releases cached data of older entries until need more bytes fit into the memory limit.
	private void makeRoom(WindowEntry exclude, long need) {
		if (maxMemory == 0)
			return;

		WindowEntry p = windowHead.next;
		do {
			if (maxMemory < cachedBytes + need)
				releaseEntry(p);
			else
				break;
			if (p == exclude)
				throw new LargeObjectException.ExceedsLimit(maxMemory, cachedBytes + need);
			p = p.next;
		} while (true);
	}

	/**
	 * A single Deflater is reused with reset between deltas and is ended in searchDeltas' finally
	 * block.
	 */
	private Deflater getDeflater() {
		Deflater ff = deflater;
		if (ff == null)
			deflater = new Deflater(reader.getCompressionLevel());
		else
			ff.reset();
		return deflater;
	}

	/**
	 * Failure in deflating or storing gives the reservation back through release(objectSize)
	 * instead of propagating.
	 */
	private void cacheDelta(ObjectToPack res, ObjectToPack src) {
		if (!deltaFilter.shouldCache(objectSize, res, src))
			return;

		try {
			byte[] result = new byte[deltaBufferSize(objectSize)];
			DeflateOutputStream tmp = new DeflateOutputStream(
					getDeflater(), result);
			final Object content = rawData;
			if (content instanceof byte[])
				tmp.write((byte[]) content, 0, objectSize);
			else
				((StreamSource.LimitedBuffer) content).writeTo(tmp, null);
			rawData = null;
			int compressedLength = tmp.finishDeflate();
			long cacheHandle = deltaFilter.put(
					result, compressedLength, objectSize);
			src.setCachedDelta(cacheHandle);
			src.setCachedSize(objectSize);
		} catch (IOException | OutOfMemoryError ignore) {
			deltaFilter.release(objectSize);
		}
	}

	// Upper bound for the deflated size of size input bytes.
	private static int deltaBufferSize(int size) {
		// Example: size 100 gives 13 + 100 + 2 + 11 = 126 bytes.
		return ((size + 7) >> 3) + size + ((size + 63) >> 6) + 11;
	}

	/**
	 * An index count already includes the buffer, so only one of the two sizes is subtracted.
	 */
	private void releaseEntry(WindowEntry entry) {
		DeltaSourceIndex idx = entry.index;
		if (idx != null)
			cachedBytes -= idx.getIndexSize();
		else {
			byte[] comp = entry.buffer;
			if (comp != null)
				cachedBytes -= comp.length;
		}
		entry.set(null);
	}

	// Drops all cached entries once the object type in the window changes.
	private void trimWindow() {
		// If the previous slot holds a different type, every older slot is emptied, and tryDelta
		// then stops at once, so objects of another type are never tried as bases.
		WindowEntry p = windowHead.prev;

		if (p.empty()
				|| windowHead.type() == p.type())
			return;

		while (p != windowHead) {
			releaseEntry(p);
			p = p.prev;
		}
	}

	/**
	 * Returns true to keep searching and false to abort tryDelta. A head under a sixteenth of the
	 * candidate is skipped: with a candidate of 1600 bytes, a head of 99 is too small.
	 */
	private boolean considerCandidate(WindowEntry next) throws IOException {
		if (windowHead.size() < next.size() >>> 4)
			return true;

		final int maxAllowedSize = computeBudget(next);
		if (maxAllowedSize <= 8)
			return true;

		if (windowHead.size() - next.size() > maxAllowedSize)
			return true;

		DeltaSourceIndex index;
		try {
			index = getDeltaIndex(next);
		} catch (LargeObjectException tooBig) {
			return true;
		} catch (IOException err) {
			if (next.object.isEdge())
				return true;
			throw err;
		}

		byte[] srcBuf;
		try {
			srcBuf = compressEntry(windowHead);
		} catch (LargeObjectException tooBig) {
			return false;
		}

		try {
			OutputStream out;

			// Budgets up to 8 KiB use a fixed array, and larger ones use a LimitedBuffer capped at
			// the budget.
			if (maxAllowedSize <= 8 * 1024)
				out = new BufferOutputStream(maxAllowedSize);
			else
				out = new StreamSource.LimitedBuffer(maxAllowedSize);

			// A false result, or an IOException from overflowing the buffer, only means no smaller
			// delta was found.
			if (index.encode(out, srcBuf, maxAllowedSize))
				bindDeltaSource(next, out);
		} catch (IOException ignored) {
		}
		return true;
	}

	/**
	 * With no match yet, the budget is half the head size scaled by the candidate's remaining
	 * depth: a head of 1000, limit 50 and depth 10 gives 500*40/50 = 400. After a match,
	 * objectSize 300 with candidate depth 20 and best depth 10 gives 300*30/40 = 225.
	 */
	private int computeBudget(WindowEntry src) {
		WindowEntry res = bestMatch;
		if (res == null) {
			int size = windowHead.size();
			int delta = windowSize - src.depth();
			return (size >>> 1) * delta / windowSize;
		} else {
			int bestDepth = res.depth();
			return objectSize * (windowSize - src.depth()) / (windowSize - bestDepth);
		}
	}

	// Splits off the upper half of the remaining work, starting at a path hash boundary.
	public synchronized PackSearchWorker.IndexRange nextRange() {
		final int total = endIndex - nextIndex;
		final int part = total >>> 1;

		if (part == 0)
			return null;

		final int beginIndex = endIndex - part;
		final int beginPackHash = packs[beginIndex].getPathHash();
		for (int e = beginIndex + 1; e < endIndex; ++e) {
			if (beginPackHash != packs[e].getPathHash())
				return new PackSearchWorker.IndexRange(e, endIndex);
		}
		// A backward scan can only find a boundary if the first remaining object's hash differs.
		if (beginPackHash != packs[nextIndex].getPathHash()) {
			for (int b = beginIndex - 1; nextIndex < b; --b) {
				if (beginPackHash != packs[b].getPathHash())
					return new PackSearchWorker.IndexRange(b + 1, endIndex);
			}
		}
		return null;
	}

	public void searchDeltas() throws IOException {
		try {
			while (true) {
				ObjectToPack op;
				synchronized (this) {
					if (endIndex <= nextIndex)
						break;
					// The index advances under the lock so that nextRange and narrowTo see a
					// consistent range.
					op = packs[nextIndex++];
				}
				if (maxMemory != 0) {
					// With a limit set, the reused slot is cleared first, then older slots are
					// evicted until the new object's estimate fits or a full lap is done.
					releaseEntry(windowHead);
					long need = sizeOf(op);
					for (WindowEntry p = windowHead.next; maxMemory < cachedBytes + need && p != windowHead; p = p.next)
						releaseEntry(p);
				}

				windowHead.set(op);
				trimWindow();
				// Edge and no-delta objects enter the ring only as bases and add nothing to
				// progress.
				if (windowHead.object.isEdge() || windowHead.object.doNotAttemptDelta())
					advanceWindow();
				else {
					long delta = chunkSize;
					pendingWeight += op.getWeight();
					// Each chunkSize of weight reports one unit, and the remainder carries over:
					// chunkSize 100 and pendingWeight 250 report 2 and keep 50.
					if (delta <= pendingWeight) {
						int objCnt = (int) (pendingWeight / delta);
						progressMonitor.update(objCnt);
						pendingWeight -= objCnt * delta;
					}
					tryDelta();
				}
			}
		} finally {
			Deflater zlib = deflater;
			if (zlib != null)
				zlib.end();
		}
	}

	/**
	 * Accepts only a start strictly between nextIndex and endIndex, and cuts this window's end
	 * there. Returns false when this window has already passed the range.
	 */
	public synchronized boolean narrowTo(PackSearchWorker.IndexRange range) {
		if (range.start <= nextIndex || endIndex <= range.start)
			return false;
		endIndex = range.start;
		return true;
	}

	/**
	 * A fixed-capacity sink whose overflow throws IOException, which considerCandidate treats as a
	 * failed trial.
	 */
	public static final class BufferOutputStream extends OutputStream {
		public final byte[] buffer;

		public int count;

		public BufferOutputStream(int size) {
			buffer = new byte[size];
		}

		@Override
		public void write(int b) throws IOException {
			if (count == buffer.length)
				throw new IOException();

			buffer[count++] = (byte) b;
		}

		@Override
		public void write(byte[] b, int s, int l) throws IOException {
			if (l > buffer.length - count)
				throw new IOException();

			System.arraycopy(b, s, buffer, count, l);
			count += l;
		}
	}

	/**
	 * Deflates into a caller-sized array. A full array throws EOFException, and a stalled deflate
	 * that is neither finished nor waiting for input throws IOException.
	 */
	public static final class DeflateOutputStream extends OutputStream {
		private final Deflater deflater;

		private final byte[] output;

		private int written;

		public DeflateOutputStream(Deflater d, byte[] o) {
			deflater = d;
			output = o;
		}

		public int finishDeflate() throws IOException {
			deflater.finish();
			do {
				if (written == output.length)
					throw new EOFException();
				int n = deflater.deflate(output, written, output.length
						- written);
				if (n == 0) {
					if (deflater.finished())
						break;
					throw new IOException();
				}
				written += n;
			} while (true);
			return written;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			deflater.setInput(b, off, len);
			do {
				if (written == output.length)
					throw new EOFException();
				int n = deflater.deflate(output, written, output.length
						- written);
				if (n == 0) {
					if (deflater.needsInput())
						break;
					throw new IOException();
				}
				written += n;
			} while (true);
		}

		@Override
		public void write(int b) throws IOException {
			// Only the array write is supported; the delta bytes are always written in bulk.
			throw new UnsupportedOperationException();
		}
	}
}
