/*
 * Wraps a Guava bimap from edges to nodes as a network; since a bimap keeps values unique, values2
 * and keysFor answer from its value set and inverse view.
 */
package unnamed;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapNetwork<N, E> extends AbstractNetwork<N, E> {

	public BiMapNetwork(final Map<E, N> map) {
		super(map);
	}

	@Override
	public Set<N> values2() {
		return Collections.unmodifiableSet(((BiMapView) edgeNodes).values());
	}

	@Override
	public Set<E> keysFor(final N vertex) {
		return new InverseValueSet<>(((BiMapView) edgeNodes).inverse(), vertex);
	}

	/**
	 * ImmutableBiMap.copyOf rejects a map in which two edges share a node.
	 */
	public static <N, E> BiMapNetwork<N, E> copyOf(final Map<E, N> map) {
		return new BiMapNetwork<>(ImmutableBiMap.copyOf(map));
	}

	public static <N, E> BiMapNetwork<N, E> create() {
		return new BiMapNetwork<>(HashBiMap.create(2));
	}
}
