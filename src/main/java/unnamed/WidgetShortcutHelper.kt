package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.RomUtils
import com.jingzhe.widget.WidgetSdk
import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongShortcutData
import com.valmefen.dong.shortcut.LingDongShortcutModule
import com.valmefen.dong.shortcut.constant.LingDongShortcutConstants
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.widget.helper.LingDongWidgetHelper
import com.valmefen.dong.widget.provider.WidgetProvider

object WidgetShortcutHelper {

    private fun addShortcutIfNoWidgets(context: Context, appWidgetManager: AppWidgetManager): Boolean {
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        if (appWidgetIds.isEmpty()) {
            LingDongShortcutConstants.initShortcutList()
            val data: LingDongShortcutData = LingDongShortcutConstants.shortCut

            var startIntent: Intent? = LingDongStartModule.getConfig().getStartIntent(false)
            if (startIntent == null) {
                startIntent = Intent(
                    context,
                    LingDongShortcutModule.getConfig().getLaunchClass()
                )
            }

            startIntent!!.action = StringDecoder.decrypt("")
            startIntent!!.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            startIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startIntent!!.putExtra(StringDecoder.decrypt(""), data.title)

            ShortcutHelper.createShortcut(
                context,
                LingDongShortcutConstants.shortcutPrimaryKey(),
                data.title,
                BitmapFactory.decodeResource(context.resources, data.resources),
                startIntent!!,
                StringDecoder.decrypt("")
            )

            if (LingDongWidgetHelper.isAvailable()) {
                EventReporter.reportEvent(
                    StringDecoder.decrypt(""),
                    null,
                    StringDecoder.decrypt("")
                )
            }

            return true
        }
        return false
    }

    fun addDynamicShortcuts(context: Context) {
        val resId: Int
        if (RomUtils.isVivo()) {
            resId = R.mipmap.ic_short_cut_delete_vivo
        } else if (RomUtils.isXiaomi()) {
            resId = R.mipmap.ic_short_cut_delete_xiaomi
        } else if (RomUtils.isHuawei()) {
            resId = R.mipmap.ic_short_cut_delete_huawei
        } else {
            resId = R.mipmap.ic_short_cut_delete
        }

        val intent = Intent(
            context,
            LingDongShortcutModule.getConfig().getDeleteShortcut().getTargetClass()
        )
        intent.action = StringDecoder.decrypt("")
        intent.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        intent.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        intent.addFlags(LingDongShortcutModule.getConfig().getDeleteShortcut().getFlags())

        val deleteShortcut: ShortcutInfoCompat = ShortcutInfoCompat.Builder(
            context,
            StringDecoder.decrypt("")
        )
            .setIcon(IconCompat.createWithResource(context, resId))
            .setShortLabel(StringDecoder.decrypt(if (RomDetector.isRomThree()) "" else ""))
            .setIntent(intent)
            .build()

        val resId2 = R.mipmap.ic_short_cut_feedback
        val intent2 = Intent(
            context,
            LingDongShortcutModule.getConfig().getLaunchClass()
        )
        intent2.action = StringDecoder.decrypt("")
        intent2.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        intent2.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val deleteShortcut2: ShortcutInfoCompat = ShortcutInfoCompat.Builder(
            context,
            StringDecoder.decrypt("")
        )
            .setIcon(IconCompat.createWithResource(context, resId2))
            .setShortLabel(StringDecoder.decrypt(""))
            .setIntent(intent2)
            .build()

        ShortcutManagerCompat.addDynamicShortcuts(
            context,
            mutableListOf(
                deleteShortcut,
                deleteShortcut2
            )
        )
    }

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        wake: Boolean
    ): Boolean {
        val className = LingDongWidgetHelper.getWidgetClass(wake).name
        WidgetSdk.awg(context, className)

        val isWidgetActive = LingDongWidgetHelper.isWidgetActive(context, wake)
        var z = isWidgetActive

        val widget = WidgetRegistry2.getWidget(LingDongWidgetHelper.getDefaultWidgetClass().name)
        val str = widget?.style ?: ""

        if (!isWidgetActive) {
            EventReporter.reportStateEvent(
                StringDecoder.decrypt(""),
                str,
                StringDecoder.decrypt("")
            )

            z = addShortcutIfNoWidgets(context, appWidgetManager)
        } else {
            EventReporter.reportStateEvent(
                StringDecoder.decrypt(""),
                str,
                StringDecoder.decrypt("")
            )
        }

        LingDongWidgetHelper.reset()

        return z
    }

    fun isShortcutIntent(intent: Intent): Boolean {
        var action = intent.getStringExtra(StringDecoder.decrypt(""))
        if (action == null) {
            action = ""
        }
        return action == StringDecoder.decrypt("")
    }
}
