/*
 * Reports whether the app may currently post notifications.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationHelper2 {

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
