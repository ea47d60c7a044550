/*
 * Stores edges in two maps, one from outgoing edge to its target node and one from incoming edge
 * to its endpoint, plus a counter that is given at construction and changed by addEdge and
 * removeOutEdge when their flag is set. The edge views are live: they read the map keys on each
 * call, and the edge set's size subtracts the counter from the in-edge map's size. The constructor
 * requires the counter to be no larger than either map.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class MapNetwork<N, E> implements Network2<N, E> {
  public final Map<E, N> outEdgeMap;
  public final Map<E, N> inEdgeMap;
  private int edgeCount;

  public MapNetwork(Map<E, N> outEdgeMap, Map<E, N> inEdgeMap, int edgeCount) {
    this.outEdgeMap = Preconditions.checkNotNull(outEdgeMap);
    this.inEdgeMap = Preconditions.checkNotNull(inEdgeMap);
    this.edgeCount = Graphs.checkNonNegative(edgeCount);
    // Rejects a counter larger than either map, for example a counter of 3 with an out-edge map of
    // 2 entries.
    Preconditions.checkState(edgeCount <= outEdgeMap.size() && edgeCount <= inEdgeMap.size());
  }

  @Override
  public Set<N> nodes() {
    return Sets.union(predecessors(), successors());
  }

  @Override
  public Set<E> edges() {
    return new AbstractSet<E>() {
      @Override
      public UnmodifiableIterator<E> iterator() {
        // With a zero counter the key sets are joined directly, otherwise their set union is used.
        Iterable<E> uniqueEdges =
            (edgeCount == 0)
                ? CollectionAdder.union(outEdgeMap.keySet(), inEdgeMap.keySet())
                : Sets.union(outEdgeMap.keySet(), inEdgeMap.keySet());
        return Iterators.unmodifiableIterator(uniqueEdges.iterator());
      }

      @Override
      public int size() {
        // With 3 out-edges, 2 in-edges and a counter of 1, Counts.add receives 3 and 1.
        return Counts.add(
            outEdgeMap.size(), inEdgeMap.size() - MapNetwork.this.edgeCount);
      }

      @Override
      public boolean contains(Object obj) {
        return outEdgeMap.containsKey(obj) || inEdgeMap.containsKey(obj);
      }
    };
  }

  @Override
  public Set<E> inEdges() {
    return Collections.unmodifiableSet(inEdgeMap.keySet());
  }

  @Override
  public Set<E> outEdges() {
    return Collections.unmodifiableSet(outEdgeMap.keySet());
  }

  @Override
  public N sourceNode(E edge) {
    // Reads the in-edge map, so an edge that is present only as an out-edge fails the null check.
    return Preconditions.checkNotNull(inEdgeMap.get(edge));
  }

  @Override
  public void addEdge(E edge, N targetNode, boolean autoincrement) {
    Preconditions.checkNotNull(edge);
    Preconditions.checkNotNull(targetNode);
    if (autoincrement) {
      Graphs.checkPositive((++edgeCount));
    }
    // The counter is raised before the put, so a duplicate edge that fails this check leaves it
    // raised.
    Preconditions.checkState(outEdgeMap.put(edge, targetNode) == null);
  }

  @Override
  public N removeOutEdge(E edge, boolean autodecrement) {
    if (autodecrement) {
      // The decrement also comes before the remove, so a missing edge fails the null check after
      // the counter has already dropped.
      Graphs.checkNonNegative((--edgeCount));
    }
    return Preconditions.checkNotNull(outEdgeMap.remove(edge));
  }

  @Override
  public void putInEdge(E lastEdgeToEndpoint, N endpoint) {
    Preconditions.checkNotNull(lastEdgeToEndpoint);
    Preconditions.checkNotNull(endpoint);
    Preconditions.checkState(inEdgeMap.put(lastEdgeToEndpoint, endpoint) == null);
  }

  @Override
  public N removeInEdge(E edge) {
    return Preconditions.checkNotNull(inEdgeMap.remove(edge));
  }
}
