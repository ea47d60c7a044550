package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A value graph backed by a map from each node to its {@link GraphConnections}.
 */
public class MutableValueGraph<N, V> extends AbstractValueGraph<N, V> {
    private final boolean isDirected;
    private final boolean allowsSelfLoops;
    private final ElementOrder<N> nodeOrder;

    public final ConnectionMap<N, GraphConnections<N, V>> nodeConnections;
    public long expectedNodeCount;

    /**
     * Creates a new instance with the properties of the given builder and no edges.
     */
    public MutableValueGraph(GraphBuilder<? super N> builder) {
        this(
                builder,
                // the backing map is sized for 10 nodes unless the builder says otherwise
                builder.nodeOrder.createMap(builder.expectedNodeCount.or(10)),
                0L);
    }

    /**
     * Creates a new instance with the properties of the given builder and the specified backing map instance.
     *
     * @param builder the builder supplying the graph's properties
     * @param nodeConnections the backing map from each node to its connections
     * @param edgeCount the initial edge count
     */
    public MutableValueGraph(
            GraphBuilder<? super N> builder,
            Map<N, GraphConnections<N, V>> nodeConnections,
            long edgeCount) {

        this.isDirected = builder.directed;
        this.allowsSelfLoops = builder.allowsSelfLoops;
        this.nodeOrder = builder.nodeOrder.cast();

        // The wrapper follows the runtime type of the map passed in: a TreeMap gets
        // TreeConnectionMap, and any other map gets ConnectionMap.
        this.nodeConnections =
                (nodeConnections instanceof TreeMap)
                        ? new TreeConnectionMap<N, GraphConnections<N, V>>(nodeConnections)
                        : new ConnectionMap<N, GraphConnections<N, V>>(nodeConnections);
        // This value comes from edgeCount through Graphs, not from the builder's expected node
        // count.
        this.expectedNodeCount = Graphs.〇O8jxhbf(edgeCount);
    }

    /**
     * Returns true if {@code node} is present in this graph.
     */
    public final boolean containsNode(N node) {
        return nodeConnections.containsKey(node);
    }

    /**
     * Returns {@link GraphConnections} for the node, or throws IllegalArgumentException if the node
     * is not present.
     *
     * @param node the node for which to return connections
     */
    public final GraphConnections<N, V> checkedConnections(N node) {
        GraphConnections<N, V> connections = nodeConnections.get(node);
        // A hit skips the null check. Only on a miss is the node passed to checkNotNull, so a null
        // node is reported there before the absent-node exception.
        if (connections == null) {
            Preconditions.checkNotNull(node);
            throw new IllegalArgumentException("Node " + node + " is not an element of this graph.");
        }
        return connections;
    }

    @Override
    public long expectedNodeCountValue() {
        return expectedNodeCount;
    }

    @Override
    public boolean allowsSelfLoopsValue() {
        return allowsSelfLoops;
    }

    @Override
    public ElementOrder<N> nodeOrderValue() {
        return nodeOrder;
    }

    @Override
    public boolean isDirectedValue() {
        return isDirected;
    }

    @Override
    public Set<N> nodes() {
        return nodeConnections.keySet();
    }

    @Override
    public Set<N> predecessors(N node) {
        return checkedConnections(node).predecessors();
    }

    @Override
    public Set<N> successors(N node) {
        return checkedConnections(node).successors();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return checkedConnections(node).adjacentNodes();
    }

    @Override
    public Set<EndpointPair<N>> incidentEdges(final N node) {
        final GraphConnections<N, V> connections = checkedConnections(node);
        // The iterator reads from the connections captured at this call.
        return new IncidentEdgeSet<N>(this, node) {
            @Override
            public Iterator<EndpointPair<N>> iterator() {
                return connections.incidentEdgeIterator(node);
            }
        };
    }

    public final boolean hasEdgeConnecting(N nodeU, N nodeV) {
        GraphConnections<N, V> connectionsU = nodeConnections.get(nodeU);
        // An absent nodeU gives false without throwing, and nodeV only needs to appear among
        // nodeU's successors.
        return (connectionsU != null) && connectionsU.successors().contains(nodeV);
    }

    @Override
    public boolean hasEdge(N nodeU, N nodeV) {
        // Nulls are rejected here because hasEdgeConnecting does no null check of its own.
        return hasEdgeConnecting(Preconditions.checkNotNull(nodeU), Preconditions.checkNotNull(nodeV));
    }

    @Override
    public boolean containsEdge(EndpointPair<N> endpoints) {
        Preconditions.checkNotNull(endpoints);
        // A pair whose ordering does not fit this graph gives false before any lookup.
        return isOrderingCompatible(endpoints) && hasEdgeConnecting(endpoints.nodeU(), endpoints.nodeV());
    }

    @Override
    public V edgeValueOrDefault(EndpointPair<N> endpoints, V defaultValue) {
        // Unlike containsEdge, this validates the endpoints rather than testing ordering
        // compatibility.
        validateEndpoints(endpoints);
        return edgeValueOrDefaultInternal(endpoints.nodeU(), endpoints.nodeV(), defaultValue);
    }

    @Override
    public V edgeValueBetween(N nodeU, N nodeV, V defaultValue) {
        return edgeValueOrDefaultInternal(Preconditions.checkNotNull(nodeU), Preconditions.checkNotNull(nodeV),
                defaultValue);
    }

    public final V edgeValueOrDefaultInternal(N nodeU, N nodeV, V defaultValue) {
        GraphConnections<N, V> connectionsU = nodeConnections.get(nodeU);
        V value = (connectionsU == null) ? null : connectionsU.value(nodeV);
        // A missing node, a missing edge and a stored null all give defaultValue. For example, an
        // absent nodeU with default 0 returns 0.
        return (value == null) ? defaultValue : value;
    }
}
