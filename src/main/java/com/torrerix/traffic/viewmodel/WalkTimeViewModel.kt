/*
 * Tracks the walk shown on screen and stores walk records. While recording, updateWalkData
 * publishes each incoming WalkTimeData and remembers it as selectedData. When not recording, it
 * republishes selectedData instead, so the view keeps the last recorded value. Walk records map a
 * String to a list and are saved and loaded whole as Gson JSON in MMKV.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.traffic.data.WalkTimeData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class WalkTimeViewModel: ViewModel() {
    // 正在行走相关参数
    private val walkData = MutableLiveData<WalkTimeData>()
    /**
     * Starts with no value, so updateWalkData treats it as not recording until startRecording is
     * called.
     */
    private var recordingState = MutableLiveData<Boolean>()
    fun getWalkData(): LiveData<WalkTimeData> = walkData
    var selectedData: WalkTimeData? = null
    fun updateWalkData(walkTimeData: WalkTimeData) {
        if (recordingState.value == true) selectedData = walkTimeData
        // Nothing is published until a value has been recorded or selectedData has been set.
        if(selectedData == null) return
        walkData.value = if (recordingState.value == true) walkTimeData else selectedData
    }
    fun startRecording() { recordingState.value = true }
    fun stopRecording() { recordingState.value = false }

    // 行走记录相关方法
    fun loadWalkRecords(context: Context): MutableMap<String,ArrayList<WalkTimeData>> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.miyo(""), "").orEmpty()
        return if (json.isNotBlank()) {
            // A blank stored entry gives an empty map instead.
            Gson().fromJson(json, object : TypeToken<MutableMap<String, ArrayList<WalkTimeData>>>() {}.type)
        } else {
            mutableMapOf()
        }
    }
    fun saveWalkRecords(walkDataMap: Map<String, ArrayList<WalkTimeData>>, context: Context) {
        val json = Gson().toJson(walkDataMap)
        MmkvManager.getMmkv(context).putString(CipherUtil2.miyo(""), json)
    }
}
