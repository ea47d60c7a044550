/*
 * Shows a daily step count in a fragment whose background, figure image and text colour come from
 * JSON passed in the arguments. Setup wires the permission button, starts counting at once if the
 * permission is already held, then applies the style. Each step-counter callback reads one
 * StepCountData record through Gson from the store that MmkvManager returns. It then works out
 * today's steps against a stored baseline, writes the record back and updates the text, so the
 * record carries state between callbacks and launches.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast

import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewStyleData
import com.torrerix.page_step.databinding.CommonSdkStepViewFragmentBinding

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper2
import unnamed.StepCounter

class StepViewFragment : BaseFragment<CommonSdkStepViewFragmentBinding>() {
    /**
     * Replaced in initData only when the arguments hold non-blank JSON; its null or blank image
     * fields are then filled with the defaults below.
     */
    var styleData = StepViewStyleData()

    private val defaultBgUrl = CipherUtil2.decrypt("")
    private val defaultManIv = CipherUtil2.decrypt("")

    /**
     * Returns the saved record, or, when nothing or only blank text is stored, a new record
     * stamped with the start of today and zero counts.
     */
    private fun loadStepCount(): StepCountData {
        val manager = MmkvManager.getInstance(requireContext())
        val data = manager.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (data.isNotBlank()) {
            Gson().fromJson(data, StepCountData::class.java)
        } else {
            StepCountData(CalendarUtil.getDayTimestamp(System.currentTimeMillis()), 0, 0)
        }
    }

    /**
     * Overwrites the whole record each time, so the store keeps only the latest reading and
     * baseline.
     */
    private fun saveStepCountData(stepCountData: StepCountData) {
        val data = Gson().toJson(stepCountData)
        MmkvManager.getInstance(requireContext()).putString(CipherUtil2.decrypt(""), data)
    }

    private fun initData() {
        arguments?.getString(CipherUtil2.decrypt(""))?.let {
            if (it.isNotBlank()) {
                styleData = Gson().fromJson(it, StepViewStyleData::class.java)
            }
        }

        // Filling these in before loading means both image loads always receive a non-blank value.
        if (styleData.bgUrl.isNullOrBlank()) {
            styleData.bgUrl = defaultBgUrl
        }

        if (styleData.manIv.isNullOrBlank()) {
            styleData.manIv = defaultManIv
        }

        ImageLoader2.with(requireContext().applicationContext).load(styleData.manIv).into(binding.manIv)
        GlideUtils.loadBackground(styleData.bgUrl ?: defaultBgUrl, binding.layout)
        // themeColor must be a string Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        binding.stepCountTv.setTextColor(Color.parseColor(styleData.themeColor))
        binding.stepCount.setTextColor(Color.parseColor(styleData.themeColor))
        binding.unit.setTextColor(Color.parseColor(styleData.themeColor))
    }

    private fun initView() {
        binding.stepPermission.setOnClickListener {
            // From API 29 the permission is checked and requested at runtime; below that a toast
            // is shown and counting starts directly.
            if (Build.VERSION.SDK_INT >= 29) {
                if (!PermissionHelper2.hasPermission(requireContext(), CipherUtil2.decrypt(""))) {
                    PermissionHelper2.requestPermission(
                        requireActivity(),
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                    ) {
                        initStepCount()
                    }
                } else {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    initStepCount()
                }
            } else {
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                initStepCount()
            }
        }
        // Starts counting during setup without a click when the permission is already held.
        if (PermissionHelper2.hasPermission(requireContext(), CipherUtil2.decrypt(""))) {
            initStepCount()
        }
    }

    private fun initStepCount() {
        // The callback value is the counter's reported total, not steps for today.
        StepCounter.startStepCounter(requireContext()) {
            val stepCountData = loadStepCount()
            // Steps shown are the reported count minus the stored baseline; a new day takes the last count as baseline.
            val curStepCount = if (stepCountData.currentData == CalendarUtil.getDayTimestamp(System.currentTimeMillis())) {
                // A zero baseline on today's record means this is the first reading today, so that
                // reading becomes the baseline and 0 is shown.
                if (stepCountData.lastStepCount == 0) {
                    stepCountData.lastStepCount = it
                    0
                } else {
                    // With a stored baseline of 1200 and a reported 1500, 300 is shown.
                    it - stepCountData.lastStepCount
                }
            } else {
                // Yesterday's last reading becomes the baseline, so if it was 5000 and 5040
                // arrives now, 40 is shown.
                stepCountData.lastStepCount = stepCountData.currentStepCount
                stepCountData.currentData = CalendarUtil.getDayTimestamp(System.currentTimeMillis())
                it - stepCountData.lastStepCount
            }
            // Keeps the latest reading so the next day's rollover has a baseline to take.
            stepCountData.currentStepCount = it
            saveStepCountData(stepCountData)
            // A reading below the baseline, such as 1100 against 1200, is shown as 100.
            binding.stepCount.text = abs(curStepCount).toString()
        }
    }

    override fun createBinding(): CommonSdkStepViewFragmentBinding {
        return CommonSdkStepViewFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * initView runs first, so counting can start before initData has applied the style.
     */
    override fun setupFragment() {
        initView()
        initData()
    }
}
