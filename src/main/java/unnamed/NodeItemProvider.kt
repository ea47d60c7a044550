/*
 * A node item provider that exposes its adapter as a BaseNodeAdapter, or null when it is another
 * type.
 */
package unnamed

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class NodeItemProvider : BaseItemProvider<BaseNode>() {

    override val adapter: BaseNodeAdapter?
        get() = super.adapter as? BaseNodeAdapter
}
