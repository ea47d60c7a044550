/*
 * Keeps step-count data for a view: calendar records keyed by Long and per-type target counts
 * keyed by Int are each turned into JSON with Gson and stored in MMKV under a key built from
 * recordKey. updateCount changes only the in-memory counts map and reports which type changed
 * through typeChanges. Callers load, change and pass maps back to the save methods, since nothing
 * is persisted automatically.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.data.StepCountRecordData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class StepCountRecordViewmodel: ViewModel() {

    private val recordKey = CipherUtil2.miyo("")

    // 步数记录数据--日历
    fun loadRecords(context: Context): MutableMap<Long, StepCountRecordData> {
        val json = MmkvManager.getMmkv(context).getString(recordKey + CipherUtil2.miyo(""), "").orEmpty()
        return if (json.isNotEmpty()) {
            // The TypeToken makes Gson parse the JSON object's keys back into Long; an empty
            // stored string gives a fresh empty map instead.
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, StepCountRecordData>>() {}.type)
        }else {
            mutableMapOf()
        }
    }

    fun saveRecords(calenderMap: Map<Long, StepCountRecordData>, context: Context) {
        val json = Gson().toJson(calenderMap)
        MmkvManager.getMmkv(context).putString(recordKey + CipherUtil2.miyo(""), json)
    }

    // 步数记录数据--目标
    val typeChanges = MutableLiveData<Int>()

    val stepRates = mutableMapOf(0 to 25, 1 to 100, 2 to 100)
    var counts = mutableMapOf(0 to 5000, 1 to 100, 2 to 100000)
    fun updateCount(type: Int, isAdd: Boolean) {
        // stepRates holds each type's increment; a type absent from stepRates makes step!! throw.
        val step = stepRates[type]
        val updatedCount = if (isAdd) (counts[type] ?: 0) + step!! else (counts[type] ?: 0) - step!!
        // Clamps to 0..999999999: 999999990 plus 100 has ten digits and becomes 999999999, and 10
        // minus 25 becomes 0.
        counts[type] = if (updatedCount < 0) 0 else if (updatedCount.toString().length > 9) 999999999 else updatedCount
        typeChanges.value = type
    }
    fun loadCounts(context: Context): Map<Int, Int> {
        val json = MmkvManager.getMmkv(context).getString(recordKey + CipherUtil2.miyo(""), "").orEmpty()
        val result: Map<Int, Int> = if (json.isNotEmpty()) {
            Gson().fromJson(json, object : TypeToken<Map<Int, Int>>() {}.type)
        } else {
            // When nothing is stored, these defaults are the same as the initial counts.
            mutableMapOf(0 to 5000, 1 to 100, 2 to 100000)
        }
        return result
    }
    fun saveCounts(targetMap: Map<Int, Int>, context: Context) {
        val json = Gson().toJson(targetMap)
        MmkvManager.getMmkv(context).putString(recordKey + CipherUtil2.miyo(""), json)
    }

    // --日历--
    var dayStart = CalendarUtil.getStartTimestamp(System.currentTimeMillis())

}
