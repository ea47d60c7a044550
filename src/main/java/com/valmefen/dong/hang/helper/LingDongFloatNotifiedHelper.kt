package com.valmefen.dong.hang.helper

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongBackNotifiedData
import com.valmefen.dong.data.LingDongHangData
import com.valmefen.dong.hang.LingDongHangModule
import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.valmefen.dong.start.LingDongStartModule
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Calendar
import java.util.Date
import unnamed.BitmapTarget
import unnamed.CipherEngine
import unnamed.EventReporter
import unnamed.ImageLoader2
import unnamed.ImageRequest
import unnamed.LingDongPrefs
import unnamed.RomDetector
import unnamed.Transition

object LingDongFloatNotifiedHelper {

    @JvmField
    val FLOAT_SOURCE_EXTRA = CipherEngine.decrypt("")
    @JvmField
    val BACK_SOURCE_EXTRA = CipherEngine.decrypt("")

    /**
     * 显示浮窗通知
     */
    fun showFloatNotified(context: Context) {
        // 仅针对rom3系统
        if (!RomDetector.isRomThree()) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        val ljNotifiedConfig = LingDongHangModule.instance
        // 开关
        if (!ljNotifiedConfig.isEnabled()) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        // 锁屏
        val km = context.getSystemService(CipherEngine.decrypt("")) as KeyguardManager
        if (km.isKeyguardLocked) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        // 获取配置
        val localSave = LingDongPrefs.getSavedValue()
        if(localSave.isBlank()){
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        val localSaveDatas = localSave.split(CipherEngine.decrypt(""))
        val localSaveSwitch = localSaveDatas[0].toBoolean()
        val localSaveInterval = localSaveDatas[1].toInt()
        val localSaveLimitCount = localSaveDatas[2].toInt()
        // 开关(配置与模块开关都控制)
        if (!localSaveSwitch) {
            if (!ljNotifiedConfig.isAllowed()) {
                Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
                return
            }
        }
        // 判断间隔
        val storedTitle = LingDongPrefs.getStoredTitle()
        var canShowFloatNotifiedCount = 0
        var canShowFloatNotifiedIndex = 0
        if (storedTitle.isNotEmpty()) {
            val dates = storedTitle.split(CipherEngine.decrypt(""))
            val lastTime = dates[1].toLong() // 上次时间
            val currentTime = System.currentTimeMillis() // 当前时间
            canShowFloatNotifiedIndex = dates[0].toInt() // 索引
            // 同一天内才限制次数和间隔
            if (DateTimeUtil.formatTime(lastTime, DateTimeUtil.FormatTimeType.yyyyMMdd_zh) ==
                DateTimeUtil.formatTime(currentTime, DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
            ) {
                // 限制次数
                canShowFloatNotifiedCount = dates[2].toInt() // 次数
                if (canShowFloatNotifiedCount >= localSaveLimitCount) {
                    Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
                    return
                }
                // 限制间隔
                if (currentTime - lastTime < localSaveInterval * 60 * 1000) {
                    Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
                    return
                }
            }
        }
        // 获取要显示的style
        val hangData = getHangData(canShowFloatNotifiedIndex)
        val notificationManager =
            context.getSystemService(CipherEngine.decrypt("")) as NotificationManager
        val channelId = LingDongNotifiedHelper.getChannelId(
            context,
            CipherEngine.decrypt("")
        )
        // 对于8.0及以上设备，必须设置NotificationChannel
        createChannel(
            notificationManager,
            channelId,
            CipherEngine.decrypt(""),
            NotificationManager.IMPORTANCE_HIGH
        )
        // 跳转启动页或者目标页面
        var launchIntent =
            LingDongStartModule.instance.getStartIntent(false)
        if (launchIntent == null) {
            launchIntent = Intent(context, ljNotifiedConfig.getTargetClass())
        }
        launchIntent.putExtra(
            CipherEngine.decrypt(""),
            FLOAT_SOURCE_EXTRA
        )
        launchIntent.putExtra(
            CipherEngine.decrypt(""),
            hangData.style
        )
        PushAutoTrackHelper.hookIntentGetActivity(context, 1080, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val contentIntent = PendingIntent.getActivity(
            context,
            1080,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 1080, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // 加载图片并进入通知
        loadImageAndNotify(context, contentIntent, channelId, hangData) {
            notificationManager.notify(1944, it) //唯一id
            PushAutoTrackHelper.onNotify(notificationManager, 1944, it)
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            // 记录index
            canShowFloatNotifiedIndex++
            canShowFloatNotifiedCount++
            // 更新新的数据，更新时间，累加次数
            LingDongPrefs.setStoredDateText(canShowFloatNotifiedIndex.toString() + ":" + System.currentTimeMillis().toString() + ":" + canShowFloatNotifiedCount)
            // 统计漏斗 上报发生弹出
            EventReporter.reportStatusEvent(
                CipherEngine.decrypt(""),
                "",
                style = hangData.style
            )
            LingDongNotifiedHelper.showStyleNotified(context, style = hangData.style) {
                Log.e(
                    CipherEngine.decrypt(""),
                    CipherEngine.decrypt("") + it
                )
                if (it) {
                    EventReporter.reportStatusEvent(
                        CipherEngine.decrypt(""),
                        "",
                        style = hangData.style
                    )
                }
            }
        }
    }

    /**
     * 获取当前显示的style
     */
    private fun getHangData(index: Int): LingDongHangData {
        //从动态style中获取
        var hangList = mutableListOf<LingDongHangData>()
        val dynamicStyleList =
            LingDongHangModule.instance.getStyleData(CipherEngine.decrypt(""))
        if (dynamicStyleList != null) {
            dynamicStyleList.styleList?.forEach {
                hangList.add(
                    LingDongHangData(
                        it.styleName ?: "",
                        it.largeSizeStyleIcon ?: "", 0
                    )
                )
            }
        }
        if (hangList.isEmpty()) {
            hangList = LingDongHangModule.instance.backConfig.hangDataList
        }
        return hangList[index % hangList.size]
    }

    /**
     * 加载图片并显示通知
     */
    private fun loadImageAndNotify(
        context: Context,
        contentIntent: PendingIntent,
        channelId: String,
        hangData: LingDongHangData,
        callback: (Notification) -> Unit
    ) {

        val request: ImageRequest<Bitmap> = if (!hangData.imgUrl.isNullOrBlank()) {
            ImageLoader2.with(context).asBitmap().load(hangData.imgUrl)
        } else {
            ImageLoader2.with(context).asBitmap().load(hangData.iconRes)
        }
        request.into(
            object : BitmapTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Log.e(
                        CipherEngine.decrypt(""),
                        CipherEngine.decrypt("")
                    )
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val customView = RemoteViews(
                        context.packageName,
                        R.layout.custom_img_notified_big
                    )
                    customView.setImageViewBitmap(R.id.iv_img, resource)
                    val builder = NotificationCompat.Builder(context, channelId)
                    builder.setSmallIcon(LingDongNotifiedModule.instance.smallIcon)
                    builder.setTimeoutAfter((8 * 1000).toLong())
                    builder.setAutoCancel(true)
                    builder.setFullScreenIntent(contentIntent, true)
                    builder.setCustomHeadsUpContentView(customView)
                    builder.setCustomContentView(customView)
                    val bundle = Bundle()
                    bundle.putString(
                        CipherEngine.decrypt(""),
                        hangData.style
                    )
                    builder.setExtras(bundle)
                    val build = builder.build()
                    callback(build)
                }
            })
    }

    /**
     * 创建通知栏渠道
     */
    private fun createChannel(
        notificationManager: NotificationManager,
        channelId: String,
        channelName: String,
        level: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val exist = notificationManager.getNotificationChannel(channelId)
            if (null != exist) return
            val channelChat = NotificationChannel(channelId, channelName, level)
            channelChat.description = channelName
            channelChat.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channelChat.enableLights(false)
            channelChat.enableVibration(false)
            channelChat.setShowBadge(false)
            channelChat.setSound(null, null)
            channelChat.setBypassDnd(true)
            notificationManager.createNotificationChannel(channelChat)
        }
    }


    /**
     * 启动带本应用包名、UID和名字的页面，仅限rom3
     */
    fun startAppIntent(context: Context) {
        // 仅针对rom3系统
        if (!RomDetector.isRomThree()) {
            return
        }
        val ljNotifiedConfig = LingDongHangModule.instance
        // 开关
        if (!ljNotifiedConfig.isEnabled()) {
            return
        }
        try {
            val intent = Intent()
            intent.action = CipherEngine.decrypt("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            intent.putExtra(
                CipherEngine.decrypt(""),
                context.packageName
            ) /* package name */
            intent.putExtra(
                CipherEngine.decrypt(""),
                Process.myUid()
            ) /* App UID */
            intent.putExtra(
                CipherEngine.decrypt(""),
                context.packageManager.getApplicationLabel(context.applicationInfo)
            ) /* App的名字 */
            intent.putExtra(
                CipherEngine.decrypt(""),
                true
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置回退状态
     */
    fun resetBackNotifiedState() {
        Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
        val storedTitle = LingDongPrefs.getStoredTitle()
        var canShowFloatNotifiedIndex = 0
        if (storedTitle.isNotEmpty()) {
            val dates = storedTitle.split(CipherEngine.decrypt(""))
            canShowFloatNotifiedIndex = dates[0].toInt() // 索引
        }
        LingDongPrefs.setStoredDateText(
            canShowFloatNotifiedIndex.toString() + ":" + System.currentTimeMillis().toString() + ":" + getBackNotifiedLimit()
        )
    }

    /**
     * 弹出后退通知
     */
    fun showBackNotified(context: Context, canShowBackNotifiedCount: Int) {

        Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
        val ljNotifiedConfig = LingDongHangModule.instance
        // 开关
        if (!ljNotifiedConfig.isEnabled()) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        // 判断次数
        if (!canShowBackNotified(canShowBackNotifiedCount)) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
            return
        }
        Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
        // 获取当前的索引,每显示一个就往后挪一个，挪到最后一个重新初始化为0
        var canShowBackNotifiedIndex = LingDongPrefs.getSavedCount()
        if (canShowBackNotifiedIndex >= ljNotifiedConfig.backConfig.backNotifiedList.size) {
            canShowBackNotifiedIndex = 0
        }

        // 内容
        val backNotifiedData =
            ljNotifiedConfig.backConfig.backNotifiedList[canShowBackNotifiedIndex] as LingDongBackNotifiedData
        val title = backNotifiedData.title
        val desc = backNotifiedData.desc
        // 发送通知
        val notificationManager =
            context.getSystemService(CipherEngine.decrypt("")) as NotificationManager
        val channelId =
            LingDongNotifiedHelper.getChannelId(context, CipherEngine.decrypt(""))
        // 对于8.0及以上设备，必须设置NotificationChannel
        createChannel(
            notificationManager,
            channelId,
            CipherEngine.decrypt(""),
            NotificationManager.IMPORTANCE_HIGH
        )

        //配置跳转目标页面
        val launchIntent = Intent(context, ljNotifiedConfig.getTargetClass())
        launchIntent.putExtra(
            CipherEngine.decrypt(""),
            BACK_SOURCE_EXTRA
        )
        launchIntent.putExtra(
            CipherEngine.decrypt(""),
            "$title+$desc"
        )
        PushAutoTrackHelper.hookIntentGetActivity(context, 1080, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val contentIntent = PendingIntent.getActivity(
            context,
            1080,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 1080, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = buildNotification(context, contentIntent, channelId, title, desc)
        notificationManager.notify(1945, notification) //默认全局只出现一个
        PushAutoTrackHelper.onNotify(notificationManager, 1945, notification)
        // 索引往下挪
        canShowBackNotifiedIndex++
        // 存储index
        LingDongPrefs.setStoredPosition(canShowBackNotifiedIndex)
        // 统计漏斗 上报发生弹出
        Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
        EventReporter.reportStatusEvent(CipherEngine.decrypt(""), "$title+$desc")
        LingDongNotifiedHelper.showStyleNotified(
            context,
            style = "$title+$desc"
        ) {
            Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt("") + it)
            if (it) {
                EventReporter.reportStatusEvent(
                    CipherEngine.decrypt(""),
                    "$title+$desc"
                )
            }
        }

    }

    /**
     * 构造通知
     */
    private fun buildNotification(
        context: Context,
        contentIntent: PendingIntent?,
        channelId: String,
        title: String,
        desc: String
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(LingDongNotifiedModule.instance.smallIcon)
        builder.setAutoCancel(true)
        builder.setShowWhen(false)
        builder.setFullScreenIntent(contentIntent, true)
        builder.setContentIntent(contentIntent)
        builder.setContentTitle(title)
        builder.setContentText(desc)
        val bundle = Bundle()
        bundle.putString(
            CipherEngine.decrypt(""),
            "$title+$desc"
        )
        builder.setExtras(bundle)
        return builder.build()
    }

    /**
     * 重置时记录的次数
     */
    private fun getBackNotifiedLimit(): Int {
        return 5
    }

    /**
     * style总条数
     */
    private fun getStyleCount(): Int {
        return LingDongHangModule.instance.backConfig.hangDataList.size
    }


    /**
     * 判断是否能显示浮窗通知
     * 限制每日次数和显示间隔
     */
    private fun canShowFloatNotified(localSaveInterval: Int, localSaveLimitCount: Int): Boolean {
        val storeDate = LingDongPrefs.getStoredTitle()
        var lastDate: Long
        var canShowFloatNotifiedCount = 0
        var canShowFloatNotifiedIndex = 0
        var realDate: String
        var time: Long
        if (storeDate.isNotEmpty()) {
            val date = storeDate.split(CipherEngine.decrypt(""))
            lastDate = date[1].toLong()
            canShowFloatNotifiedIndex = date[0].toInt()
            //判断是否同一天 只限制每天显示次数和间隔
            if (DateTimeUtil.formatTime(
                    lastDate,
                    DateTimeUtil.FormatTimeType.yyyyMMdd_zh
                ) ==
                DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
            ) {
                canShowFloatNotifiedCount = date[2].toInt()
                // 限制次数
                if (canShowFloatNotifiedCount >= localSaveLimitCount) {
                    Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
                    return false
                }
                realDate = System.currentTimeMillis().toString()
                time = System.currentTimeMillis() - lastDate
                // 限制间隔
                if (time < localSaveInterval * 60 * 1000) {
                    Log.e(CipherEngine.decrypt(""), CipherEngine.decrypt(""))
                    return false
                }
            } else {
                realDate = System.currentTimeMillis().toString()
            }
        } else {
            realDate = System.currentTimeMillis().toString()
        }
        //记录index-time-count
        canShowFloatNotifiedIndex++
        LingDongPrefs.setStoredDateText(
            canShowFloatNotifiedIndex.toString() + ":" + realDate + ":"
                    + (canShowFloatNotifiedCount + 1)
        )
        return true
    }

    /**
     * 判断是否能显示回退弹窗
     * 限制每日次数
     */
    private fun canShowBackNotified(canShowBackNotifiedCount: Int): Boolean {
        val storeDate = LingDongPrefs.getStoredTag()
        var lastDate: Long
        var canShowBackNotifiedSaveCount = 0
        var realDate: String
        if (storeDate.isNotEmpty()) {
            val date = storeDate.split(CipherEngine.decrypt(""))
            lastDate = date[0].toLong()
            val savedCount = date[1].toInt()
            //判断是否同一天 只限制每天显示次数
            if (DateTimeUtil.formatTime(
                    lastDate,
                    DateTimeUtil.FormatTimeType.yyyyMMdd_zh
                ) ==
                DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
            ) {
                if (savedCount >= canShowBackNotifiedCount) {
                    return false
                }
                canShowBackNotifiedSaveCount = savedCount
                realDate = System.currentTimeMillis().toString()
            } else {
                realDate = System.currentTimeMillis().toString()
            }
        } else {
            realDate = System.currentTimeMillis().toString()
        }
        //记录time-count
        LingDongPrefs.setStoredData(
            realDate + ":" + (canShowBackNotifiedSaveCount + 1)
        )
        return true
    }

    /**
     * 当前时间是否合适弹出，仅6:00到23:59
     */
    private fun isInNotifyTimeWindow(): Boolean {
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.HOUR_OF_DAY, 6)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 0)
        val currentCalendar = Calendar.getInstance()
        val currentTime = Date(System.currentTimeMillis())
        currentCalendar.time = currentTime
        return currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)
    }
}
