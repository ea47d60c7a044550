/*
 * Immutable pair of two values of independent types, created only through of. Equality and hashing
 * cover both parts, count two null parts as equal, and require the exact class.
 */
package unnamed;

public final class Pair2<A, B> {

	private final A first;
	private final B second;

	private Pair2(A first, B second) {
		super();
		this.first = first;
		this.second = second;
	}

	public static <A, B> Pair2<A, B> of(A a, B b) {

		return new Pair2<A, B>(a, b);
	}

	public A getFirst() {
		return first;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, not instanceof, keeps equals symmetric.
		if (Pair2.class != obj.getClass())
			return false;
		Pair2<?, ?> other = (Pair2<?, ?>) obj;
		if (first == null) {
			if (other.first != null)
				return false;
		} else if (!first.equals(other.first))
			return false;
		if (second == null) {
			if (other.second != null)
				return false;
		} else if (!second.equals(other.second))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: a first part with hash 5 and a null second part give (31*1+5)*31+0 = 1116.
		result = prime * result + ((first == null) ? 0 : first.hashCode());
		result = prime * result + ((second == null) ? 0 : second.hashCode());
		return result;
	}

	public B getSecond() {
		return second;
	}

}
