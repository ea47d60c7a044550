/*
 * Answers each overridden graph query by forwarding it to the graph that delegate() returns,
 * building on Guava's AbstractGraph, so a subclass only has to supply delegate(). Nothing is
 * stored here, so every answer reflects the delegate as it stands at the moment of the call.
 */
package unnamed;

import com.google.common.graph.AbstractGraph;
import com.google.common.graph.EndpointPair;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public abstract class AbstractDelegatingGraph<N> extends AbstractGraph<N> {

    @Override
    public long edgeCount() {
        // Counts the delegate's edges() set instead of calling its edgeCount, so a delegate with
        // three edges gives 3, widened from int to long.
        return delegate().edges().size();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public Set<EndpointPair<N>> incidentEdges(N node) {
        return delegate().incidentEdges(node);
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public ElementOrder<N> incidentEdgeOrder() {
        return delegate().incidentEdgeOrder();
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
        return delegate().hasEdgeConnecting(endpoints);
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    /**
     * Every query above calls this again, so results track whichever graph it returns at that
     * moment; that graph's node type must match N.
     */
    public abstract NodeGraph2<N> delegate();

}
