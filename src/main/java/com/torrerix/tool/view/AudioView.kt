/*
 * Plays a list of audio tracks with ExoPlayer, lists them in a RecyclerView, and animates a
 * rotating image and a tilting image while playing. audioViewData is read only in bindContent,
 * which initView calls, so data passed to setDataJson takes effect only if it arrives before
 * initView. Tapping a row toggles the adapter's selection, and that selection decides between
 * startPlayback and pausePlayback. A player listener moves the selection when the player advances
 * or seeks. isPlaying is shared by the playback methods and the progress polling loop.
 */
package com.torrerix.tool.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.AudioAdapter
import com.torrerix.tool.data.AudioData
import com.torrerix.tool.data.AudioViewData
import com.torrerix.tool.databinding.ToolViewAudioBinding
import com.torrerix.tool.viewmodel.JsonToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer as AudioPlayer
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import com.google.android.exoplayer2.MediaItem

class AudioView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {
    val binding = ToolViewAudioBinding.inflate(LayoutInflater.from(context))
    /**
     * Replaced whenever the live data emits a non-null list; the adapter shows this list.
     */
    private var audioList: List<AudioData> = mutableListOf()
    /**
     * Playlist given to the player; startPlayback seeks to index i for adapter position i.
     */
    private val mediaItems = mutableListOf<MediaItem>()
    private val player = AudioPlayer.Builder(context).build()
    private var audioViewData = AudioViewData()
    val adapter = AudioAdapter()
    /**
     * Condition of the loop in startProgress; clearing it ends that loop at its next check, within
     * about a second.
     */
    private var isPlaying = false
    private var progressJob: Job? = null
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * The flag is cleared first so the progress loop stops along with the player, the disc
     * rotation and the tilt animation.
     */
    private fun pausePlayback() {
        isPlaying = false
        player.pause()
        cancelProgressJob()
        stopRotation()
        animatePulseOut()
    }

    private fun cancelProgressJob() {
        progressJob?.cancel()
    }

    private fun animatePulseIn() {
        // Width and height are read at call time, so the pivot follows the laid-out size; width /
        // 2 centres it horizontally.
        binding.pan.pivotX = binding.pan.width / 2f
        binding.pan.pivotY = binding.pan.height / 5f // 以靠近顶部的位置为支点
        // Animates from 0 to 10 over 300 ms; animatePulseOut runs the same range backwards, so the
        // two form a pair.
        ObjectAnimator.ofFloat(binding.pan, CipherUtil2.decrypt(""), 0f, 10f).apply { duration = 300 }.also {
            it.interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    private fun animatePulseOut() {
        binding.pan.pivotX = binding.pan.width / 2f
        binding.pan.pivotY = binding.pan.height / 5f // 以靠近顶部的位置为支点
        ObjectAnimator.ofFloat(binding.pan, CipherUtil2.decrypt(""), 10f, 0f).apply { duration = 300 }.also {
            it.interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    init {
        addView(binding.root)
    }

    override fun initView() {
        // 设置列表-------------------------------------------------------------
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setSelectedIcon(R.id.play_iv)
        // Tapping the selected row again clears the selection and pauses; tapping any other row
        // selects it and plays it. For example, with row 2 selected, tapping 2 sets -1 and pauses,
        // while tapping 4 selects 4 and calls startPlayback(4).
        adapter.setOnItemClickListener { plus, view, position ->
            adapter.setSelectedPosition(if (adapter.getSelectedPosition() == position) -1 else position)
            if (adapter.getSelectedPosition() == -1) {
                pausePlayback()
            } else {
                startPlayback(position)
            }
        }

        // 列表播放器-------------------------------------------------------------------
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Only automatic advances and seeks update the selection. Setting -1 first means
                // the next call is always a change from -1 and not a repeat of the current value.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO ||
                    reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) {
                    adapter.setSelectedPosition(-1)
                    adapter.setSelectedPosition(player.currentMediaItemIndex)
                }
                super.onMediaItemTransition(mediaItem, reason)
            }
        })

        bindContent()
    }

    private fun startRotation() {
        // Cancelling first prevents two animators on the same view; the image turns a full 360
        // degrees every 5 seconds and repeats without end.
        stopRotation()
        rotationAnimator = ObjectAnimator.ofFloat(binding.rotation, CipherUtil2.decrypt(""), 0f, 360f).apply {
            duration = 5000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }.also { it.start() }
    }

    private fun stopRotation() {
        rotationAnimator?.cancel()
        binding.rotation.animate().cancel()
        // Resets the angle so the image returns to its start position instead of stopping
        // mid-turn.
        binding.rotation.rotation = 0f
        rotationAnimator = null
    }

    override fun onPause() {

    }

    override fun onReset() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the default AudioViewData.
        if (dataJson.isNotBlank()) {
            audioViewData = Gson().fromJson(dataJson, AudioViewData::class.java)
        }
    }

    private fun bindContent() {
        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed as a
        // colour.
        binding.progress.setFgColor(Color.parseColor(audioViewData.themeColor))
        ImageLoader2.with(context.applicationContext).load(audioViewData?.audioUrl).into(binding.audioIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(
                binding.rotation)
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt(""))
            .into(
                binding.pan)
        // 获取audio数据
        val audioViewModel = JsonToolViewModel()
        // The observer is tied to this view's lifecycle; null emissions are ignored.
        audioViewModel.getAudioLiveData().observe(this, Observer {
            if (it != null) {
                audioList = it
                updateMediaItems()
            }
        })
        // Results arrive through the live data observed above, which then calls updateMediaItems.
        audioViewModel.requestSplitData(
            CipherUtil2.decrypt(""),
            1,
            100,
            AudioData::class.java,
            audioViewModel.getAudioLiveData()
        )
    }

    private fun updateMediaItems() {
        audioList.forEach {
            val mediaItem = MediaItem.fromUri(it.audioUrl)
            mediaItems.add(mediaItem)
        }
        // The player is reset only when there are items. playWhenReady is set, but prepare is
        // called only in startPlayback, so nothing plays until a row is tapped.
        if (mediaItems.isNotEmpty()) {
            player.clearMediaItems()
            player.setMediaItems(mediaItems)
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
        adapter.setList(audioList)
    }

    private fun startProgress() {
        // The loop waits on IO but reads the player on Main, because ExoPlayer must be accessed
        // from its application thread. For example, position 30000 ms of 120000 gives progress
        // 0.25; an unknown duration skips the update.
        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isPlaying) {
                launch(Dispatchers.Main) {
                    val currentPosition = player.currentPosition
                    val duration = player.duration
                    if (duration > 0) {
                        binding.progress.progress = currentPosition.toFloat() / duration
                    }
                }
                delay(1000)
            }
        }

    }

    private fun startPlayback(position: Int) {
        isPlaying = true
        player.prepare()
        // If the track is already current, play resumes from its position; otherwise playback
        // seeks to the start of the chosen track.
        if (player.currentMediaItemIndex == position) {
            player.play()
        } else {
            player.seekTo(position, 0)
            player.play()
        }
        startProgress()
        startRotation()
        animatePulseIn()
    }

    override fun releasePlayer() {
        player.release()
    }

}
