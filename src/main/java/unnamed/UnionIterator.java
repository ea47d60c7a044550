/*
 * Iterates over a set of IteratingRLW32 sources. Each next merges cursor words from every
 * non-empty source into one reused bitmap and returns an iterator over it. Emptied sources are
 * dropped, and hasNext stays true while any source remains.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah32.EWAHIterator32;
import com.googlecode.javaewah32.IteratingRLW32;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class UnionIterator implements CloneableIterator<EWAHIterator32> {
	public LinkedList<IteratingRLW32> sources;
	public int[] cursors;
	/**
	 * The result bitmap and cursors are reused by every next; clone copies both.
	 */
	public EWAHCompressedBitmap32 result = new EWAHCompressedBitmap32();

	public UnionIterator(LinkedList<IteratingRLW32> sources, int n_cursors) {
		this.sources = sources;
		this.cursors = new int[n_cursors];
	}

	@Override
	public UnionIterator clone() throws CloneNotSupportedException {
		UnionIterator clone = (UnionIterator) super.clone();
		clone.result = this.result.clone();
		clone.cursors = this.cursors.clone();
		// LinkedList.clone is shallow, so the clone shares the IteratingRLW32 objects.
		clone.sources = (LinkedList<IteratingRLW32>) this.sources.clone();
		return clone;
	}

	@Override
	public boolean hasNext() {
		return !this.sources.isEmpty();
	}

	@Override
	public EWAHIterator32 next() {
		this.result.clear();
		int maxSize = 0;
		for (Iterator<IteratingRLW32> j = this.sources.iterator();
			 j.hasNext(); ) {
			IteratingRLW32 b = j.next();
			if (b.size() > 0) {
				// The return value is taken as the count of leading cursor words to emit.
				int newMax = Bitmaps.inplaceOr(this.cursors, b);
				if (newMax > maxSize) maxSize = newMax;
			} else j.remove();
		}
		for (int i = 0; i < maxSize; ++i) {
			this.result.addWord(this.cursors[i]);
		}
		// Clears the cursors for the next round.
		Arrays.fill(this.cursors, 0);
		return this.result.getEWAHIterator();
	}
}
