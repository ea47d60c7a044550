/*
 * Each Block holds 256 slots. A block with shift 0 holds the elements, and a block with a larger
 * shift holds child blocks, each slot covering 2^shift indices. set grows the root upward and
 * creates missing blocks on the way down, add writes only at the current size, and get walks the
 * same path, returning null where no block exists.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.text.MessageFormat;
import java.util.AbstractList;

import org.eclipse.jgit.revwalk.RevObject;

/**
 * List stored as a tree of fixed-size blocks; elements can only be appended.
 */
public class SparseRevObjectList<E extends RevObject> extends AbstractList<E> {
	public static final int BITS_PER_LEVEL = 8;

	public static final int LEVEL_SIZE = 1 << BITS_PER_LEVEL;

	public static class Block {
		public final Object[] slots = new Object[LEVEL_SIZE];

		public final int shift;

		public Block(int shift) {
			this.shift = shift;
		}
	}

	public Block root = new Block(0);

	public int count = 0;

	@Override
	public E get(int index) {
		Block p = root;

		if (index >> p.shift >= 1024)
			return null;

		while (p != null && p.shift > 0) {
			final int i = index >> p.shift;
			index -= i << p.shift;
			p = (Block) p.slots[i];
		}

		if (p != null)
			return (E) p.slots[index];

		return null;
	}

	@Override
	public void clear() {
		root = new Block(0);
		count = 0;
	}

	@Override
	public int size() {
		return count;
	}

	@Override
	public void add(int i, E e) {
		if (i != count)
			throw new UnsupportedOperationException(MessageFormat.format(
					JGitText.get().unsupportedOperationNotAddAtEnd, i));
		set(i, e);
		count++;
	}

	@Override
	public E set(int index, E e) {
		Block p = root;

		// grow the tree upwards until the index fits under the root
		while (index >> p.shift >= LEVEL_SIZE) {
			// The old root becomes slot 0 of the new root. For example, setting index 300 under a
			// shift-0 root adds a shift-8 root, then descends to slot 1 (300 >> 8) and stores at
			// leaf slot 44 (300 - 256).
			final Block n = new Block(p.shift + BITS_PER_LEVEL);
			n.slots[0] = p;
			root = n;
			p = n;
		}

		while (p.shift > 0) {
			final int i = index >> p.shift;
			index -= i << p.shift;

			if (p.slots[i] == null)
				p.slots[i] = new Block(p.shift - BITS_PER_LEVEL);
			p = (Block) p.slots[i];
		}

		final E old = (E) p.slots[index];
		p.slots[index] = e;
		return old;
	}
}
