package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdCache {
	private static final int INITIAL_BITS = 5;
	private static final int MAX_BITS = 11;

	private volatile CacheTable table = new CacheTable(INITIAL_BITS);

	/**
	 * Add a reference to the cache.
	 * 
	 * @param o
	 *            the object to add a reference to.
	 */
	public void add(AnyObjectId o) {
		final CacheTable tbl = table;
		if (!tbl.add(o)) {
			// Probe chain is full: start over with a larger, empty table.
			final CacheTable n = new CacheTable(Math.min(tbl.bits + 1, MAX_BITS));
			n.add(o);
			table = n;
		}
	}

	/**
	 * Test if an object has a reference in this set.
	 * 
	 * @param o
	 *            a non-null object reference.
	 * @return true if o has been added to this set; false otherwise.
	 */
	public boolean contains(AnyObjectId o) {
		return table.contains(o);
	}

	/**
	 * Remove all content from this set and restore the initial table size.
	 */
	public void clear() {
		this.table = new CacheTable(INITIAL_BITS);
	}

	public void clearIfContains(AnyObjectId o) {
		if (contains(o)) {
			clear();
		}
	}

	public static class CacheTable {
		private static final int MAX_PROBES = 8;

		private final AtomicReferenceArray<ObjectId> slots;

		private final int shift;

		public final int bits;

		public CacheTable(int b) {
			slots = new AtomicReferenceArray<>(1 << b);
			shift = 32 - b;
			bits = b;
		}

		// Uses the top bits of the hash as the start slot.
		private int indexOf(AnyObjectId toFind) {
			return toFind.hashCode() >>> shift;
		}

		public boolean add(AnyObjectId toAdd) {
			int i = indexOf(toAdd);
			for (int n = 0; n < MAX_PROBES;) {
				ObjectId obj = slots.get(i);
				if (obj == null) {
					if (slots.compareAndSet(i, null, toAdd.copy())) {
						return true;
					}
					// Lost the race for this slot; look at it again without counting a probe.
					continue;
				}

				if (AnyObjectId.isEqual(obj, toAdd)) {
					return true;
				}

				if (++i == slots.length()) {
					i = 0;
				}
				n++;
			}
			return false;
		}

		public boolean contains(AnyObjectId toFind) {
			int i = indexOf(toFind);
			for (int n = 0; n < MAX_PROBES; n++) {
				ObjectId obj = slots.get(i);
				if (obj == null) {
					break;
				}

				if (AnyObjectId.isEqual(obj, toFind)) {
					return true;
				}

				if (++i == slots.length()) {
					i = 0;
				}
			}
			return false;
		}
	}
}
