/*
 * A JSON-configured view offering an on/off reminder switch, a sound picker and a tutorial link.
 * setDataJson parses the config into data, which the image loading, the click handlers and
 * refreshButtons all read. The switch state is kept in checked and saved as an MMKV boolean, and
 * it is held false while notification-listener access is missing. onCreate registers a local
 * broadcast receiver and restores the state; onDestroy unregisters it. A matching broadcast plays
 * the current sound for about two seconds, but only when the saved flag is true.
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
import com.torrerix.tool.activity.NewRedPacketReminderTeachActivity
import com.torrerix.tool.data.NewRedPacketReminderViewData
import com.torrerix.tool.databinding.ToolViewNewRedPacketReminderBinding
import com.torrerix.tool.dialog.NewRedPacketSoundPickerDialog

import com.google.android.exoplayer2.ExoPlayer as AudioPlayer
import unnamed.CipherUtil2
import unnamed.ColorUtils2
import unnamed.ImageLoader2
import com.google.android.exoplayer2.MediaItem
import unnamed.MmkvManager
import unnamed.NotificationPermissionHelper

class NewRedPacketReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initView attaches the root to this view.
     */
    private val binding =
        ToolViewNewRedPacketReminderBinding.inflate(LayoutInflater.from(context))
    private var checked = false
    /**
     * Must be set by setDataJson before initView or any click runs, or the lateinit access throws.
     */
    private lateinit var data: NewRedPacketReminderViewData

    override fun initView() {
        addView(binding.root)
        initClicks()
        loadImages()
    }

    private fun initClicks() {
        binding.btn.setOnClickListener {
            // The toggle flips first and is then forced back to false if access is missing, so the
            // saved value is false in that case while settings open.
            checked = !checked

            if (!NotificationPermissionHelper.isNotificationListenerEnabled(context)) {
                checked = false
                NotificationPermissionHelper.openNotificationSettings(context)
            }
            MmkvManager.getInstance4(context).putBoolean(CipherUtil2.decode(""), checked)
            refreshButtons()
        }

        binding.sound.setOnClickListener {
            // The picker's callback records the chosen sound and then plays a preview.
            NewRedPacketSoundPickerDialog(context, data) {
                this.soundUrl = it
                playPreview()
            }.show()
        }

        binding.teach.setOnClickListener {
            val intent = Intent(context, NewRedPacketReminderTeachActivity::class.java)
            // The whole parsed config is passed so the tutorial screen uses the same data.
            intent.putExtra(CipherUtil2.decode(""), data)
            context.startActivity(intent)
        }
    }

    private var soundUrl = CipherUtil2.decode("")

    /**
     * Each call builds a new player. Repeat mode 1 loops the clip so a short sound keeps playing
     * until the stop fires.
     */
    private fun playPreview() {
        var audioPlayer = AudioPlayer.Builder(context).build()
        audioPlayer.setRepeatMode(1)
        var mediaItem = MediaItem.fromUri(Uri.parse(soundUrl))
        audioPlayer.setMediaItem(mediaItem)
        audioPlayer.prepare()
        audioPlayer.setPlayWhenReady(true)
        // Stop the preview after two seconds
        var runnable = Runnable {
            stopAudio(audioPlayer)
        }
        // Posting to the main looper runs the stop 2000 ms later on the main thread, whatever
        // thread called this.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 2000)

    }

    private fun stopAudio(audioPlayer: AudioPlayer) {
        audioPlayer.stop()
    }

    private fun loadImages() {
        ImageLoader2.with(context).load(data.btn1ImgUrl).into(binding.btn)
        ImageLoader2.with(context).load(data.containerImgUrl).into(binding.container)
        ImageLoader2.with(context).load(data.soundImgUrl).into(binding.sound)
        ImageLoader2.with(context).load(data.teachImgUrl).into(binding.teach)
        // Color.parseColor throws IllegalArgumentException if themeColor is malformed.
        binding.tip.setTextColor(Color.parseColor(data.themeColor))
        binding.text1.setTextColor(Color.parseColor(data.themeColor))
    }

    /**
     * On shows the btn2 image with the tip in full theme color; off shows btn1 with the theme
     * color passed through applyAlpha at 0.4f.
     */
    private fun refreshButtons() {
        if (checked) {
            ImageLoader2.with(context).load(data.btn2ImgUrl).into(binding.btn)
            binding.tip.text = CipherUtil2.decode("")
            binding.tip.setTextColor(Color.parseColor(data.themeColor))
        } else {
            ImageLoader2.with(context).load(data.btn1ImgUrl).into(binding.btn)
            binding.tip.text = CipherUtil2.decode("")
            var themeColor = data.themeColor;
            binding.tip.setTextColor(
                ColorUtils2.applyAlpha(
                    themeColor ?: CipherUtil2.decode(""),
                    0.4f
                )
            )
        }
    }

    override fun setDataJson(dataJson: String) {
        // Only replaces data; nothing here reloads images or refreshes the buttons.
        data = Gson().fromJson(dataJson, NewRedPacketReminderViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    override fun onPause() {

    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == CipherUtil2.decode("")) {
                // The saved flag, not checked, gates playback, so turning the switch off silences
                // broadcasts while the receiver is still registered.
                if (MmkvManager.getInstance4(this@NewRedPacketReminderView.context).getBoolean(CipherUtil2.decode(""), false))
                    playPreview()
            }
        }
    }

    override fun onCreate() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(CipherUtil2.decode("")))
        // Without listener access, the saved flag is overwritten with false so the receiver's
        // check also stays off.
        if (!NotificationPermissionHelper.isNotificationListenerEnabled(context)) {
            checked = false
            MmkvManager.getInstance4(context).putBoolean(CipherUtil2.decode(""), checked)
            refreshButtons()
        } else {
            checked = MmkvManager.getInstance4(context).getBoolean(CipherUtil2.decode(""), false)
            refreshButtons()
        }
    }

}
