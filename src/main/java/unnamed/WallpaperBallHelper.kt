package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongWallpaperBallData
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.start.helper.LingDongStartPageHelper
import com.valmefen.dong.wallpaper.LingDongWallpaperModule
import com.valmefen.dong.wallpaper.factory.impl.LingDongChargeBallFactor
import com.valmefen.dong.wallpaper.factory.impl.LingDongDefaultBallFactor
import com.valmefen.dong.wallpaper.factory.impl.LingDongWindowBallFactory
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService
import com.relax.game.utils.util.DateTimeUtil
import java.util.Calendar
import kotlin.random.Random

object WallpaperBallHelper {

    @JvmField
    val sourceKey = CipherUtil2.decrypt("")
    private var sessionStartTime = 0L
    private var shouldShow = false
    private var requestingWallpaper = false
    private var currentBall: LingDongWallpaperBallData? = null
    private var ballChanged = false
    private var lastStartHour = -1

    private fun isWithinHours(startHour: Int, endHour: Int, time: Long): Boolean {
    val startTime = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, startHour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    val endTime = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, endHour)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 0)
    }

    val currentTime = Calendar.getInstance().apply {
        timeInMillis = time
    }
        return currentTime.after(startTime)&& currentTime.before(endTime)
    }
    private fun createDefaultBalls(): MutableList<LingDongWallpaperBallData> {
        val list = mutableListOf(
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_wx, false, factory = LingDongDefaultBallFactor.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_msg, true, factory = LingDongDefaultBallFactor.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_call, true, factory = LingDongDefaultBallFactor.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_wifi, false, factory = LingDongDefaultBallFactor.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_pay, true, factory = LingDongDefaultBallFactor.getInstance()),
        )
        if (LingDongWallpaperModule.getInstance().isChargeEnabled()) {
            list.add(
                0,
                LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_ball_charge, false, factory = LingDongChargeBallFactor.getInstance())
            )
        }
        return list
    }

    private fun createWindowBalls(): MutableList<LingDongWallpaperBallData> {
        val list = mutableListOf(
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_window_red_packet, false, factory = LingDongWindowBallFactory.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_window_wifi, false, factory = LingDongWindowBallFactory.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_window_wx, false, factory = LingDongWindowBallFactory.getInstance()),
            LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_window_coupon, false, factory = LingDongWindowBallFactory.getInstance()),
        )
        if (LingDongWallpaperModule.getInstance().isChargeEnabled()) {
            list.add(
                0,
                LingDongWallpaperBallData(CipherUtil2.decrypt(""), R.mipmap.wallpaper_window_charge, false, factory = LingDongWindowBallFactory.getInstance())
            )
        }
        return list
    }

    private fun checkAndCountDailyShow(needTimes: Boolean): Boolean {
        val localData = LingDongPrefs.Companion.instance
        val storedTimes = localData.getStoredHint()
        var count = 1
        if (storedTimes.isNotEmpty()) {
            val parts = storedTimes.split(CipherUtil2.decrypt(""))
            count = parts[0].toInt()
            val lastTime = parts[1].toLong()
            val isSameDay = DateTimeUtil.formatTime(
                lastTime, DateTimeUtil.FormatTimeType.yyyyMMdd_zh
            ) == DateTimeUtil.formatTime(
                System.currentTimeMillis(),
                DateTimeUtil.FormatTimeType.yyyyMMdd_zh
            )
            if (isSameDay) {
                if (count > 1 && LingDongWallpaperModule.getInstance().isFirstDay()) {
                    Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    return false
                }
                if (count > 2 && !LingDongWallpaperModule.getInstance().isFirstDay()) {
                    Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    return false
                }
            }
        }
        val currentCount = count + 1
        if (currentCount > 6) {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            return false
        }
        if (needTimes) {
            localData.setStoredTimeText("${currentCount}:${System.currentTimeMillis()}")
        }
        return true
    }

    private fun bumpDisplayCount() {
        val localData = LingDongPrefs.Companion.instance
        val nextCount = localData.getDailyShownCount() + 1
        localData.setDailyCount(nextCount)
        val totalDisplayed = nextCount
        Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + localData.getSavedPosition() + "}")
        Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + totalDisplayed)
    }

    private fun isNewDay(): Boolean {
        val savedDate = LingDongPrefs.Companion.instance.getSavedLong()
        val today = System.currentTimeMillis()
        val isSame = DateTimeUtil.formatTime(savedDate, DateTimeUtil.FormatTimeType.yyyyMMdd_zh) ==
                DateTimeUtil.formatTime(today, DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
        return !isSame
    }

    private fun pickBall(startHour: Int, styleTwo: Boolean) {
        val localData = LingDongPrefs.Companion.instance
        val stored = localData.getSavedString()
        val pool = if (styleTwo) createWindowBalls() else createDefaultBalls()
        val randomIndex = Random.nextInt(0, pool.size)
        // Without a stored "hour:index" pair, or when the next index runs past the pool, the first ball is used
        var selectedIndex = 0
        if (stored.isNotEmpty()) {
            val parts = stored.split(CipherUtil2.decrypt(""))
            val lastHour = parts[0].toInt()
            var lastIndex = parts[1].toInt()
            if (lastHour == startHour) {
                selectedIndex = lastIndex
            } else if (lastIndex != randomIndex) {
                selectedIndex = randomIndex
            } else {
                lastIndex += 1
                if (lastIndex < pool.size) selectedIndex = lastIndex
            }
        }
        val selectedBall = pool[selectedIndex]
        if (currentBall != null && currentBall!!.name != selectedBall.name) {
            ballChanged = true
        }
        currentBall = selectedBall
        lastStartHour = startHour
        localData.setStoredTheme("$startHour:$selectedIndex")
    }

    fun isWallpaperActive(context: Context): Boolean {
        val manager = WallpaperManager.getInstance(context)
        val info = manager.wallpaperInfo
        return info?.packageName.equals(context.packageName, ignoreCase = true) &&
                info?.serviceName.equals(LingDongWallpaperService::class.java.name, ignoreCase = true)
    }

    fun getCurrentBall(): LingDongWallpaperBallData? = currentBall

    fun requestWallpaperSetup(activity: Activity): Boolean {
        if (!isAvailable(needTimes = true)) return false
        if (isRequesting()) return false
        requestingWallpaper = true
        EventReporter.reportStateEvent(CipherUtil2.decrypt(""), state = CipherUtil2.decrypt(""))
        return try {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            val intent = Intent(CipherUtil2.decrypt("")).apply {
                putExtra(
                    CipherUtil2.decrypt(""),
                    ComponentName(activity.packageName, LingDongWallpaperService::class.java.name)
                )
            }
            activity.startActivityForResult(intent, getRequestCode())
            true
        } catch (e: Exception) {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + e.message)
            e.printStackTrace()
            notifyActivityResult(activity)
            false
        }
    }

    // Reflectively calls an (int, int, Intent) method of the activity with the request code and RESULT_OK
    private fun notifyActivityResult(activity: Activity) {
        try {
            val method = Activity::class.java.getDeclaredMethod(
                CipherUtil2.decrypt(""),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Intent::class.java
            )
            method.isAccessible = true
            val intent = Intent()
            intent.putExtra(CipherUtil2.decrypt(""), false)
            method.invoke(activity, getRequestCode(), Activity.RESULT_OK, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    fun getWallpaperBitmap(context: Context): Bitmap {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val drawable = wallpaperManager.drawable
            ?: throw NullPointerException(CipherUtil2.decrypt(""))
        return (drawable as BitmapDrawable).bitmap
    }

    fun isRequesting(): Boolean = requestingWallpaper

    fun isSessionValid(): Boolean {
        if (!isNewDay()) return false
        if (sessionStartTime == 0L) return true
        val elapsed = System.currentTimeMillis() - sessionStartTime
        if (elapsed > 60_000) {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            endSession()
            return false
        }
        return true
    }

    fun launchBall(context: Context, fromEmptyClick: Boolean) {
        if (!LingDongStartModule.getInstance().canStart()) return
        val intent = LingDongStartModule.getInstance().getStartIntent(true)
            ?: if (fromEmptyClick) {
                Intent(context, LingDongWallpaperModule.getInstance().getConfig().getBlankClickActivity())
            } else {
                Intent(context, LingDongWallpaperModule.getInstance().getLaunchActivity())
            }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(CipherUtil2.decrypt(""), sourceKey)
        if (!fromEmptyClick) {
            if (sessionStartTime > 0L) {
                intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                EventReporter.reportStateEvent(
                    CipherUtil2.decrypt(""),
                    currentBall!!.name,
                    CipherUtil2.decrypt("")
                )
                LingDongPrefs.instance.markCurrentTime()
            } else {
                intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                EventReporter.reportStateEvent(
                    CipherUtil2.decrypt(""),
                    currentBall!!.name,
                    CipherUtil2.decrypt("")
                )
            }
            intent.putExtra(CipherUtil2.decrypt(""), currentBall!!.name)
            endSession()
        } else {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            shouldShow = false
            val local = LingDongPrefs.instance
            local.saveCurrentMillis()
            local.setStoredTally(local.getDailyCount() + 1)
        }
        if (LingDongStartPageHelper.isStartPageShowing()) {
            LingDongStartModule.getInstance().setPendingIntent(intent)
        } else {
            LingDongSdk.getContext().startActivity(intent)
        }
        bumpDisplayCount()
    }

    fun isAvailable(needTimes: Boolean): Boolean = true

    fun isReady(): Boolean {
        if (!LingDongWallpaperModule.getInstance().isFirstDay()) {
            val state = LingDongPrefs.instance.getStoredState()
            if (!state) {
                Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }
            return state
        }
        return true
    }

    fun startSession() {
        if (sessionStartTime > 0L) return
        sessionStartTime = System.currentTimeMillis()
    }

    fun getBackgroundRes(): Int {
        return if (LingDongWallpaperModule.getInstance().getConfig().isAutoBackground()) {
            R.mipmap.wallpaper_auto_bg
        } else {
            R.mipmap.wallpaper_bg
        }
    }

    fun resetSession() {
        sessionStartTime = 0L
    }

    fun endSession() {
        LingDongPrefs.instance.saveLaunchTime()
        resetSession()
    }

    fun isWechatBall(): Boolean = currentBall?.img == R.mipmap.wallpaper_ball_wx

    fun consumeBallChanged(): Boolean {
        val changed = ballChanged
        ballChanged = false
        return changed
    }

    fun tryShow(startHour: Int, endHour: Int, styleTwo: Boolean): Boolean {
        if (ManufacturerCheck.instance.isManufacturerVariant5()) return false
        val localData = LingDongPrefs.Companion.instance
        val lastActive = localData.getStoredDeadline()
        val sameDay = DateTimeUtil.formatTime(
            lastActive, DateTimeUtil.FormatTimeType.yyyyMMdd_zh
        ) == DateTimeUtil.formatTime(
            System.currentTimeMillis(),
            DateTimeUtil.FormatTimeType.yyyyMMdd_zh
        )
        val inWindow = isWithinHours(startHour, endHour,System.currentTimeMillis())
        if (sameDay && inWindow && System.currentTimeMillis() - localData.getStoredDeadline() < 30 * 60 * 1000) {
            Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            return false
        }
        if (inWindow && lastStartHour != startHour) {
            pickBall(startHour, styleTwo)
        }
        return inWindow
    }

    fun clearRequesting() {
        Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        requestingWallpaper = false
    }

    fun getRequestCode(): Int = 2255

    fun checkClickArea(): Boolean {
        if (shouldShow) return true
        val config = LingDongPrefs.Companion.instance.getBlankClickArea() ?: return shouldShow
        config.startTime = minOf(config.startTime, 23)
        config.endTime = minOf(config.endTime, 23)
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        calendar.set(Calendar.HOUR_OF_DAY, config.startTime)
        val startMillis = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, config.endTime + 1)
        val endMillis = calendar.timeInMillis
        val now = System.currentTimeMillis()
        // An invalid hour range places no restriction
        val inFirstLaunchWindow = config.startTime < 0 || config.endTime < 0 ||
                config.endTime - config.startTime <= 0 ||
                ((startMillis + 1) <= now && endMillis > now)
        val dailyCount = LingDongPrefs.Companion.instance.getDailyCount()
        DebugLogger.logError(CipherUtil2.decrypt("") + dailyCount + "", CipherUtil2.decrypt(""))
        if (LingDongWallpaperModule.getInstance().isFirstDay() || config.isFirstday) {
            if (System.currentTimeMillis() - LingDongPrefs.Companion.instance.getStoredBaseTime() < config.time * 60 * 1000L) {
                DebugLogger.logError(
                    CipherUtil2.decrypt("") + config.time + CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                )
            } else if (!inFirstLaunchWindow) {
                DebugLogger.logError(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            } else if (dailyCount >= config.number) {
                DebugLogger.logError(
                    CipherUtil2.decrypt("") + config.number + CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                )
            } else {
                shouldShow = true
            }
        } else {
            DebugLogger.logError(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        }
        if (shouldShow) {
            EventReporter.reportStateEvent(CipherUtil2.decrypt(""), state = CipherUtil2.decrypt(""))
        }
        return shouldShow
    }
}
