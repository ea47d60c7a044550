/*
 * Base type for handlers tied to one Fragment, which must load URLs and may react to attach.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class BaseFragmentHandler(val fragment: Fragment) {
    /**
     * 默认空实现，子类可按需重写
     */
    open fun onAttach() {}
    /**
     * 加载 URL
     */
    abstract fun loadUrl(url: String)
}
