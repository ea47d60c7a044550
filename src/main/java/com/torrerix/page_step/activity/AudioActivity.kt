/*
 * Runs an audio quiz screen: it plays the current clip from a fetched list and fills four option
 * tiles with its name plus three other names. A tap on the correct tile asks moneyManager for a
 * reward. The reward observer then shows a coin-fly animation or a scroll dialog, and only
 * afterwards calls dispatchAction, which advances to the next clip. The hint and skip buttons
 * first play a rewarded ad and then dispatch their action. audioList, currentIndex (-1 until data
 * arrives), tilePairs, player and tipsJob are shared by all these paths.
 */
package com.torrerix.page_step.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.R
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.AudioViewModel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import unnamed.AudioPlayer
import unnamed.CipherUtil2
import unnamed.MediaItem
import unnamed.RewardViewModel
import unnamed.ThemeApplier
import unnamed.ThrottleAnimator
import unnamed.ToastHelper2

class AudioActivity : BaseActivity<CommonSdkAuidoActivityAudioBinding>() {
    override fun inflateBinding() =
        CommonSdkAuidoActivityAudioBinding.inflate(LayoutInflater.from(this))

    internal val className = AudioActivity::class.java.canonicalName

    /**
     * Tile art sources: bindTileImages loads this into each itemBg view, tileTextUrl2 into each
     * label image, and the hint path swaps a label to tileUrl2.
     */
    internal val tileBgUrl = CipherUtil2.decode("")
    private val topImageUrl = CipherUtil2.decode("")

    private val secondImageUrl = CipherUtil2.decode("")

    private val thirdImageUrl = CipherUtil2.decode("")

    private val fourthImageUrl = CipherUtil2.decode("")

    internal val flyAnchorView = CipherUtil2.decode("")

    private val tileTextUrl2 = CipherUtil2.decode("")

    internal val tileUrl2 = CipherUtil2.decode("")

    private val tileImageUrl3 = CipherUtil2.decode("")

    private val tileImageUrl4 = CipherUtil2.decode("")

    private val tileTextUrl1 = CipherUtil2.decode("")

    internal val tileLabel = CipherUtil2.decode("")

    internal val viewModel = AudioViewModel()
    internal var audioList: List<AudioNetData> = ArrayList()
    /**
     * -1 means no list has arrived yet; the tile and hint handlers return early on it because
     * dispatchAction and the answer check index audioList with it.
     */
    internal var currentIndex: Int = -1
    internal val moneyManager = RewardViewModel()
    private var player: AudioPlayer? = null
    /**
     * mutableSetOf keeps insertion order, so forEachIndexed in bindOptions maps subAudios[0..3] to
     * item1..item4 in that order.
     */
    internal var tilePairs: Set<Pair<RoundTextView, TextView>> = mutableSetOf()
    /**
     * Defaults until initData parses the intent JSON; passed on to PayoutsActivity and
     * ScrollTurnDialog.
     */
    private var stepData = StepViewData()
    private var playAudioJob: Job? = null
    /**
     * True while the blink coroutine from startTips runs; stopTips returns immediately when it is
     * false.
     */
    internal var tipsPlaying = false
    private var tipsJob: Job? = null

    /**
     * initView must run before initData, because initData calls bindTileImages and later
     * bindOptions, and both iterate tilePairs, which initView fills; with an empty set no tile
     * would be bound.
     */
    override fun setupPage() {
        observeReward()
        initView()
        initData()
    }

    private fun initData() {
        // At least four items are needed: bindOptions takes three other names plus the correct one
        // and indexes subAudios for all four tiles, so a shorter list would run past its end.
        viewModel.audioList.observe(this) {
            it?.let { list ->
                if (list.size >= 4) {
                    currentIndex = 0
                    audioList = list
                    bindOptions()
                }
            }
        }
        // Results are posted into viewModel.audioList, which fires the observer registered just
        // above.
        viewModel.requestSplitData(
            CipherUtil2.decode(""),
            1,
            1000,
            AudioNetData::class.java,
            viewModel.audioList
        )

        GlideUtils.load(topImageUrl, binding.audioBg)
        GlideUtils.load(secondImageUrl, binding.tipsIv)
        GlideUtils.load(thirdImageUrl, binding.nextIv)
        GlideUtils.load(fourthImageUrl, binding.answerBg)
        GlideUtils.load(tileImageUrl3, binding.rhymeBg)
        GlideUtils.load(stepData.redPacketUrl ?: "", binding.redPackIv)
        GlideUtils.load(tileTextUrl1, binding.crashOut)
        GlideUtils.load(tileImageUrl4, binding.crashOutBg)
        GlideUtils.load(CipherUtil2.decode(""), binding.back)
        bindTileImages()

        val stepDataJsonStr =
            intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        // A missing or blank extra keeps the default StepViewData and skips theming; the same JSON
        // is parsed twice, once for step data and once for the theme.
        if (stepDataJsonStr.isNotBlank()) {
            stepData = Gson().fromJson(stepDataJsonStr, StepViewData::class.java)
            ThemeApplier.applyTheme(
                Gson().fromJson(stepDataJsonStr, BaseJsonViewData::class.java),
                binding.root
            )
            if (!stepData.redPacketUrl.isNullOrBlank()) {
                GlideUtils.load(stepData.redPacketUrl ?: "", binding.redPackIv)
            }
        }

        val totalPoint = moneyManager.getSavedTotalPoint(this)
        binding.money.text = CipherUtil2.decode("").format(totalPoint.toDouble())
    }

    private fun initView() {
        tilePairs = mutableSetOf(
            binding.item1 to binding.itemA,
            binding.item2 to binding.itemB,
            binding.item3 to binding.itemC,
            binding.item4 to binding.itemD,
        )

        binding.back.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        tilePairs.forEach { (item, itemIv) ->
            item.setOnClickListener {
                // Ignores taps while throttled or before the list has loaded.
                if (ThrottleAnimator.isPressThrottled() || currentIndex == -1) {
                    return@setOnClickListener
                }
                // Stops the current clip before judging, so it does not keep playing over the
                // toast and the next clip.
                releasePlayer()
                // A correct answer requests a doubled reward tagged AUDIO_NEXT, so advancing waits
                // for observeReward or the dialog to dispatch it; a wrong answer advances at once
                // with no reward.
                if (item.text == audioList[currentIndex].resName) {
                    ToastHelper2.showToast(
                        this,
                        CipherUtil2.decode(""),
                        1000L,
                    )
                    moneyManager.fetchDoubledReward(actionTypeData = ActionTypeData.AUDIO_NEXT)
                } else {
                    ToastHelper2.showToast(
                        this,
                        CipherUtil2.decode(""),
                        1000L,
                    )
                    dispatchAction(ActionTypeData.AUDIO_NEXT)
                }
                // Restores the tile images if a hint blink was still running when the user
                // answered.
                stopTips()
            }
        }

        binding.tipsIv.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled() || currentIndex == -1) {
                return@setOnClickListener
            }
            // The hint is only given after the ad completes; closing the ad shows a toast instead.
            playAd(
                onFail = {
                    ToastHelper2.showToast(
                        this,
                        CipherUtil2.decode(""),
                        1000L,
                    )
                },
            ) { dispatchAction(ActionTypeData.AUDIO_TIPS) }
        }
        binding.nextIv.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) {
                return@setOnClickListener
            }
            playAd(
                onFail = {
                    ToastHelper2.showToast(
                        this,
                        CipherUtil2.decode(""),
                        1000L,
                    )
                },
            ) { dispatchAction(ActionTypeData.AUDIO_NEXT) }
        }

        binding.crashOut.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) {
                return@setOnClickListener
            }
            // The payout screen receives the current step data serialized as JSON.
            startActivity(Intent(this, PayoutsActivity::class.java).apply {
                putExtra(CipherUtil2.decode(""), Gson().toJson(stepData))
            })
        }
    }

    /** 播放音频 */
    private fun playAudio() {
        // 释放播放器
        releasePlayer()
        // A fresh player is built for every clip; releasePlayer above has already dropped the
        // previous one.
        player = AudioPlayer.Builder(this).build()
        val mediaItem = MediaItem.fromUri(audioList[currentIndex].resUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.playWhenReady = true
        // Kept so releasePlayer cancels it together with the player.
        playAudioJob = lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Blinks the border of the given tile background by swapping two stroke drawables, speeding up
     * over the run, then clears the background.
     */
    private fun startTips(view: ImageView, itemIv: TextView) {
        tipsPlaying = true
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch(Dispatchers.IO) {
            val length = 26L
            var index = 0L
            var turn = true
            // index++ is post-increment, so the first phase covers 26 flips; since turn then
            // equals true again, one more flip follows and the check after it ends the loop,
            // giving 27 flips in all.
            while (isActive && (index++ < length || turn)) {
                ensureActive()
                val delayMS = 96L
                // offset is 80 / 26 = 3 in Long division, so the delay falls from 96 - 3 = 93 ms
                // at index 1 to 21 ms at index 25; at index 26 and after, the full 96 ms is used.
                if (delayMS > 16L &&  index > 0 && index < length) {
                    val offset = (delayMS - 16L) / length;
                    delay(max(16L, delayMS - index * offset))
                } else {
                    delay(delayMS)
                }
                // Copies the current phase so the main-thread block draws the state from before
                // the flip below.
                val newVal = turn
                withContext(Dispatchers.Main) {
                    view.setBackgroundResource(if (newVal) R.drawable.sdk_audio_shape_stroke_border else R.drawable.sdk_audio_shape_stroke_border2)
                }
                turn = !turn
            }
            // Reached only when the loop ends normally; on cancellation, delay throws and stopTips
            // reloads the tile images instead.
            withContext(Dispatchers.Main) {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
            tipsPlaying = false
        }
    }

    internal fun stopTips() {
        if (!tipsPlaying) {
            return
        }
        // Clears the flag before cancelling so a second call returns early.
        tipsPlaying = false
        tipsJob?.cancel()
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                bindTileImages()
            }
        }
    }

    /**
     * Example: five names a..e with currentIndex 2 removes c, shuffles a, b, d, e, keeps three of
     * them, adds c back and shuffles again, so the answer lands on a random tile.
     */
    private fun bindOptions() {
        val audioNameList = audioList.map { it.resName }.toMutableList()
        audioNameList.removeAt(currentIndex)
        audioNameList.shuffle()
        val subAudios = audioNameList.take(3).toMutableList()
        subAudios.add(audioList[currentIndex].resName)
        subAudios.shuffle()
        tilePairs.forEachIndexed { index, item ->
            item.first.text = subAudios[index]
        }
        playAudio()
    }

    /**
     * Restores every tile's background and label image, undoing the label swap made by the
     * AUDIO_TIPS branch of dispatchAction.
     */
    internal fun bindTileImages() {
        tilePairs.forEach { item ->
            when (item.first) {
                binding.item1 -> {
                    GlideUtils.load(tileBgUrl, binding.itemBg1)
                    GlideUtils.load(tileTextUrl2, binding.itemA)
                }
                binding.item2 -> {
                    GlideUtils.load(tileBgUrl, binding.itemBg2)
                    GlideUtils.load(tileTextUrl2, binding.itemB)
                }
                binding.item3 -> {
                    GlideUtils.load(tileBgUrl, binding.itemBg3)
                    GlideUtils.load(tileTextUrl2, binding.itemC)
                }
                binding.item4 -> {
                    GlideUtils.load(tileBgUrl, binding.itemBg4)
                    GlideUtils.load(tileTextUrl2, binding.itemD)
                }
            }

        }
    }

    private fun showFlyDialog(addMoney: Float) {
        // Deferred with post, so the animation is built from the message queue rather than inside
        // the reward callback.
        binding.flyView.post { FlyViewFactory(binding.flyView).apply {
            flyView = binding.flyView
            vibratorThrottle = true
            vibratorVoiceThrottle = true
        }.showLeftFlyDialog(anchorView = binding.money, anchorView2 = binding.redPackIv, scaleView = binding.rhymeBg) { animator ->
            animator.apply {
                // A zero amount skips the amount text and shows only the flying image.
                addMoney.takeIf { it != 0f }?.let {
                    it chineseStrRecursiveToRoundedStr {
                        textList(BaseCountDownAnimator.TEXT_GRAVITY_LEFT)
                        sizeList(26f)
                        colorList(Color.WHITE)
                        strokeColor(Color.BLACK)
                        token(CipherUtil2.decode(""))
                    }
                }
                imageList2(flyAnchorView, 58f, 58f)
                val moneyTextView = binding.money
                // The money view is both the target of the flying image and the text it updates.
                targetRecursiveToStaticTarget(moneyTextView) {
                    defaultText(moneyTextView)
                    retainDirection(BaseCountDownAnimator.TEXT_GRAVITY_LEFT)
                    strokeWidth(2f)
                }
                updateValue(-1, -1) {
                    moneyManager.isDoublingEnabled(this@AudioActivity)
                }
            }
        }}
    }

    private fun updateMoneyText(nowMoney: Float) {
        val totalPoint = moneyManager.getSavedTotalPoint(this)
        binding.money.text = CipherUtil2.decode("").format(totalPoint.toDouble())
        // Display cap only: the saved total is left as it is, and the text shows 149.9 while
        // doubling is not enabled.
        if (totalPoint >= 149.9 && !moneyManager.isDoublingEnabled(this)) {
            binding.money.text = CipherUtil2.decode("").format(149.9f.toDouble())
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_OK)
    }

    /**
     * Refreshes the balance when returning, for example from the payout screen.
     */
    override fun onResume() {
        super.onResume()
        val totalPoint = moneyManager.getSavedTotalPoint(this)
        binding.money.text = CipherUtil2.decode("").format(totalPoint.toDouble())
    }

    // 播放广告视频，播放完成后回调 onSuccess
    internal fun playAd(onFail: (() -> Unit)?, onSuccess: () -> Unit) {
        VideoUtils.playVideo(
            this,
            object : BusinessAdLoader.AdListener {
                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    onSuccess()
                }

                override fun onAdClosed() {
                    onFail?.invoke()
                }
            },
        )
    }

    /**
     * Works when no player exists, and clears both references so the next playAudio starts clean.
     */
    internal fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
        playAudioJob?.cancel()
        playAudioJob = null
    }

    private fun observeReward() {
        moneyManager.firstRewardLiveData.observe(
            this,
            Observer { data ->
                val doubleMoney = data?.data?.integral?.optionPoint ?: 0f
                // Raw point values are divided by 10000 before use; for example, an optionPoint of
                // 5000 gives addPoints 0.5.
                var nowMoney = data?.data?.integral?.point ?: 0f
                if (nowMoney != 0f) {
                    nowMoney /= 10000f
                }
                val addPoints = doubleMoney / 10000
                // In the doubling case, the dialog callbacks run the fly animation, the text
                // update and the action, so none of them run here.
                if (data != null && data.isDoubling) {
                    showScrollTurnDialog(
                        addPoints,
                        nowMoney,
                        data.isShowPayoutsDialog,
                        data.actionTypeData
                    )
                } else {
                    //正常的飞币
                    moneyManager.setTotalPoint(nowMoney, context = this)
                    // The saved total is set and added to before the fly and text update read it;
                    // dispatchAction comes last so the next clip loads after the balance changes.
                    moneyManager.addPointsToTotal(data, context = this)
                    showFlyDialog(addPoints)
                    updateMoneyText(nowMoney)
                    data?.actionTypeData?.let {
                        dispatchAction(it)
                    }
                }
            },
        )
    }

    /**
     * AUDIO_NEXT moves to the next clip and resets the tile art; AUDIO_TIPS finds the tile showing
     * the correct name, swaps its label image and blinks its matching background; null and other
     * types do nothing.
     */
    private fun dispatchAction(typeData: ActionTypeData?) {
        when (typeData) {
            ActionTypeData.AUDIO_NEXT -> {
                advanceAudio()
                bindTileImages()
            }
            ActionTypeData.AUDIO_TIPS -> {
                val toSet = audioList[currentIndex].resName
                // Matches on the displayed text, so if no tile shows the correct name, nothing
                // happens.
                tilePairs.find { it.first.text == toSet }?.run {
                    GlideUtils.load(tileUrl2, second)
                    when (first) {
                        binding.item1 -> {
                            val itemBg = binding.itemBg1
                            startTips(itemBg, second)
                        }
                        binding.item2 -> {
                            val itemBg = binding.itemBg2
                            startTips(itemBg, second)
                        }
                        binding.item3 -> {
                            val itemBg = binding.itemBg3
                            startTips(itemBg, second)
                        }
                        binding.item4 -> {
                            val itemBg = binding.itemBg4
                            startTips(itemBg, second)
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    private fun showScrollTurnDialog(
        doubleMoney: Float,
        nowMoney: Float,
        isShowPayoutsDialog: Boolean,
        actionTypeData: ActionTypeData?,
    ) {
        // Both callbacks share one body: they animate the amount that the dialog passes back,
        // refresh the text and then run the pending action.
        val scrollTurnDialog =
            ScrollTurnDialog(this, doubleMoney, this, this, {
                showFlyDialog(it)
                updateMoneyText(nowMoney)
                dispatchAction(actionTypeData)
            }, stepData) {
                showFlyDialog(it)
                updateMoneyText(nowMoney)
                dispatchAction(actionTypeData)
            }
        scrollTurnDialog.show()
    }

    /** 前进到下一题 */
    internal fun advanceAudio() {
        // currentIndex never passes the last item; with five items, a call at index 4 only shows a
        // toast and leaves the current options in place.
        if (currentIndex < audioList.size - 1) {
            currentIndex++
            bindOptions()
        } else {
            ToastHelper2.showToast(
                this,
                CipherUtil2.decode(""),
                1000L
            )
        }
    }
}
