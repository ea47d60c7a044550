/*
 * Shows a step-count card whose progress arc, timer, calorie figure and target come from a
 * StepCountData record that StepCountViewmodel loads and saves. setDataJson stores theme options,
 * and initView then applies them, loads the saved record and observes the view model's stepData,
 * so every postValue redraws the card. Tapping the arc starts or stops a one-second coroutine
 * timer and step detection, and tapping the plan button opens StepSetDialog to change the target.
 * The record is saved with the current day of month in onStop and, on Android Q and later inside
 * an Activity, when that activity stops.
 */
package com.torrerix.traffic.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.StepCountData
import com.torrerix.traffic.data.StepData
import com.torrerix.traffic.databinding.TrafficViewStepCountBinding
import com.torrerix.traffic.dialog.StepSetDialog
import com.torrerix.traffic.viewmodel.StepCountViewmodel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.PermissionHelper2
import unnamed.StepCounter
import unnamed.TimeUtils2

class StepCountView(context: Context) : JsonBaseView(context), LifecycleOwner {
    private var stepData: StepData? = null
    /**
     * Assigned only in getStepCountData, so initView must run before onStop, a click or the
     * activity callback touches it.
     */
    private lateinit var stepCountData: StepCountData
    val binding: TrafficViewStepCountBinding = TrafficViewStepCountBinding.inflate(LayoutInflater.from(context))
    /**
     * stopTimer acts only when this is non-null, so stopping before any start leaves the labels
     * and detector alone.
     */
    private var timerJob: Job? = null
    private val viewModel = StepCountViewmodel()

    init {
        addView(binding.root)
        setClickListeners()
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices
        // rely on onStop alone for saving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context is Activity) {
            context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {
                    // Repeats the onStop save so the record is also written when the hosting
                    // activity stops.
                    stepCountData.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)  // 更新为当前日
                    viewModel.saveStepData(stepCountData,context)
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityResumed(activity: Activity) {}

            })
        }

    }

    private fun updateStepView() {
        // Each step counts as 0.045 calories, so 2000 steps give 90.0.
        val calorie = 0.045 * stepCountData.stepCount
        // The calorie figure, not the step count, is divided by the target: 90.0 / 6000 gives
        // 0.015. This is float division, so a target of 0 yields Infinity, or NaN when calorie is
        // also 0.
        val percentage = calorie.toFloat() / stepCountData.targetStep.toInt()
        binding.stepCountProgress.setProgress(percentage)
        // The label is picked from three bands: below 1000 steps, 1000 to 4999, and 5000 or more.
        binding.stepCountCalorie.text = CipherUtil2.decrypt(if (stepCountData.stepCount < 1000) {
            ""
        } else if (stepCountData.stepCount < 5000) {
            ""
        } else {
            ""
        })
        // The timer adds one to minuteTime per one-second tick, so the value is formatted here as
        // seconds.
        binding.stepCountTime.text = TimeUtils2.formatSecondsAsHms(stepCountData.minuteTime)
        binding.stepCountCount.text = String.format(CipherUtil2.decrypt(""), calorie)
        binding.stepCountTarget.text = "${stepCountData.targetStep}"
        binding.stepCountDate.text = TimeUtils2.formatTimestampCompact(System.currentTimeMillis())
    }

    override fun onPause() {
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            val gson = Gson()
            // Blank input leaves stepData as it was, and if it is still null, applyTheme changes
            // nothing.
            stepData = gson.fromJson(dataJson, StepData::class.java)

        }
    }

    override fun onStop() {
        stepCountData.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        viewModel.saveStepData(stepCountData,context)
        stopTimer()
    }

    override fun onResume() {}

    @SuppressLint("SuspiciousIndentation")
    override fun initView() {
        applyTheme()
        getStepCountData()
        setArcAngles()

    }

    @SensorsDataInstrumented
    private fun onTargetClick(v: View?) {
        // If stepData or its themeColor is null, calling toString on that null passes the text
        // "null" to the dialog.
        StepSetDialog(context, stepCountData.targetStep, stepData?.themeColor.toString()) {
            stepCountData.targetStep = it
            // Posting the changed record makes the observer redraw the card with the new target.
            viewModel.stepData.postValue(stepCountData)
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun startTimer() {
        stepCountData.start = true
        binding.stepCountTv.text = CipherUtil2.decrypt("")
        // The loop waits on IO and ends when the job is cancelled, because delay and isActive both
        // observe cancellation.
        timerJob = this@StepCountView.lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    // Incrementing on Main keeps changes to stepCountData on the same thread as
                    // the UI code that reads it.
                    stepCountData.minuteTime += 1
                    viewModel.stepData.postValue(stepCountData)
                }
            }
        }
    }

    private fun stopTimer() {
        if (timerJob != null) {
            stepCountData.start = false
            binding.stepCountTv.text =CipherUtil2.decrypt("")
            timerJob?.cancel()
            StepCounter.unregisterStepDetector()
        }
    }

    private fun getStepCountData() {
        // updateStepView ignores the posted value and reads stepCountData directly, so every post
        // just triggers a redraw of the shared record.
        stepCountData = viewModel.loadStepData(context)
        viewModel.stepData.postValue(stepCountData)
        viewModel.stepData.observe(this) { updateStepView() }

    }


    @SensorsDataInstrumented
    private fun onToggleClick(v: View?) {
        // Whether to start or stop is decided only by the current label text, compared with two
        // different decrypted strings.
        if (binding.stepCountTv.text.toString() == CipherUtil2.decrypt("")) {
            // Below Android Q the start branch does nothing, so the timer never starts there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionHelper2.requestPermission(
                    context,
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ) {
                    startTimer()
                    // The detector is seeded with the saved count. Its callback updates stepCount
                    // without posting, so the card shows the new count at the next timer tick.
                    StepCounter.startStepDetector(context, stepCountData.stepCount) {
                        stepCountData.stepCount = it
                    }
                }
            }
        } else if (binding.stepCountTv.text.toString() == CipherUtil2.decrypt("")) {
            stopTimer()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun applyTheme() {
        stepData?.apply {
            // Apply background
            if (!bgImgUrl.isNullOrBlank()) {
                // 设置背景图
                GlideUtils.loadBackground(this.bgImgUrl, binding.root)
            } else if (!bgColorStart.isNullOrBlank() && !bgColorEnd.isNullOrBlank()) {
                // 设置渐变背景
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.parseColor(this.bgColorStart),
                        Color.parseColor(this.bgColorEnd)
                    )
                )
                binding.root.background = gradientDrawable
            }

            // Apply theme color
            if (!themeColor.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                binding.stepCountProgress.setFgColor(Color.parseColor(this.themeColor))
                binding.stepCountCount.setTextColor(Color.parseColor(this.themeColor))
                binding.stepCountSetPlan.setBackgroundColor(Color.parseColor(this.themeColor))
            }
        }
    }

    private fun setClickListeners() {
        binding.stepCountProgress.setOnClickListener { v -> onToggleClick(v) }
        binding.stepCountSetPlan.setOnClickListener { v -> onTargetClick(v) }
    }

    private fun setArcAngles() {
        // A 270-degree sweep from 225 degrees leaves a 90-degree gap in the arc.
        binding.stepCountProgress.setStartAngle(225f)
        binding.stepCountProgress.setSweepAngle(270f)
    }
}
