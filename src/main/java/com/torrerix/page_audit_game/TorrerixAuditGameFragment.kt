/*
 * Hosts a web game page and reports today's step count to it from the device's step-counter
 * sensor. A persisted record of the date, a baseline reading and the latest reading is restored by
 * getLastStep, updated on each sensor event and written back by saveStep. Today's steps are the
 * latest reading minus the baseline, sent to the page as JSON through evaluateJavaScript. Page
 * events decide whether to register the sensor, request permission or push the count. A one-time
 * guide script runs only after the page has loaded and the fragment is visible.
 */
package com.torrerix.page_audit_game

import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.fragment.GameWebFragmentImp
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV

import unnamed.DebugLogger
import unnamed.PermissionHelper2
import unnamed.MmkvManager
import unnamed.CipherUtil2

import org.json.JSONObject

/**
 * 审核版本-游戏业务视图
 */
class TorrerixAuditGameFragment : GameWebFragmentImp(false, true), SensorEventListener {

    /**
     * Store for the persisted step record read by getLastStep and written by saveStep.
     */
    private var mmkv: MMKV = MmkvManager.getMmkv(GameBusinessSdk.getContext())
    /**
     * Latest raw counter value; the step counter reports a running total, not a daily one.
     */
    private var currentStepCount = 0
    private var initSensor = false
    private val TAG = CipherUtil2.decrypt("")
    /**
     * Baseline reading that today's steps are measured from; -1 means no baseline is known yet.
     */
    private var lastStepCount = -1
    /**
     * These three flags together gate loadNewUserGuide.
     */
    private var mHidden = true
    private var mLoaded = false
    private var mNewUserGuide = true

    /**
     * 权限检测
     */
    private fun checkPermissions(): Boolean {
        // Below Android 10 (Q) this returns true without checking, so the sensor is registered and
        // the page is told permission is granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            requireContext(),
            CipherUtil2.decrypt("")
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取最后记录的步数
     */
    private fun getLastStep() {
        // The record holds date, baseline and latest reading by position; for a stored
        // "d:1000:1500" from today, the baseline is 1000 and the latest reading is 1500.
        val result = mmkv.getString(CipherUtil2.decrypt(""), "")!!
        if (result.isNotEmpty()) {
            val arr = result.split(CipherUtil2.decrypt(""))
            val oldDate = arr[0]
            val today =
                DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
            val old = arr[1].toInt()
            val last = arr[2].toInt()
            if (oldDate == today) {
                lastStepCount = old
                currentStepCount = last
            } else {
                // On a new day the last reading becomes the baseline, so today's count starts
                // again at 0, and the rolled record is saved at once.
                currentStepCount = last
                lastStepCount = last
                saveStep()
            }
        }
    }


    /**
     * 获取当天步数
     */
    private fun getTodayStep() {
        getLastStep()
        // For a baseline of 1000 and a latest reading of 1500, today's count is 500.
        val todayStep = if (lastStepCount == -1) {
            0
        } else {
            currentStepCount - lastStepCount
        }
        DebugLogger.logError(CipherUtil2.decrypt("") + currentStepCount + CipherUtil2.decrypt("") + lastStepCount, TAG)
        val stepObj = JSONObject()
        // A negative difference, where the latest reading is below the baseline, is sent as 0.
        stepObj.put(CipherUtil2.decrypt(""), if (todayStep < 0) 0 else todayStep)
        stepObj.put(CipherUtil2.decrypt(""), if (checkPermissions()) 1 else 0)
        val todayStep2 = stepObj.toString()

        // The JSON text is appended to a script prefix and closed with ")", so the page receives
        // it as the argument of a call.
        webView?.evaluateJavascript(CipherUtil2.decrypt("") + "$todayStep2)")
    }

    private fun initSensor() {
        if (checkPermissions()) {
            DebugLogger.logError(CipherUtil2.decrypt(""), TAG)
            // Set before registering, so handlerEvent does not register again later.
            initSensor = true
            val sensorManager = requireActivity().getSystemService(CipherUtil2.decrypt("")) as SensorManager?
            val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            sensorManager?.registerListener(
                this, sensor, SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    private fun loadNewUserGuide() {
        if (mLoaded && !mHidden && mNewUserGuide) {
            mNewUserGuide = false
            webView?.evaluateJavascript(CipherUtil2.decrypt(""))
        }
    }

    private fun requestPermissions() {
        // Below Android 10 nothing is requested; the lambda registers the sensor through
        // initSensor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionHelper2.requestPermission(
                requireActivity(),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
            ) {
                initSensor()
            }
        }
    }

    /**
     * 保存记录步数
     */
    private fun saveStep() {
        val today =
            DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
        // Written in the date:baseline:latest layout that getLastStep reads back.
        mmkv.putString(CipherUtil2.decrypt(""), "$today:$lastStepCount:$currentStepCount")
    }


    override fun finishGameLaunch() {
        super.finishGameLaunch()
        // Marks the page as loaded before trying the guide, which also needs the fragment to be
        // visible.
        mLoaded = true
        loadNewUserGuide()
    }

    override fun handlerEvent(jsonObject: JSONObject) {
        when (jsonObject.optString(CipherUtil2.decrypt(""))) {
            // With permission, shows a toast and registers the sensor; otherwise asks for
            // permission.
            CipherUtil2.decrypt("") -> {
                if (checkPermissions()) {
                    Toast.makeText(requireContext(), CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    initSensor()
                } else {
                    requestPermissions()
                }
            }

            CipherUtil2.decrypt("") -> {
                // Registers the sensor lazily before pushing the current count to the page.
                if (!initSensor) {
                    initSensor()
                }
                getTodayStep()
            }
        }
    }

    override fun initView() {
        super.initView()
        // Restores the stored record before registering, so the first sensor event keeps the saved
        // baseline.
        getLastStep()
        initSensor()
        loadUrl(arguments?.getString(CipherUtil2.decrypt("")))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Stops sensor callbacks once the fragment is destroyed.
        val sensorManager = requireActivity().getSystemService(CipherUtil2.decrypt("")) as SensorManager?
        sensorManager?.unregisterListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        loadNewUserGuide()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor == null) {
                return
            }
            if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                // Reloads the record first so a date change rolls the baseline forward; a first
                // reading of 1200 with no record sets baseline 1200 and saves "today:1200:1200".
                getLastStep()
                currentStepCount = event.values[0].toInt()
                val lastValue = currentStepCount
                if (lastStepCount == -1) {
                    lastStepCount = lastValue
                }
                saveStep()
                DebugLogger.logError(CipherUtil2.decrypt("") + currentStepCount + CipherUtil2.decrypt("") + lastStepCount, TAG)
            }
        }
    }

    override fun reload() {
        // Resetting both flags lets the guide script run again after the next finishGameLaunch.
        mLoaded = false
        mNewUserGuide = true
        webView?.reload()
    }
}
