/*
 * A trie node with no children, shared through a single instance because its constructor is
 * private. Every character lookup returns the common `NodeUtils.NO_CHILDREN` list.
 */
package unnamed;

import java.util.List;

public final class LeafTrieNode implements TrieNode {
    /** Singleton. */
    public static final TrieNode INSTANCE = new LeafTrieNode();

    /**
     * Private constructor.
     */
    private LeafTrieNode() {
        // singleton
    }

    @Override
    public List<TrieNode> childrenFor(final char c) {
        return NodeUtils.NO_CHILDREN;
    }
}
