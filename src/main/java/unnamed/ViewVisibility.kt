package unnamed

import android.view.View

/**
 * Sets a View's visibility: VISIBLE when [visible] is true, otherwise GONE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
