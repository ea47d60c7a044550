/*
 * A trie node that passes traversal on to its children only when the subclass's matches(char)
 * accepts the character; otherwise it hands back the shared empty list. The negated flag is only
 * stored and exposed here, and subclasses decide how to match.
 */
package unnamed;

import java.util.List;

import org.eclipse.jgit.internal.JGitText;

public abstract class CharSwitchNode implements TrieNode {
    private List<TrieNode> children;

    private final boolean negated;

    public CharSwitchNode(boolean negated) {
        children = null;
        this.negated = negated;
    }

    public abstract boolean matches(char c);

    @Override
    public List<TrieNode> childrenFor(char c) {
        if (matches(c)) {
            return children;
        }
        return NodeUtils.NO_CHILDREN;
    }

    public final void setChildren(List<TrieNode> children) {
        // Children can be set only once, and a second call throws IllegalStateException. Until the
        // children are set, a matching character returns null rather than an empty list.
        if (this.children != null) {
            throw new IllegalStateException(JGitText.get().propertyIsAlreadyNonNull);
        }
        this.children = children;
    }

    public boolean getNegated() {
        return negated;
    }
}
