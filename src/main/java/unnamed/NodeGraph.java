/*
 * Declares a generic graph interface over nodes of type N. Its queries cover node and edge sets,
 * direction and self-loop rules, element ordering, adjacency, degrees and edge lookup, each marked
 * as overriding a supertype method.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

/**
 * Redeclares every NodeGraph2 member without changing it; the annotation directs tests to build
 * real instances through GraphBuilder rather than mocking.
 */
@DoNotMock("Use GraphBuilder to create a real instance")
@Beta
public interface NodeGraph<N> extends NodeGraph2<N> {
  @Override
  Set<N> nodes();

  @Override
  Set<EndpointPair<N>> edges();

  @Override
  boolean isDirected();

  @Override
  boolean allowsSelfLoops();

  @Override
  ElementOrder<N> nodeOrder();

  @Override
  ElementOrder<N> edgeOrder();

  @Override
  Set<N> adjacentNodes(N node);

  @Override
  Set<N> predecessors(N node);

  @Override
  Set<N> successors(N node);

  @Override
  Set<EndpointPair<N>> incidentEdges(N node);

  @Override
  int degree(N node);

  @Override
  int inDegree(N node);

  @Override
  int outDegree(N node);

  @Override
  boolean hasEdgeConnecting(N nodeU, N nodeV);

  @Override
  boolean hasEdgeConnecting(EndpointPair<N> endpoints);

  /**
   * Restating equals and hashCode puts them in this interface's contract but cannot force
   * implementers to override them, because Object already supplies both.
   */
  @Override
  boolean equals(Object obj);

  @Override
  int hashCode();
}
