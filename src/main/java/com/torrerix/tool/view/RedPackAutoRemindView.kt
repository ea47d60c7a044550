/*
 * Shows a switch for an automatic red-packet reminder and plays a short looping sound when a
 * matching local broadcast arrives while the stored flag is on. The on/off state is kept in
 * remindEnabled and persisted through MmkvManager. onViewAttached registers the receiver and
 * restores the flag, forcing it off without notification-listener access; onViewDetached must
 * unregister the receiver. updateColors repaints the icon, button and labels from
 * recordData.themeColor, so setDataJson has to run before attach or a click for the colors to
 * reflect the data.
 */
package com.torrerix.tool.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.RedPckRecordViewData
import com.torrerix.tool.databinding.ToolViewRedPackAutoRemindBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import com.google.android.exoplayer2.ExoPlayer as AudioPlayer
import unnamed.ColorUtils2
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import com.google.android.exoplayer2.MediaItem
import unnamed.MmkvManager
import unnamed.NotificationPermissionHelper

class RedPackAutoRemindView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context,attrs) {

    /**
     * Inflated without a parent and attached in init, so the root gets this container's default
     * layout params.
     */
    private val binding = ToolViewRedPackAutoRemindBinding.inflate(LayoutInflater.from(context))

    /**
     * In-memory copy of the persisted reminder flag, reloaded on each attach and flipped by the
     * button.
     */
    private var remindEnabled = false

    override fun initView() {
        setupClickListener()
        loadImages()
    }

    /**
     * Decrypted once at construction and loaded into the state icon by loadImages.
     */
    private val imageUrl = CipherUtil2.decrypt("")

    /**
     * Stays at its defaults until setDataJson receives a non-blank payload; updateColors reads
     * themeColor from it.
     */
    private var recordData = RedPckRecordViewData()

    init {
        addView(binding.root)
    }

    fun getBinding() = binding

    /**
     * Blank input keeps the previous data; a non-blank string replaces it entirely.
     */
    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank())
            recordData = Gson().fromJson(dataJson, RedPckRecordViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onReset() {}

    /**
     * Registration happens on every attach and is paired with the unregister in onViewDetached, so
     * the receiver is not left holding this view.
     */
    override fun onViewAttached() {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            broadcastReceiver,
            IntentFilter(CipherUtil2.decrypt(""))
        )
        // The reminder depends on notification-listener access, so without it the flag is forced
        // off both in memory and in storage; with access the stored value is restored, defaulting
        // to false.
        if(!NotificationPermissionHelper.isNotificationListenerEnabled(context)) {
            remindEnabled = false
            MmkvManager.getInstance(context).putBoolean(CipherUtil2.decrypt(""), false)
            updateColors()
        }else{
            remindEnabled = MmkvManager.getInstance(context).getBoolean(CipherUtil2.decrypt(""),false)
            updateColors()
        }
    }

    override fun onViewDetached() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Created once per view, so the instance passed to unregisterReceiver is the same one that was
     * registered.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // The flag is read from storage rather than from remindEnabled, so the latest
            // persisted value decides whether the sound plays.
            if (intent?.action == CipherUtil2.decrypt("")) {
                val result: Boolean =
                    MmkvManager.getInstance(getContext()).getBoolean(CipherUtil2.decrypt(""), false)
                if (result)
                    startAnimation()

            }
        }
    }

    /**
     * Off state: the icon and state label take themeColor and the button gets themeColor at 30%
     * alpha. On state: the button is filled with themeColor and the close label uses it.
     */
    private fun updateColors() {
        if(!remindEnabled){
            binding.ivState.setColorFilter(Color.parseColor(recordData.themeColor))
            // A null themeColor falls back to a decrypted default before the alpha is applied.
            binding.btnStart.setBackgroundColor(ColorUtils2.applyAlpha(recordData.themeColor?:CipherUtil2.decrypt(""),0.3f))
            binding.closeTv.text = CipherUtil2.decrypt("")
            binding.closeTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.tvState.text = CipherUtil2.decrypt("")
            binding.tvState.setTextColor(Color.parseColor(recordData.themeColor))
        }else{
            binding.ivState.setColorFilter(Color.parseColor(CipherUtil2.decrypt("")))
            binding.btnStart.setBackgroundColor(Color.parseColor(recordData.themeColor))
            binding.closeTv.text = CipherUtil2.decrypt("")
            binding.closeTv.setTextColor(Color.parseColor(recordData.themeColor))
            binding.tvState.text = CipherUtil2.decrypt("")
            binding.tvState.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    private fun startAnimation() {
        val player = AudioPlayer.Builder(context).build()

        // 1 is ExoPlayer's REPEAT_MODE_ONE, so the clip loops until the delayed stop cuts it off.
        player.setRepeatMode(1)

        val mediaItem = MediaItem.fromUri(Uri.parse(CipherUtil2.decrypt("")))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.setPlayWhenReady(true)

        // stop the alert sound after two seconds
        val stopRunnable = Runnable {
            player.stop()
        }
        Handler(Looper.getMainLooper()).postDelayed(stopRunnable, 2000)
    }

    /**
     * Each tap flips the flag. Without listener access the flag is reset to false and the system
     * settings are opened. For example, off becomes true on a tap, is reset to false, and settings
     * open. The result is persisted and the colors are redrawn.
     */
    private fun setupClickListener() {
        binding.btnStart.setOnClickListener { view ->
            remindEnabled = !remindEnabled

            if(!NotificationPermissionHelper.isNotificationListenerEnabled(context)) {
                remindEnabled = false
                NotificationPermissionHelper.openNotificationSettings(context)
            }

            MmkvManager.getInstance(context).putBoolean(CipherUtil2.decrypt(""), remindEnabled)
            updateColors()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Called from initView. The icon loaded here can later be tinted by the color filter in
     * updateColors.
     */
    private fun loadImages() {
        ImageLoader2.with(context).load(imageUrl).into(binding.ivState)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.topTitle)
    }

}
