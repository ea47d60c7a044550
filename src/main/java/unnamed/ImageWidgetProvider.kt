/*
 * Draws a home-screen widget that holds a single image. On each update it inflates
 * layout_custom_img_widget, sets the image from the base class's widget.img, and attaches the
 * PendingIntent from createClickIntent so that tapping the image fires it.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.valmefen.dong.R

class ImageWidgetProvider : WidgetPendingIntentBase() {
    override fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // 创建 RemoteViews 对象
        val remoteViews = RemoteViews( context.packageName, R.layout.layout_custom_img_widget)
        //设置图片RemoteViews
        remoteViews.setImageViewResource(
            R.id.iv_img, widget.img)
        val resultPendingIntent = createClickIntent(context, null)
        remoteViews.setOnClickPendingIntent(R.id.iv_img, resultPendingIntent) //点击显示小部件的图标的动作

        // 更新小部件
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
