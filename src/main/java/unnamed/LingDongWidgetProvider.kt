/*
 * Refreshes one home-screen widget with an image whose source depends on whether
 * LingDongWidgetModule supplies style data for this widget's class. updateWidget builds
 * RemoteViews from a custom image layout, then takes one of two paths. The default path sets a
 * style, shows a bundled image resource and pushes the update at once. The module path picks a
 * style from the configured list by the parity of a stored version and the canChange flag. It then
 * loads that style's icon asynchronously and pushes the update only inside the loader callback.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongStyleData
import com.valmefen.dong.data.LingDongStyleItem
import com.valmefen.dong.widget.LingDongWidgetModule

class LingDongWidgetProvider : WidgetPendingIntentBase() {
    /**
     * True when the widget's class name equals the name in the module config.
     */
    private fun isClassMatchingModule(): Boolean {
        return widget.clazz.name == LingDongWidgetModule.getInstance().getConfig().getName()
    }

    /**
     * Only configs with at least two styles can match, and only their last entry is compared; with
     * fewer than two styles this returns false.
     */
    private fun isLastStyleMatch(): Boolean {
        return if (LingDongWidgetModule.getInstance().getConfig().getStyles().size >= 2) {
            widget.clazz.name == LingDongWidgetModule.getInstance().getConfig().getStyles()
                .get(LingDongWidgetModule.getInstance().getConfig().getStyles().size - 1)
        } else false
    }

    override fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // 根据布局文件获取显示的样式
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_custom_img_widget)
        // 获取模块中配置的样式数据
        val lingDongWidgetModel: LingDongStyleData? =
            LingDongWidgetModule.getInstance().getWidgetData(StringDecoder.decrypt(""))
        // Set only when module data exists, its style list is non-null and non-empty, and the
        // widget class matches the config.
        var needCustomPackage = false
        if (!(lingDongWidgetModel == null || lingDongWidgetModel.getStyleList()
                .isNullOrEmpty()) && isClassMatchingModule()
        ) {
            // 如果当前配置了动态小组件，并且样式列表不为空，判断当前小组件是否与配置中的一致。
            needCustomPackage = true
        }
        if (!needCustomPackage) {
            // 如果不需要Module配置，按照默认逻辑处理。
            widget.setStyle(
                StringDecoder.decrypt(
                    if (isLastStyleMatch()) "" else ""
                )
            )
            // 更新视图
            remoteViews.setImageViewResource(R.id.iv_img, widget.getImg())
            // The default path passes null as click data.
            remoteViews.setOnClickPendingIntent(R.id.iv_img, createClickPendingIntent(context, null))
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        } else {
            // 如果需要按照定制逻辑处理，需要Module否配置的样式进行显示加载。
            widget.setStyle(StringDecoder.decrypt(""))
            var url = ""
            // 根据存储值的奇偶以及是否可更换，从配置的样式列表中选择第一个或第二个样式
            val styles: List<LingDongStyleItem>? = lingDongWidgetModel!!.getStyleList()
            if (!(styles == null || styles.isEmpty())) {
                // Even version: a fixed style shows styles[0], and a changeable style shows
                // styles[1] if present. For example, version 4 with canChange true and 3 styles
                // picks styles[1]. With only one changeable style, url stays empty. Odd versions
                // always use styles[0].
                if (LingDongPrefs.getStoredVersion() % 2 == 0) {
                    if (!lingDongWidgetModel.canChange() && styles.size > 0) {
                        // 不可更换时显示第一个样式
                        widget.setStyle(styles[0].styleName ?: StringDecoder.decrypt(""))
                        // The concatenation gives a non-null String for the loader.
                        url = "" + styles[0].largeSizeStyleIcon
                    } else if (styles.size > 1) {
                        // 取第二个样式
                        widget.setStyle(styles[1].styleName ?: StringDecoder.decrypt(""))
                        url = "" + styles[1].largeSizeStyleIcon
                    }
                } else {
                    // 显示第一个样式
                    widget.setStyle(styles[0].styleName ?: StringDecoder.decrypt(""))
                    url = "" + styles[0].largeSizeStyleIcon
                }
                // 可更换时点击事件携带参数
                val data: String? = if (lingDongWidgetModel.canChange()) {
                    StringDecoder.decrypt("")
                } else null
                // 从图片加载器加载图片
                ImageLoader.with(context).asBitmap()
                    .load(url)
                    .resize(
                        DisplayMetrics2.dp2px(context, 57),
                        DisplayMetrics2.dp2px(context, 84)
                    )
                    .into(object : BitmapTarget<Bitmap>() {
                        // On this path the widget is updated only when the bitmap arrives; no
                        // other branch pushes remoteViews.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            remoteViews.setImageViewBitmap(R.id.iv_img, resource)
                            remoteViews.setOnClickPendingIntent(R.id.iv_img, createClickPendingIntent(context, data))
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        }
                    })
            }
        }
    }
}
