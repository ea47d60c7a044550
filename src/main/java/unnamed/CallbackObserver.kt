/*
 * Adapts a lambda into a lifecycle Observer that forwards each value.
 */
package unnamed

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?>  {

    override fun onChanged(value: Any?) {
        callback(value)
    }

}
