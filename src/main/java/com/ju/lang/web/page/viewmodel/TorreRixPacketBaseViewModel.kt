/*
 * Shared view-model base for the lucky-draw screens: it throttles repeated clicks, opens the
 * lucky-draw activity, holds at most one loading dialog, and fetches lucky-draw progress from the
 * network. requestLuckData builds a JSON request and, on a 2xx reply, parses the nested message
 * into TorreRixPacketWatchVideoData. It copies the record's counters into the
 * TorreRixPacketDataManager singleton through updateLuckData and passes the record to the
 * callback, or null when the reply cannot be used.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckData
import com.ju.lang.web.page.data.TorreRixPacketWatchVideoData
import com.ju.lang.web.page.dialog.TorreRixPacketLoadingDialog
import com.relax.game.data.net.RequestNetData

import org.json.JSONObject

import unnamed.CipherUtil2.decrypt
import unnamed.JsonCallback

open class TorreRixPacketBaseViewModel : ViewModel() {
    private var loadingDialog : TorreRixPacketLoadingDialog? = null

    // 设置时间间隔阈值（毫秒）
    private val CLICK_INTERVAL = 5000
    private var lastClickTime: Long = 0 // 记录上次点击的时间戳
    /**
     * Returns true at most once per five seconds, and only then resets the timestamp, so a
     * rejected call does not extend the wait. The first call passes because lastClickTime starts
     * at 0.
     */
    fun isIntervalElapsed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = currentTime // 更新最后点击的时间戳
            true // 间隔已满5秒
        } else {
            false // 间隔不足5秒
        }
    }

    /**
     * Each counter is replaced only when both the record and that field are non-null; otherwise
     * the singleton keeps its current value.
     */
    fun updateLuckData(data: TorreRixPacketLuckData?) {
        TorreRixPacketDataManager.getInstance().currentVideoCount = data?.currentTimes?: TorreRixPacketDataManager.getInstance().currentVideoCount;
        TorreRixPacketDataManager.getInstance().nextTargetVideoCount = data?.nextTargetTimes?: TorreRixPacketDataManager.getInstance().nextTargetVideoCount;
        TorreRixPacketDataManager.getInstance().luckDrawCount = data?.luckDrawTimes?: TorreRixPacketDataManager.getInstance().luckDrawCount;
    }

    fun startLuckDrawActivity(activity: Activity) {
        val intent = Intent(activity, TorreRixPacketActivity::class.java)
        activity.startActivity(intent)
    }

    fun showLoadingDialog(activity: Activity) {
        // Prevents stacking dialogs; dismissLoadingDialog must run before a new one can be shown.
        if (loadingDialog != null) return
        loadingDialog = TorreRixPacketLoadingDialog(activity)
        loadingDialog?.let {
            it.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
        }
        // Cleared even if no dialog existed, so the next showLoadingDialog creates a fresh one.
        loadingDialog = null
    }

    fun requestLuckData(
        adScene: Int,
        adSource : String ?= null,
        adType : Int ?= null,
        dupStatus : Boolean ?= null,
        ecpm : Int ?= null,
        callback: (data: TorreRixPacketLuckData?) -> Unit
    ) {
        val sendData = JSONObject()
        val parsms = JSONObject()
        parsms.put(decrypt(""), adScene)
        // Optional arguments are added only when non-null, so absent keys are left out of the
        // request instead of being sent as JSON null.
        adSource?.let {
            parsms.put(decrypt(""), adSource)
        }
        adType?.let {
            parsms.put(decrypt(""), adType)
        }
        dupStatus?.let {
            parsms.put(decrypt(""), dupStatus)
        }
        ecpm?.let {
            parsms.put(decrypt(""), ecpm)
        }
        parsms.put(decrypt(""), 2)
        sendData.put(decrypt(""), decrypt(""))
        sendData.put(decrypt(""), parsms)
        RequestNetData.request(sendData, object : JsonCallback() {
            override fun callback(root: JSONObject) {
                val code = root.optInt(decrypt(""))
                // Any code from 200 to 299 counts as success; a missing code reads as 0 and fails.
                val success = code in 200..299
                val msg = root.optString(decrypt(""), "")
                var data: TorreRixPacketLuckData? = null
                if (success) {
                    if (!msg.isBlank()) {
                        val json = JSON.parseObject(msg)
                        val content = json?.getString(decrypt("")) ?: ""
                        if (content.isNotEmpty()) {
                            data = Gson().fromJson(
                                content,
                                TorreRixPacketWatchVideoData::class.java).userLeLuckDrawRecord
                            updateLuckData(data)
                        }
                    }
                }
                // Invoked on every reply, with null for a non-2xx code, a blank message or an
                // empty content field.
                callback.invoke(data)
            }
        })
    }
}
