/*
 * Loads and saves today's step record as one Gson JSON entry in MMKV. When the stored record is
 * from another day of the month, its counters are reset and only the target step is kept.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.traffic.data.StepCountData
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class StepCountViewmodel: ViewModel() {
    val stepData = MutableLiveData<StepCountData>()
    // 加载数据
    fun loadStepData(context: Context): StepCountData {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.miyo(""), "").orEmpty()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Default returned when nothing is stored yet.
        var stepData = StepCountData(0, CipherUtil2.miyo(""), 0, today,false)
        if(json.isNotBlank()){
            stepData = Gson().fromJson(json, StepCountData::class.java)
            if(stepData.day != today)
                // Only targetStep survives from the old record; the other counts go to 0, the flag
                // to false, and day becomes today.
                stepData = StepCountData(0, stepData.targetStep, 0, today,false)
        }
        return stepData
    }
    // 保存数据
    fun saveStepData(stepCountData: StepCountData, context: Context){
        val json = Gson().toJson(stepCountData)
        MmkvManager.getMmkv(context).putString(CipherUtil2.miyo(""), json)
    }
}
