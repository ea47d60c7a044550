// Stand-in for the notification helper of the maker's "LingDong" SDK (com.valmefen.dong.notified.helper), which no
// registry serves. It posts the SDK's resident notification and tells whether notifications can show at all.
package com.valmefen.dong.notified.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmefen.dong.notified.LingDongNotifiedModule

object LingDongNotifiedHelper {
    const val RESIDENT_ID = 1943

    fun getChannelId(context: Context, name: String): String = context.packageName + "_" + name

    /** Answers whether a notification of this style can reach the user. */
    fun showStyleNotified(context: Context, style: String, callback: (Boolean) -> Unit) {
        callback(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    /** Posts (or with show = false removes) the resident notification. */
    fun showNotification(context: Context, show: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!show) {
            manager.cancel(RESIDENT_ID)
            return
        }
        val channelId = getChannelId(context, "resident")
        manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW))
        val label = context.packageManager.getApplicationLabel(context.applicationInfo)
        manager.notify(RESIDENT_ID, NotificationCompat.Builder(context, channelId)
            .setSmallIcon(LingDongNotifiedModule.instance.smallIcon).setContentTitle(label).setOngoing(true).build())
    }
}
