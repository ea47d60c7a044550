/*
 * Creates, refreshes and checks home-screen shortcuts. On API 26 and above it goes through a
 * ShortcutManager pin request, and below that through an install broadcast. createShortcut and
 * addShortcut first scale the bitmap to the launcher icon's size and then take one of those two
 * paths. refreshShortcut rebuilds one shortcut from the imported constants object and pushes it
 * with updateShortcuts. The only shared state is the showToast flag.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi

import com.valmefen.dong.shortcut.LingDongShortcutModule
import com.valmefen.dong.shortcut.constant.LingDongShortcutConstants

/**
 * 快捷方式工具类
 */
object ShortcutHelper {
    /**
     * setShowToast writes this flag, and each creation path sets it back to true after issuing its
     * request, so a false value lasts only until the next request.
     */
    private var showToast = true

    /**
     * A null bitmap leaves the icon null, and a null title fails the non-null assertion with a
     * NullPointerException.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun buildShortcutInfo(
        context: Context,
        id: String,
        title: String?, scaledBitmap: Bitmap?, intent: Intent
    ): ShortcutInfo {
        val icon: Icon? = if (scaledBitmap != null) Icon.createWithBitmap(scaledBitmap) else null
        val builder = ShortcutInfo.Builder(context, id)
            .setIcon(icon)
        return builder
            .setShortLabel(title!!)
            .setIntent(intent)
            .build()
    }

    /**
     * 适配图标
     */
    private fun scaleToAppIcon(context: Context, bitmap: Bitmap?): Bitmap? {
        // A null bitmap skips the icon lookup, and the shortcut is then built without an icon.
        if (bitmap == null) {
            return null
        }
        var target: Drawable? = null
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            target = packageInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The launcher icon's intrinsic size becomes the target size; for example, a 512x512 input
        // against a 192x192 icon is scaled to 192x192 with filtering.
        val width = target!!.intrinsicWidth
        val height = target.intrinsicHeight
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * 发送安装快捷方式广播
     */
    private fun sendInstallBroadcast(
        context: Context,
        title: String?,
        scaledBitmap: Bitmap?,
        intent: Intent,
        toast:String?
    ) {
        // This path takes no id and gives no result back, so callers cannot tell whether a
        // shortcut was added.
        val installIntent = Intent(StringDecoder.decrypt(""))
        installIntent.putExtra(StringDecoder.decrypt(""), true)
        installIntent.putExtra(StringDecoder.decrypt(""), title)
        scaledBitmap?.let { installIntent.putExtra(StringDecoder.decrypt(""), it) }
        installIntent.putExtra(StringDecoder.decrypt(""), intent)
        context.sendBroadcast(installIntent)
        if (TextUtils.isEmpty(toast) || !showToast) {
            showToast = true
        }
    }


    /**
     * 向系统申请安装快捷方式
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun requestPinShortcut(
        context: Context,
        id: String?, title: String?, scaledBitmap: Bitmap?, intent: Intent,toast:String?
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        try {
            val shortcutManager = context.getSystemService(StringDecoder.decrypt("")) as ShortcutManager
            // If the launcher cannot pin shortcuts, the request is dropped silently, and any
            // throwable from the service or builder is only printed.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val shortcutInfo = buildShortcutInfo(context, id!!, title, scaledBitmap, intent)
                shortcutManager.requestPinShortcut(shortcutInfo, null)
                if (TextUtils.isEmpty(toast) || !showToast) {
                    showToast = true
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 创建快捷方式
     *
     */
    fun createShortcut(
        context: Context?, primaryKey: String, title: String?, bitmap: Bitmap?,
        intent: Intent,toast: String?
    ) {
        context?:return
        // Scaling happens before the version branch so both paths get the same icon size;
        // primaryKey is passed straight through as the shortcut id.
        val scaledBitmap: Bitmap? = scaleToAppIcon(context, bitmap)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPinShortcut(context, primaryKey, title, scaledBitmap, intent,toast)
        } else {
            sendInstallBroadcast(context, title, scaledBitmap, intent,toast)
        }
    }




    @TargetApi(Build.VERSION_CODES.P)
    fun refreshShortcut(context: Context) {
        // @TargetApi only silences lint, so this runtime check is what keeps devices below API 28
        // from doing anything. The constants list is initialised before getShortCut is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LingDongShortcutConstants.initShortcutList()
            val iconBean = LingDongShortcutConstants.getShortCut()
            val intent = Intent(context, LingDongShortcutModule.Companion.getInstance().getShortcutActivityClass())
            intent.action = StringDecoder.decrypt("")
            intent.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            // NEW_TASK is needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decrypt(""), iconBean.title)

            // 获取系统服务
            val shortcutManager: ShortcutManager
            try {
                shortcutManager = context.getSystemService(StringDecoder.decrypt("")) as ShortcutManager
                if (!shortcutManager.isRequestPinShortcutSupported) {
                    return
                }
                val shortcutInfo = buildShortcutInfo(context,
                    LingDongShortcutConstants.shortcutPrimaryKey(),
                    iconBean.title,
                    BitmapFactory.decodeResource(context.resources, iconBean.resources),
                    intent
                )
                val list = listOf(shortcutInfo)
                // updateShortcuts only changes shortcuts that already exist under this id, so it
                // refreshes the label, icon and intent but creates nothing.
                shortcutManager.updateShortcuts(list)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }





    /**
     * 添加快捷方式(单条件的快捷方式)
     */
    @Deprecated("")
    fun addShortcut(
        context: Context?, title: String?, bitmap: Bitmap?, intent: Intent,toast: String?
    ) {
        context?:return
        val scaledBitmap: Bitmap? = scaleToAppIcon(context, bitmap)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The title doubles as the id here, so equal titles share one shortcut id.
            requestPinShortcut(context, title, title, scaledBitmap, intent,toast)
        } else {
            sendInstallBroadcast(context, title, scaledBitmap, intent,toast)
        }
    }

    /*
     * 构造快捷方式Id
     */
    fun buildShortcutId(context: Context, primaryKey: String?): String {
        // The key's hashCode is appended to the package name; for example, the key "ab" has hash
        // 3105.
        return context.packageName + (primaryKey?.hashCode() ?: "")
    }

    /**
     * 设置显示Toast相关
     */
    fun setShowToast(isShowToast: Boolean) {
        showToast = isShowToast
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun isShortcutPinned(context: Context, vararg shortcutIds: String): Boolean {
        // Returns false below API 26 or when reading the pinned list throws; otherwise true as
        // soon as any pinned id is among the given ids.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val shortcutManager = context.getSystemService(StringDecoder.decrypt("")) as ShortcutManager
        try {
            val ids = shortcutIds.toList()
            for (shortcutInfo: ShortcutInfo? in shortcutManager.pinnedShortcuts) {
                if (shortcutInfo != null && ids.contains(shortcutInfo.id)) {
                    return true
                }
            }
        } catch (t: Exception) {

        }

        return false
    }
}
