package unnamed;

/**
 * Compares hashed sequences by their stored hashes first, then by the wrapped elements.
 *
 * @param <S>
 */
public final class SequenceMatchComparator<S extends Indexable>
		extends IndexEquivalence<HashedSequence<S>> {
	private final IndexEquivalence<? super S> elementEquivalence;

	/**
	 * @param elementEquivalence
	 */
	public SequenceMatchComparator(IndexEquivalence<? super S> elementEquivalence) {
		this.elementEquivalence = elementEquivalence;
	}

	@Override
	public boolean equivalent(HashedSequence<S> a, int ai, HashedSequence<S> b, int bi) {
		// Hashes are compared first to reject cheaply; equal hashes still need the element check.
		return a.hashes[ai] == b.hashes[bi]
				&& elementEquivalence.equivalent(a.base, ai, b.base, bi);
	}

	@Override
	public int hash(HashedSequence<S> hs, int idx) {
		// Uses the precomputed hash, which stays consistent with equivalent because that compares
		// the same hashes first.
		return hs.hashes[idx];
	}
}
