/*
 * Shows a list of voice clips parsed from a bundled JSON asset and plays the tapped clip's URL
 * through an AudioPlayer. initContent reads the exam view data and a flag from the intent, builds
 * the player, then calls initView. initView styles the screen from the exam data, creates the
 * adapter and loads the list, then hands off to setupRecyclerView. The player is released in
 * onDestroy.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.DriverVoiceAdapter
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.data.DriverVoiceData
import com.torrerix.traffic.data.DriverVoiceDataItem
import com.torrerix.traffic.databinding.TrafficActivityVoiceBordcastBinding
import unnamed.AudioPlayer
import unnamed.CipherUtil2
import unnamed.DensityUtil
import unnamed.MediaItem
import unnamed.TextUtil

class DriverVoiceBroadcastActivity : BaseActivity<TrafficActivityVoiceBordcastBinding>() {

    /**
     * Set from the intent in initContent; initView does nothing while it is null.
     */
    private var examData: DriverTypeExamViewData? = null
    /**
     * Picks which title and asset initView loads; false when the extra is absent.
     */
    private var autoPlay = false
    private var voiceData = DriverVoiceData()
    /**
     * Assigned in initView before setupRecyclerView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voiceAdapter: DriverVoiceAdapter

    /**
     * Needs voiceAdapter and voiceData already set by initView, since it reads both.
     */
    private fun setupRecyclerView() {
        binding.rvVoice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvVoice.adapter = voiceAdapter

        voiceAdapter.setEmptyView(R.id.voiceContainer)

        // Set item click listener
        voiceAdapter.setOnItemClickListener { adapter, _, position ->
            val t = adapter.getItem(position) as DriverVoiceDataItem
            // Each tap restarts playback with that item's URL, replacing the current item.
            playVoice(t.voiceUrl)
        }
        voiceAdapter.setNewData(voiceData)
    }

    private fun playVoice(url: String) {
        player?.repeatMode = 0
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // setMediaItem swaps in the new clip and prepare loads it; every call is skipped once
        // player is null.
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.setPlayWhenReady(true) // 自动播放
    }

    /**
     * Built in initContent, released and cleared in onDestroy.
     */
    private var player: AudioPlayer? = null

    private fun initView() {
        examData?.let {

            binding.back.setOnClickListener {
                finish()
            }

            // Color.parseColor throws IllegalArgumentException if either string is not a valid
            // colour.
            val topColor = Color.parseColor(it.bgColorStart)
            val bottomColor = Color.parseColor(it.bgColorEnd)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(topColor, bottomColor)
            ).apply {
                // Four x/y radius pairs, starting top-left and going clockwise, so only the two
                // top corners round by 30dp.
                cornerRadii = floatArrayOf(
                    DensityUtil.dpToPx(30f), DensityUtil.dpToPx(30f), // 左上
                    DensityUtil.dpToPx(30f), DensityUtil.dpToPx(30f), // 右上
                    0f, 0f, // 右下
                    0f, 0f  // 左下
                )
            }

            // A background image takes priority for the root view, while clContainer always gets
            // the gradient.
            if (!it.bgImgUrl.isBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, binding.root)
            } else {
                binding.root.background = gradientDrawable
            }

            binding.clContainer.background = gradientDrawable

            val playerIcon = it.playerIcon

            // Built here because it needs playerIcon from the exam data.
            voiceAdapter = DriverVoiceAdapter(playerIcon)
            if (autoPlay) {
                binding.title.text = CipherUtil2.decode("")
                voiceData =
                    TextUtil.parseAssetJson(
                        this@DriverVoiceBroadcastActivity,
                        CipherUtil2.decode(""),
                        DriverVoiceData::class.java
                    )

            } else {
                binding.title.text = CipherUtil2.decode("")
                voiceData =
                    TextUtil.parseAssetJson(
                        this@DriverVoiceBroadcastActivity,
                        CipherUtil2.decode(""),
                        DriverVoiceData::class.java
                    )
            }

            // Runs last, after the adapter and voiceData are ready.
            setupRecyclerView()
        }
    }

    override fun inflateBinding(): TrafficActivityVoiceBordcastBinding {
        return TrafficActivityVoiceBordcastBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Clearing the reference makes any later playVoice call do nothing.
        player = null
    }

    override fun initContent() {
        examData = intent.getSerializableExtra(CipherUtil2.decode("")) as DriverTypeExamViewData
        autoPlay = intent.getBooleanExtra(CipherUtil2.decode(""), false)
        // Built before initView so a tap can play at once.
        player = AudioPlayer.Builder(this).build()
        initView()
    }
}
