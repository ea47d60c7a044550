/*
 * Each setSingleClickable call gets its own scope. The block must call lock or cancel itself to
 * ignore later taps, and only complete lets them through again.
 */
package unnamed

import android.view.View

/** The state of a single-run click: taps are ignored from [lock] (or [cancel]) until [complete]. */
class SingleClickScope {
    var busy = false
        private set

    fun lock() { busy = true }

    fun cancel() { busy = true }

    fun complete() { busy = false }
}

/** Runs [block] on a tap unless an earlier run has locked the view and not yet completed. */
fun View.setSingleClickable(block: SingleClickScope.() -> Unit) {
    val scope = SingleClickScope()
    setOnClickListener { if (!scope.busy) scope.block() }
}
