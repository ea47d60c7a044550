/*
 * Shows a chest image that, when tapped, requests a reward through RewardViewModel and then locks
 * itself behind a countdown. onViewInflate registers the reward observer, wires the click, then
 * loads the data. Each emitted reward opens CrashCountDownDialog, and its callback republishes the
 * reward to RewardStore and starts a fresh 300-second countdown. The remaining seconds are written
 * to MMKV in onDestroy and read back by initData, so the lock carries over to the next instance.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.CrashRedPacketData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentCrashRedPacketBinding
import com.torrerix.page_step.dialog.CrashCountDownDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper2

class CrashRedPacketFragment : BaseFragment<CommonSdkFunFragmentCrashRedPacketBinding>() {
    /**
     * True from startCountdown until stopCountdown; the chest click handler reads it to choose
     * between a toast and a reward request.
     */
    private var running = false
    private var countJob: Job? = null

    // Seconds left while the chest is locked; clicks only show a toast until it runs out
    private var countdown: Int = 300

    private val viewModel = RewardViewModel()
    private var data: CrashRedPacketData = CrashRedPacketData()

    private fun initData() {
        restoreCountdown()

        val chestUrl = StringDecoder.decrypt("")
        val bgUrl = StringDecoder.decrypt("")
        val conUrl = StringDecoder.decrypt("")

        data.chestUrl = chestUrl
        data.bgUrl = bgUrl
        data.conUrl = conUrl
        arguments?.getString(StringDecoder.decrypt(""))?.takeIf { it.isNotBlank() }
            ?.let {
                // Gson replaces the whole data object, so the defaults set above are lost and must
                // be copied back into any field the argument JSON leaves null or blank.
                data = Gson().fromJson(it, CrashRedPacketData::class.java)
                if (data.chestUrl.isNullOrBlank()) data.chestUrl = chestUrl
                if (data.bgUrl.isNullOrBlank()) data.bgUrl = bgUrl
                if (data.conUrl.isNullOrBlank()) data.conUrl = conUrl
            }

        GlideUtils.load(data.bgImgUrl, binding.layout)
        ImageLoader2.with(requireContext().applicationContext)
            .load(data.chestUrl)
            .into(binding.chestIv)

    }

    private fun initView() {
        binding.chestIv.setOnClickListener {
            if (running) {
                ToastHelper2.showToast(requireContext(), StringDecoder.decrypt(""), 1000L)
                return@setOnClickListener
            }
            // Nothing more happens here; the dialog and the countdown follow only once
            // firstRewardLiveData emits.
            viewModel.fetchDoubledReward(
                doubling = false
            )
        }
    }

    private fun restoreCountdown() {
        countdown = MmkvManager.getInstance(requireContext()).getInt(StringDecoder.decrypt(""), 0)
        // A stored zero, or no stored value, leaves running false, so the chest can be clicked at
        // once.
        if (countdown > 0) {
            startCountdown(countdown)
        } else {
            binding.time.text = StringDecoder.decrypt("")
        }
    }

    private fun startCountdown(seconds: Int = 300) {
        // Cancels any earlier job first so two loops never decrement the same counter.
        stopCountdown()
        running = true
        countdown = seconds
        binding.time.text = TimeUtils2.formatSecondsAsMinSec(countdown)
        countJob = lifecycleScope.launch(Dispatchers.IO) {
            if (!running) return@launch
            delay(1000)
            while (true) {
                countdown--
                withContext(Dispatchers.Main) {
                    // Starting from 2, the ticks show 1 and then 0, and only the third tick drops
                    // to -1, shows the finished text, clamps to zero and stops, so zero stays on
                    // screen for a full second.
                    if (countdown < 0) {
                        binding.time.text = StringDecoder.decrypt("")
                        countdown = 0
                        stopCountdown()
                    } else {
                        binding.time.text = TimeUtils2.formatSecondsAsMinSec(countdown)
                    }
                }
                // stopCountdown cancels this job from inside itself, so this check ends the loop
                // rather than relying on the next delay to throw.
                if (!running) {
                    break
                }
                delay(1000)
            }
        }
    }

    private fun stopCountdown() {
        running = false
        countJob?.cancel()
        countJob = null
    }

    private fun saveCountdown() {
        MmkvManager.getInstance(requireContext()).putInt(StringDecoder.decrypt(""), countdown)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
        // Stopping first fixes the value that is stored here.
        saveCountdown()
    }

    override fun inflateBinding(): CommonSdkFunFragmentCrashRedPacketBinding {
        return CommonSdkFunFragmentCrashRedPacketBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        viewModel.firstRewardLiveData.observe(this) {
            val point = viewModel.convertOptionPoint(it)
            CrashCountDownDialog(
                requireContext(),
                data.bgUrl,
                data.conUrl,
                data.themeColor,
                point
            ) {
                // This block is the dialog's callback, so the reward is published and the lock
                // begins only when the dialog calls it.
                RewardStore.rewardData.postValue(it)
                startCountdown()
            }.show()
        }
        initView()
        initData()
    }
}
