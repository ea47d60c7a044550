/*
 * Shows a daily play-time progress bar with five timed reward slots at 5, 15, 30, 60 and 120
 * minutes, and keeps the second count, bar progress and claimed flags in MmkvManager under keys
 * that end with today's date key. onViewInflate wires the click handlers, then initData restores
 * saved state, starts a once-per-second coroutine and applies styling passed as JSON in the
 * arguments. Each tick adds a second, advances the bar, saves both values and calls
 * updateRewardImages, which reads the stored seconds back and picks each slot's image from its
 * threshold and claimed flag. A slot is claimed either by tapping it or through claimRewards; both
 * paths call fetchDoubledReward and persist hourStates, and the view model's first reward result
 * is forwarded to RewardStore.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.GameTimeViewData
import com.torrerix.page_step.data.RedPacketHourType
import com.torrerix.page_step.databinding.CommonSdkFragmentGameTimeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.ToastHelper2

class GameTimeFragment : BaseFragment<CommonSdkFragmentGameTimeBinding>() {
    /**
     * Its firstRewardLiveData is forwarded to RewardStore, and fetchDoubledReward is called once
     * for each slot claimed.
     */
    private var rewardViewModel = RewardViewModel()

    /**
     * Seconds counted today, restored in initData and written back by the ticker after every
     * increment.
     */
    private var elapsedSeconds = 0

    /**
     * Bar fill, advanced each second by a step chosen from the segment it is in.
     */
    private var progress = 0f

    /**
     * Ticker coroutine started in initData and cancelled in onDestroy.
     */
    private var progressJob: Job? = null

    /**
     * Image URLs and theme colour; the defaults stay in use until initData parses the arguments
     * JSON.
     */
    private var viewData = GameTimeViewData()

    /**
     * Claimed flag per slot, all false for a new day; getTimeMap may replace the whole map with
     * today's saved copy, and saveHourStates writes it back as JSON.
     */
    private var hourStates = mutableMapOf(
        RedPacketHourType.MINUTE_5 to false,
        RedPacketHourType.MINUTE_15 to false,
        RedPacketHourType.MINUTE_30 to false,
        RedPacketHourType.HOUR_1 to false,
        RedPacketHourType.HOUR_2 to false,
    )

    override fun inflateBinding(): CommonSdkFragmentGameTimeBinding {
        return CommonSdkFragmentGameTimeBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        // The observer uses the fragment as lifecycle owner, so values are delivered only while it
        // is at least started.
        rewardViewModel.firstRewardLiveData.observe(this) {
            RewardStore.rewardData.postValue(it)
        }
        initView()
        initData()
    }

    private fun initData() {
        // Both values are read under today's date key, so a new day starts at 0 seconds and 0
        // progress.
        elapsedSeconds = loadElapsedSeconds()
        progress = loadProgress()
        // Claimed flags are restored before the ticker starts, so its first refresh a second later
        // already sees them.
        getTimeMap()
        startProgress()

        // Missing arguments or a missing entry give an empty string, which keeps the default
        // viewData and skips the styling below.
        val dataJson = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        if (dataJson.isNotBlank()) {
            val data = Gson().fromJson(dataJson, GameTimeViewData::class.java)
            viewData = data

            binding.progress.setBgColor(Color.parseColor(CipherUtil2.decrypt("")))
            // Color.parseColor throws IllegalArgumentException when themeColor is not a colour
            // string it recognises, ending initData at this point.
            binding.progress.setFgColor(Color.parseColor(viewData.themeColor))

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.titleUrl)
                .into(binding.titleIv)
        }
        // Draws all five slots at once instead of waiting a second for the first tick.
        updateRewardImages()

    }

    private fun initView(){
        // Every slot handler keeps the same order: ignore if already claimed, ignore if today's
        // stored seconds are below the threshold, then mark, persist and show rewardUrl. On the
        // next tick updateRewardImages swaps in haveRewardUrl and disables the slot.
        binding.min5.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_5] == true) {
                return@setOnClickListener
            }

            // 300 seconds is 5 minutes; when it passes, hasReachedTime has already requested the
            // reward before the flag is set.
            if (!hasReachedTime(300)) {
                return@setOnClickListener
            }

            hourStates[RedPacketHourType.MINUTE_5] = true
            saveHourStates()

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min5)
        }

        binding.min15.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_15] == true) {
                return@setOnClickListener
            }

            if (!hasReachedTime(900)) { // 15分钟后可领取
                return@setOnClickListener
            }

            hourStates[RedPacketHourType.MINUTE_15] = true
            saveHourStates()

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min15)
        }

        binding.min30.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_30] == true) {
                return@setOnClickListener
            }

            if (!hasReachedTime(1800)) { // 30分钟后可领取
                return@setOnClickListener
            }

            hourStates[RedPacketHourType.MINUTE_30] = true
            saveHourStates()

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min30)
        }

        binding.hour1.setOnClickListener {
            if (hourStates[RedPacketHourType.HOUR_1] == true) {
                return@setOnClickListener
            }

            if (!hasReachedTime(3600)) { // 1小时后可领取
                return@setOnClickListener
            }

            hourStates[RedPacketHourType.HOUR_1] = true
            saveHourStates()

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.hour1)
        }

        binding.hour2.setOnClickListener {
            if (hourStates[RedPacketHourType.HOUR_2] == true) {
                return@setOnClickListener
            }

            if (!hasReachedTime(7200)) { // 2小时后可领取
                return@setOnClickListener
            }

            hourStates[RedPacketHourType.HOUR_2] = true
            saveHourStates()

            ImageLoader2.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.hour2)
        }

        // Claims every eligible slot in one tap.
        binding.reward.setOnClickListener {
            claimRewards()
        }
    }

    /**
     * Reads seconds from storage, not the field, so it shows the last value the ticker saved.
     * Below a slot's threshold it shows unRewardUrl and leaves isEnabled unchanged; at or above
     * it, a claimed slot gets haveRewardUrl and is disabled, an unclaimed one gets rewardUrl and
     * is enabled. Example: at 1000 stored seconds with nothing claimed, min5 and min15 show
     * rewardUrl and the other three unRewardUrl.
     */
    private fun updateRewardImages() {
        val seconds = loadElapsedSeconds()
        hourStates.forEach {
            when (it.key) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300) {
                        binding.min5.isEnabled = !it.value
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(if (it.value) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min5)
                    } else {
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min5)
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900) {
                        binding.min15.isEnabled = !it.value
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(if (it.value) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min15)
                    } else {
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min15)
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800) {
                        binding.min30.isEnabled = !it.value
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(if (it.value) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min30)
                    } else {
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min30)
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600) {
                        binding.hour1.isEnabled = !it.value
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(if (it.value) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.hour1)
                    } else {
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.hour1)
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200) {
                        binding.hour2.isEnabled = !it.value
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(if (it.value) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.hour2)
                    } else {
                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.hour2)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns whether today's stored seconds reach needTime, and when they do it also calls
     * fetchDoubledReward with doubling false, so callers should only call it when they mean to
     * grant the reward.
     */
    private fun hasReachedTime(needTime: Int): Boolean {
        return if (loadElapsedSeconds() >= needTime) {
            rewardViewModel.fetchDoubledReward(doubling = false)
            true
        } else {
            false
        }
    }

    /**
     * The key ends with the date key for the current time, so writes after midnight go to the new
     * day's entry.
     */
    private fun saveElapsedSeconds() {
        MmkvManager.getInstance(requireContext())
            .putInt(CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()), elapsedSeconds)
    }

    private fun loadElapsedSeconds(): Int {
        return MmkvManager.getInstance(requireContext()).getInt(CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()), 0)
    }

    /**
     * Only the delay and increment run on Dispatchers.IO; storage writes and view updates switch
     * to Main. lifecycleScope ties the loop to the fragment, and onDestroy also cancels it
     * directly.
     */
    private fun startProgress() {

        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                // One is added per loop, so elapsedSeconds counts only the time this loop is
                // running.
                elapsedSeconds++

                withContext(Dispatchers.Main) {
                    // The per-second step shrinks in the later segments of the bar
                    val progressStep = when (progress) {
                        in 0f..0.1f -> 1 / 3000f
                        in 0.1f..0.26f -> 1 / 3750f
                        in 0.26f..0.43f -> 0.0001888889f
                        in 0.43f..0.6f -> 9.444445e-05f
                        in 0.6f..0.85f -> 1 / 14400f
                        in 0.85f..1f -> 1 / 1200f
                        else -> {
                            // Once progress is above 1 the step is zero, so the bar stops growing.
                            0f
                        }
                    }
                    progress += progressStep

                    // Saving every second keeps the stored count current for updateRewardImages,
                    // hasReachedTime and claimRewards, which all read storage instead of the
                    // field.
                    saveElapsedSeconds()
                    saveProgress()

                    binding.progress.progress = progress

                    updateRewardImages()
                }
            }
        }
    }

    /**
     * Written as Gson JSON under today's date key, so claims reset on a new day.
     */
    private fun saveHourStates() {
        MmkvManager.getInstance(requireContext()).putString(
            CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()),
            Gson().toJson(hourStates)
        )
    }

    /**
     * Reads the map that saveHourStates wrote for today; if nothing is stored, the initial
     * all-false map stays. A stored map replaces the whole field, so updateRewardImages and
     * claimRewards iterate only the slots present in it.
     */
    private fun getTimeMap() {
        val json = MmkvManager.getInstance(requireContext()).getString(
            CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()), ""
        ) ?: ""
        if (json.isNotBlank()) {
            hourStates = Gson().fromJson(json, object : TypeToken<MutableMap<RedPacketHourType, Boolean>>() {}.type)
        }
    }

    private fun progressForMinutes(minutes: Int): Float {
        if (minutes <= 0) {
            return 0f
        }
        if (minutes >= 130) {
            return 1f
        }

        val minuteStops = floatArrayOf(0f, 5f, 15f, 30f, 60f, 120f, 130f)
        val progressStops = floatArrayOf(0f, 0.1f, 0.26f, 0.43f, 0.6f, 0.85f, 1f)

        for (i in 1 until minuteStops.size) {
            if (minutes <= minuteStops[i]) {
                val span = minuteStops[i] - minuteStops[i - 1]
                val t = (minutes - minuteStops[i - 1]) / span
                return (progressStops[i - 1] + t * (progressStops[i] - progressStops[i - 1])) / 100
            }
        }
        return 1f
    }

    /**
     * Stored as a float under today's date key, read back by loadProgress with a default of 0.
     */
    private fun saveProgress() {
        MmkvManager.getInstance(requireContext())
            .putFloat(CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()), progress)
    }

    private fun loadProgress(): Float {
        return MmkvManager.getInstance(requireContext()).getFloat(CipherUtil2.decrypt("") + CalendarUtil.getDateKey(System.currentTimeMillis()), 0f)
    }

    /**
     * For each slot in hourStates that is at or past its threshold and still unclaimed, it marks
     * the slot, requests one reward and shows haveRewardUrl. Example: at 2000 stored seconds with
     * only MINUTE_5 claimed, MINUTE_15 and MINUTE_30 are claimed and fetchDoubledReward runs
     * twice.
     */
    private fun claimRewards() {
        val seconds = loadElapsedSeconds()
        var hasClaimed = false

        hourStates.forEach {
            when (it.key) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300 && !it.value) {
                        // Only the value of an existing key changes, so the map's size stays the
                        // same while it is being iterated.
                        hourStates[it.key] = true
                        rewardViewModel.fetchDoubledReward(doubling = false)

                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min5)

                        hasClaimed = true
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900 && !it.value) {
                        hourStates[it.key] = true
                        rewardViewModel.fetchDoubledReward(doubling = false)

                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min15)

                        hasClaimed = true
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800 && !it.value) {
                        hourStates[it.key] = true
                        rewardViewModel.fetchDoubledReward(doubling = false)

                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min30)

                        hasClaimed = true
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600 && !it.value) {
                        hourStates[it.key] = true
                        rewardViewModel.fetchDoubledReward(doubling = false)

                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.hour1)

                        hasClaimed = true
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200 && !it.value) {
                        hourStates[it.key] = true
                        rewardViewModel.fetchDoubledReward(doubling = false)

                        ImageLoader2.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.hour2)

                        hasClaimed = true
                    }
                }
                else -> {}
            }
        }

        // The toast appears only when no slot was eligible; otherwise state is saved once, after
        // all slots are handled.
        if (!hasClaimed) {
            ToastHelper2.showToast(requireContext(), CipherUtil2.decrypt(""), 1000L)
        } else {
            saveHourStates()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker, so it no longer writes storage or touches binding after the fragment
        // is destroyed.
        progressJob?.cancel()
        progressJob = null
    }
}
