/*
 * Abstract Set that forwards each call to the Set returned by delegate(), following Guava's
 * forwarding collections. The standard helpers compute through this set's own iteration instead of
 * the delegate's, for subclasses that override equals or hashCode.
 */
package unnamed;

import com.google.common.collect.Iterators;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingCollection;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

@GwtCompatible
public abstract class ForwardingSet<E> extends ForwardingCollection<E> implements Set<E> {

	@Override
	public abstract Set<E> delegate();

	@Override
	public boolean equals(Object object) {
		// The identity check lets the wrapper equal itself even when the delegate's equals would
		// not recognise it.
		return object == this || delegate().equals(object);
	}

	@Override
	public int hashCode() {
		return delegate().hashCode();
	}

	public boolean standardEquals(Object object) {
		return Sets.newHashSet(this).equals(object);
	}

	public int standardHashCode() {
		return Sets.newHashSet(this).hashCode();
	}

	@Override
	public boolean standardRemoveAll(Collection<?> collection) {
		// Removes matching elements through this set's iterator; a null collection fails
		// immediately in checkNotNull.
		return Iterators.removeAll(iterator(), Preconditions.checkNotNull(collection));
	}

}
