/*
 * Query-only graph view over nodes of type N, extending Guava's successor and predecessor
 * functions with lookups for edges, degrees, adjacency, direction, self-loop permission and
 * element ordering.
 */
package unnamed;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public interface NodeGraph2<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {
    /**
     * Redeclared from PredecessorsFunction to narrow Guava's Iterable return type to a Set.
     */
    @Override
    Set<N> predecessors(N node);

    ElementOrder<N> nodeOrder();

    int degree(N node);

    Set<EndpointPair<N>> incidentEdges(N node);

    boolean allowsSelfLoops();

    ElementOrder<N> edgeOrder();

    ElementOrder<N> incidentEdgeOrder();

    int inDegree(N node);

    int outDegree(N node);

    boolean isDirected();

    Set<EndpointPair<N>> edges();

    @Override
    Set<N> successors(N node);

    Set<N> adjacentNodes(N node);

    Set<N> nodes();

    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean hasEdgeConnecting(EndpointPair<N> endpoints);
}
