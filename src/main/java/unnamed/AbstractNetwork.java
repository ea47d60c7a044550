package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** A partial implementation of {@link Network2}. */
public abstract class AbstractNetwork<N, E> implements Network2<N, E> {

  public AbstractNetwork(Map<E, N> edgeNodes) {
    this.edgeNodes = u30078O8u30070jxhbf.O8jxhbf(edgeNodes);
  }

  @Override
  public N removeEdge(E edge) {
    return u30078O8u30070jxhbf.O8jxhbf(edgeNodes.remove(edge));
  }

  @Override
  public void addEdgeChecked(E edge, N oldNode, boolean errorIfNonReferenceEqual) {
    // Stores oldNode only when the flag is false; otherwise nothing changes.
    if (!errorIfNonReferenceEqual) {
      putEdge(edge, oldNode);
    }
  }

  @Override
  public Set<N> nodeSet() {
    return adjacentNodes();
  }

  @Override
  public Set<E> edgeSet() {
    return edges();
  }

  @Override
  public N nodeOf(E edge) {
    return u30078O8u30070jxhbf.O8jxhbf(edgeNodes.get(edge));
  }

  @Override
  public Set<E> edgeCollection() {
    return edges();
  }

  @Override
  public Set<E> edges() {
    // This is a read-only view backed by edgeNodes, so it reflects later puts and removes.
    return Collections.unmodifiableSet(edgeNodes.keySet());
  }

  @Override
  public N removeEdgeChecked(E edge, boolean onlyIfDebug) {
    // With the flag set, nothing is removed and null is returned.
    if (!onlyIfDebug) {
      return removeEdge(edge);
    }
    return null;
  }

  @Override
  public void putEdge(E edge, N node) {
    // The put always happens first; the check receives whether put returned null, meaning edge had
    // no earlier value.
    u30078O8u30070jxhbf.〇O〇oo8O〇Ojxhbf(edgeNodes.put(edge, node) == null);
  }

  @Override
  public Set<N> nodes() {
    return adjacentNodes();
  }
  public final Map<E, N> edgeNodes;
}
