/*
 * Loads music modules through a view model, shows them in a horizontal pager and plays the chosen
 * track with one audio player that is created on first use. A tap on an item reaches playMusic
 * through the pager adapter's callback. The player listener then calls setPlaying, which marks the
 * row in its adapter and swaps the play/pause icon. currentMusic and itemAdapter link the
 * now-playing bar to one page's list. setDataJson must run before initView, because the theme, the
 * pager and the icon all read viewData.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding
import com.torrerix.education.databinding.EducationViewZhizhiMusicBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class ZhiZhiMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewZhizhiMusicBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: ZhiZhiMusicViewData
    /**
     * Stays empty until data arrives, and restoreLastPlayHistory returns early while it is empty.
     */
    private var dataList: List<ZhiZhiMusicData> = ArrayList()

    private var player: AudioPlayer? = null
    private var itemAdapter: ZhiZhiMusicItemAdapter? = null
    /**
     * Set before each new prepare so the READY callback turns the icon on once, then cleared
     * there.
     */
    private var autoPlayPending = false
    /**
     * A copy of the selected track; most methods return early while it is null.
     */
    private var currentMusic: Music? = null

    private lateinit var pagerAdapter: ZhiZhiMusicViewPagerAdapter

    init {
        addView(binding.root)
    }

    private fun updateNowPlayingCover() {
        val playing = currentMusic ?: return
        // The container stays INVISIBLE from setupListeners until a track is first shown here.
        binding.container.visibility = View.VISIBLE
        ImageLoader2.with(binding.image.context)
            .load(playing.imgUrl)
            .into(binding.image)
        binding.nameText.text = playing.name
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        // The icon is sized to the button's current dimensions, so it depends on the button having
        // been laid out.
        val start = binding.button.width
        val height = binding.button.height

        ImageLoader2.with(binding.button.context)
            .load(if (isPlaying) viewData.pauseImgUrl else viewData.starImgUrl)
            .override(start, height)
            .into(binding.button)
    }

    private fun togglePlayback() {
        val music = currentMusic ?: return

        // If no page adapter is known yet, this waits for the current page's adapter and then
        // re-enters; the second pass finds it set.
        if (itemAdapter == null) {
            withItemAdapter {
                itemAdapter = it
                togglePlayback()
            }
            return
        }

        if (player == null) initPlayer()
        // ENDED rewinds and reloads the URL, and IDLE loads it on a new or stopped player. Any
        // other state flips play/pause, so a playing track is paused.
        when (player?.playbackState) {
            Player.STATE_ENDED -> {
                player?.seekTo(0)
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.setPlayWhenReady(true)
                autoPlayPending = true
            }

            Player.STATE_IDLE -> {
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.setPlayWhenReady(true)
                autoPlayPending = true
            }

            else -> player?.setPlayWhenReady(player?.isPlaying != true)
        }
    }

    private fun playMusic(music: Music, adapter: ZhiZhiMusicItemAdapter, position: Int) {
        // A blank URL only shows a toast; player and selection stay unchanged.
        if (music.url.isBlank()) {
            Toast.makeText(context, "该音频暂不可用", Toast.LENGTH_SHORT).show()
            return
        }

        if (player == null) initPlayer()

        // The same track is restarted, reloaded or toggled according to the player state; a
        // different track replaces the selection.
        if (currentMusic?.url == music.url) {
            if (player?.playbackState == Player.STATE_ENDED) {
                player?.seekTo(0)
                player?.setPlayWhenReady(true)
            } else if (player?.playbackState == Player.STATE_IDLE) {
                autoPlayPending = true
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.setPlayWhenReady(true)
            } else {
                player?.setPlayWhenReady(player?.isPlaying != true)
            }
        } else {
            // Must run before currentMusic and itemAdapter are replaced, because it clears the old
            // track's row in the old page's adapter.
            clearPlayingItem()
            currentMusic = music.copy()
            itemAdapter = adapter

            autoPlayPending = true
            player?.setMediaItem(MediaItem.fromUri(music.url))
            player?.prepare()
            player?.setPlayWhenReady(true)

            // Read back by restoreLastPlayHistory the next time data loads.
            MusicHistoryStore.saveLastPlayed(context, music)

        }
        updateNowPlayingCover()
    }

    private fun setPlaying(isPlaying: Boolean) {
        val music = currentMusic ?: return
        itemAdapter?.let { adapter ->
            adapter.playingUrl = if (isPlaying) music.url else null
            // Only the matching row is refreshed; -1 means the track is not on this page, so
            // nothing is refreshed.
            adapter.data.indexOfFirst { it.url == music.url }
                .takeIf { it != -1 }?.let { adapter.notifyItemChanged(it) }
        }
        updatePlayIcon(isPlaying)
    }

    private fun clearPlayingItem() {
        val adapter = itemAdapter ?: return
        val music = currentMusic ?: return
        adapter.data.indexOfFirst { it.url == music.url }
            .takeIf { it != -1 }?.let { idx ->
                adapter.playingUrl = null
                adapter.notifyItemChanged(idx)
            }

    }

    private fun restoreLastPlayHistory() {
        val lastPlayed = MusicHistoryStore.getLastPlayed(context) ?: return
        if (dataList.isEmpty()) return

        var foundModuleIndex = -1
        var foundMusic: Music? = null
        // The loop never breaks, so the last match wins: if modules 0 and 2 both hold the URL,
        // module 2 is chosen.
        for ((moduleIndex, module) in dataList.withIndex()) {
            module.items.firstOrNull { music ->
                music.url == lastPlayed.url
            }?.let { music ->
                foundModuleIndex = moduleIndex
                foundMusic = music.copy()
            }
        }
        if (foundModuleIndex == -1 || foundMusic == null) return
        // The page switches without animation, but its view may not exist yet, so withItemAdapter
        // polls until it does.
        binding.viewPager.setCurrentItem(foundModuleIndex, false)
        withItemAdapter {
            currentMusic = foundMusic
            itemAdapter = it
            updateNowPlayingCover()
            // The restored track is shown paused; no player is created until the user taps play.
            updatePlayIcon(false)
        }
    }

    private fun applyThemeBackground() {
        // A themeColor that fails to parse falls back to the fixed colour.
        val colorStart = try {
            Color.parseColor(viewData.themeColor)
        } catch (e: Exception) {
            Color.parseColor("#FF5A5F")
        }
        // Brightens each channel by 20% for the gradient end, e.g. 100 becomes 120 and 240 is
        // clamped to 255.
        val colorEnd = lightenColor(colorStart, 0.2f)
        binding.container.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(colorStart, colorEnd)
        ).apply {
            cornerRadius = dpToPx(20f).toFloat()
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun lightenColor(color: Int, factor: Float): Int {
        // Alpha is kept unchanged; only the colour channels are scaled.
        val a = Color.alpha(color)
        val r = (Color.red(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        val g = (Color.green(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        val b = (Color.blue(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        return Color.argb(a, r, g, b)
    }

    // Retries every 100 ms until the current page's item adapter is available.
    private fun withItemAdapter(callback: (ZhiZhiMusicItemAdapter) -> Unit) {
        // Finds the current page by its "page_<index>" tag and reads the adapter from its
        // RecyclerView.
        val pageView =
            binding.viewPager.findViewWithTag<View>("page_${binding.viewPager.currentItem}")
        pageView?.let {
            EducationItemZhizhiMusicBinding.bind(it)
                .recyclerView.adapter?.let { adapter ->
                    if (adapter is ZhiZhiMusicItemAdapter) {
                        callback(adapter)
                        // Returning here stops another retry from being scheduled after the
                        // callback runs.
                        return
                    }
                }
        }
        binding.root.postDelayed({ withItemAdapter(callback) }, 100)
    }

    private fun setupListeners() {
        // INVISIBLE keeps the bar's layout space while hiding it until a track is chosen.
        binding.container.visibility = View.INVISIBLE
        applyThemeBackground()
        binding.button.setOnClickListener { view ->
            togglePlayback()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun loadDataInternal() {
        val viewModel = JsonEducationViewModel()
        // Null or empty results are ignored, so the pager is only built when there is data. A
        // restore then follows each new list.
        viewModel.zhiZhiMusic.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                dataList = data
                setupPager()
                restoreLastPlayHistory()
            }
        }
        lifecycleScope.launch {
            // The request uses a second view model instance but posts into the first one's
            // LiveData, which is the one being observed.
            JsonEducationViewModel().requestSplitData(
                dataCode = "zhiZhiMusicData",
                pageNum = 1,
                pageSize = 1000,
                clazz = ZhiZhiMusicData::class.java,
                liveData = viewModel.zhiZhiMusic
            )
        }
    }

    private fun setupPager() {
        // Each tap passes the music and the tapped page's item adapter into playMusic.
        pagerAdapter = ZhiZhiMusicViewPagerAdapter(viewData) { music, adapter, position ->
            playMusic(music, adapter, position)
        }

        pagerAdapter.setList(dataList)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    private fun initPlayer() {
        // Built lazily by playMusic or togglePlayback; the listener is attached once, here.
        player = AudioPlayer.Builder(context).build()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    // At the end of a track the row is unmarked and the start icon is shown.
                    Player.STATE_ENDED -> setPlaying(false)
                    // READY acts only after a fresh load, not after every buffering pause.
                    Player.STATE_READY -> if (autoPlayPending) {
                        autoPlayPending = false
                        setPlaying(true)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Keeps the row mark and icon in step with ordinary pauses and resumes.
                setPlaying(isPlaying)
            }
        })
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun initView() {
        loadDataInternal()
        setupListeners()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Must be set before initView, which reads viewData.
        viewData = Gson().fromJson(dataJson, ZhiZhiMusicViewData::class.java)
    }

    override fun releasePlayer() {
        player?.release()
        // Nulling the field makes the next play build a new player through initPlayer.
        player = null
    }
}
