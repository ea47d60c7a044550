/*
 * Describes what an app widget handler provides: refreshing one widget by id, building the
 * PendingIntent for a click action (which may be null), and drawing onto a LingDongWidget view.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.valmefen.dong.data.LingDongWidget

interface WidgetUpdater {
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    )

    fun createClickIntent(context: Context, action: String?): PendingIntent
    fun drawWidget(view: LingDongWidget)
}
