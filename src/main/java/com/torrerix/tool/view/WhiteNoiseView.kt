/*
 * Shows a two-column grid of white-noise entries parsed from a JSON list, and plays the selected
 * entry's sounds together as looping tracks under a countdown timer. Picking an item, pressing
 * reset, choosing a duration in the dialog, the timer ending and onDestroy all lead to
 * resetStateInternal. That method releases every player, clears the list and cancels the animator.
 * The play button flips the shared playing flag: with no players it builds one per split sound URI
 * and starts the timer, otherwise it resumes the existing players and the paused animator.
 */
package com.torrerix.tool.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.WhiteNoiseInfo
import com.torrerix.tool.databinding.ToolItemWhiteNoiseBinding
import com.torrerix.tool.databinding.ToolViewWhiteNoiseBinding
import com.torrerix.tool.dialog.WhiteNoiseTimeDialog

import com.google.android.exoplayer2.ExoPlayer as AudioPlayer
import unnamed.CipherUtil
import unnamed.ImageLoader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import unnamed.TimeUtils

class WhiteNoiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    private val binding = ToolViewWhiteNoiseBinding.inflate(LayoutInflater.from(context))
    private val adapter = WhiteNoiseAdapter()
    /**
     * Set to the first parsed entry by setDataListJson and replaced on item click. While it is
     * null, play builds no players but still starts the timer.
     */
    private var selectedInfo: WhiteNoiseInfo? = null
    /**
     * Non-empty only from the first play of a selection until the next reset. Whether it is empty
     * decides if the play button builds new players or resumes these.
     */
    private val players = mutableListOf<Player>()
    private var animator: ValueAnimator? = null
    private var playing = false
    /**
     * Countdown length in minutes; the default 5 gives 300 seconds on the timer text.
     */
    private var durationMinutes = 5

    init {
        addView(binding.root)
        binding.timeView.text = TimeUtils.formatSecondsAsMinSec(durationMinutes * 60).toString()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                6,
                13,
                false
            )
        )
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.selectedPosition = position
            this.adapter.notifyDataSetChanged()
            selectedInfo = this.adapter.getItem(position)
            // Tears down players built from the previous entry, so the next play loads the new
            // entry's sounds from scratch.
            resetStateInternal()
        }

        binding.playButton.setOnClickListener {
            playing = !playing
            if (playing) {
                binding.playButton.setImageResource(R.mipmap.tool_white_noise_pause_btn)
                if (players.isEmpty()) {
                    val videoURLs = selectedInfo?.sounds?.split(CipherUtil.decrypt(""))
                    videoURLs?.forEach {
                        val player = AudioPlayer.Builder(context).build()
                        // 1 is Player.REPEAT_MODE_ONE, so each track loops its single item until
                        // it is paused or released.
                        player.repeatMode = 1
                        val mediaItem = MediaItem.fromUri(it)
                        player.setMediaItem(mediaItem)
                        player.prepare()
                        players.add(player)
                    }

                    players.forEach {
                        it.play()
                    }

                    startTimer()
                } else {
                    players.forEach {
                        it.play()
                    }
                    // Continues the countdown paused in pauseAllPlayer. A paused ValueAnimator
                    // keeps its elapsed time, so the remaining seconds carry on from where they
                    // stopped.
                    resumeAnimator()
                }
            } else {
                // Only pauses. The players stay in the list, so the next press resumes them
                // instead of rebuilding them.
                pauseAllPlayer()
            }
        }
        binding.resetButton.setOnClickListener {
            stop()
        }

        binding.settingButton.setOnClickListener {
            // A paused session counts as not playing, so the dialog opens then, and choosing a
            // value calls stop, which discards the paused players.
            if (playing) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            WhiteNoiseTimeDialog(
                context,
                durationMinutes
            ) { minute ->
                durationMinutes = minute
                stop()
            }.show()
        }
    }

    // Counts down from the chosen minutes, in seconds
    private fun startTimer() {
        val duration = durationMinutes * 60
        // Runs linearly from the total seconds to 0 over that many seconds, so each value is the
        // remaining seconds. For 5 minutes: 300 down to 0 over 300000 ms; halfway gives 150 and
        // progress 150/300 = 0.5.
        animator = ValueAnimator.ofInt(duration, 0)
        animator?.apply {
            interpolator = LinearInterpolator()
            setDuration(duration * 1000L)
            addUpdateListener {
                val value = animatedValue as Int
                binding.timeView.text = TimeUtils.formatSecondsAsMinSec(value).toString()
                binding.circleProgress.setProgress(value * 1F / duration)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Reached when the countdown finishes, which resets the view to its idle
                    // state.
                    stop()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
            start()
        }
    }

    private fun pauseAnimator() {
        animator?.pause()
    }

    private fun resumeAnimator() {
        animator?.resume()
    }

    private fun cancelAnimator() {
        // Listeners are removed before cancel() because ValueAnimator.cancel also fires
        // onAnimationEnd, which would otherwise call stop again from inside resetStateInternal.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    private fun stop() {
        resetStateInternal()
    }

    private fun resetStateInternal() {
        playing = false
        binding.playButton.setImageResource(R.mipmap.tool_white_noise_play_btn)
        binding.timeView.text = TimeUtils.formatSecondsAsMinSec(durationMinutes * 60).toString()
        // Full circle, matching the full duration written to timeView just above.
        binding.circleProgress.setProgress(1F)
        players.forEach {
            it.release()
        }
        // An empty list makes the next play build fresh players.
        players.clear()
        cancelAnimator()
    }

    private fun pauseAllPlayer() {
        binding.playButton.setImageResource(R.mipmap.tool_white_noise_play_btn)
        players.forEach {
            it.pause()
        }
        pauseAnimator()
    }

    class WhiteNoiseAdapter :
        BaseQuickAdapter<WhiteNoiseInfo, WhiteNoiseViewHolder>(
            R.layout.tool_item_white_noise
        ) {

        /**
         * Starts at 0 to match selectedInfo = dataList[0] in setDataListJson.
         */
        var selectedPosition = 0

        override fun convert(holder: WhiteNoiseViewHolder, item: WhiteNoiseInfo) {
            val position = holder.layoutPosition

            ImageLoader.with(context.applicationContext).load(item.iconUrl).into(holder.binding.ivIcon)
            holder.binding.tvTitle.text = item.title
            holder.binding.tvContent.text = item.content
            // The click handler calls notifyDataSetChanged, so every row is rebound and only the
            // row at selectedPosition shows the mask.
            holder.binding.selectMask.isVisible = selectedPosition == position
        }
    }

    class WhiteNoiseViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemWhiteNoiseBinding.bind(view)
    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        val dataList: List<WhiteNoiseInfo> =
            Gson().fromJson(dataListJson, object : TypeToken<List<WhiteNoiseInfo>>() {}.type)
        // An empty list leaves the adapter contents and the current selection as they were.
        if (dataList.isNotEmpty()) {
            adapter.setList(dataList)
            selectedInfo = dataList[0]
        }
    }

    override fun onDestroy() {
        // Releases all players and cancels the timer when the host destroys the view.
        resetStateInternal()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onCreate() {

    }
}
