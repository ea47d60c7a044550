/*
 * Builds the small image widget from the inherited widget data and pushes it to the home screen
 * through AppWidgetManager.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.valmefen.dong.R

class MiniImageWidgetProvider : WidgetPendingIntentBase() {

    override fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_custom_img_widget_mini)

        // The image and name come from the inherited widget field.
        remoteViews.setImageViewResource(R.id.iv_img, widget.img)

        remoteViews.setTextViewText(R.id.tv_name, widget.name)

        // Only the image responds to taps, using the base class's click intent with a null
        // argument.
        remoteViews.setOnClickPendingIntent(
            R.id.iv_img, createClickIntent(context, null)
        )

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
