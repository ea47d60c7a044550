/*
 * Helpers over linked instruction nodes: a backward search and an action run only on a type match.
 */
package unnamed

import unnamed.AbstractInsnNode as ChainNode

/**
 * Checks this node first, then earlier nodes; returns null if none match.
 */
fun ChainNode.findNode(predicate: (ChainNode) -> Boolean): ChainNode? {
    var node: ChainNode? = this
    while (node != null) {
        if (predicate(node)) {
            break
        }
        node = node.previous
    }
    return node
}

inline fun <reified T> ChainNode.ifInstanceOf(action: T.() -> Unit) {
    if (this is T) {
        action.invoke(this)
    }
}
