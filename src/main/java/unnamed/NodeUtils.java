/*
 * A single immutable empty list that childless trie nodes can share; adding to it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared values of trie nodes. */
public final class NodeUtils {
    public static final List<TrieNode> NO_CHILDREN = Collections.emptyList();

    private NodeUtils() {
    }
}
