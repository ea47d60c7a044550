/*
 * One character may lead to several nodes, so lookup returns a list.
 */
package unnamed;

import java.util.List;

/** A node of a character trie: the nodes reached by one character. */
public interface TrieNode {
    List<TrieNode> childrenFor(char c);
}
