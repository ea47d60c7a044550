/*
 * Tracks the day being viewed and stores plans for each date as JSON in MMKV. currentDate is the
 * LiveData observers read through currentDateLiveData, and selectedDate mirrors it as a plain
 * Long; the shift methods move both by one day, and updateDate sets both. Each save loads the
 * whole map, appends to the list for one date and writes the whole map back.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExcellencePlanData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class ExcellenceViewmodel : ViewModel() {
    val currentDate = MutableLiveData(CalendarUtil.getStartOfDay(System.currentTimeMillis()))
    val currentDateLiveData: LiveData<Long> = currentDate
    var selectedDate = CalendarUtil.getStartOfDay(System.currentTimeMillis())

    fun shiftDateBackward() {
        // Moves by a fixed 24 × 60 × 60 × 1000 = 86,400,000 ms. A null value stays null, and
        // selectedDate then falls back to the start of today.
        currentDate.value = currentDate.value?.minus(24 * 60 * 60 * 1000L)
        selectedDate = currentDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
    }

    fun shiftDateForward() {
        currentDate.value = currentDate.value?.plus(24 * 60 * 60 * 1000L)
        selectedDate = currentDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
    }

    fun updateDate(date: Long) {
        selectedDate = date
        // selectedDate changes at once, but postValue delivers the new date to observers later, on
        // the main thread.
        currentDate.postValue(date)
    }

    fun saveExcellencePlan(excellencePlanData: ExcellencePlanData,date:Long,context: Context){
        val map = loadPlanMap(context)
        // A date with no entry gets a new list. Keys must match exactly, so appending to an
        // existing day needs the same millis value that was used before.
        val list = map[date] ?: mutableListOf()
        list.add(excellencePlanData)
        map.put(date,list)

        val json = Gson().toJson(map)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun loadPlanMap(context: Context): MutableMap<Long, MutableList<ExcellencePlanData >> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableMap<Long, MutableList<ExcellencePlanData>>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * Overwrites the stored JSON with planMap as given, so any date that planMap lacks is no
     * longer stored.
     */
    fun savePlanMap(planMap: Map<Long, List<ExcellencePlanData>>, context: Context){
        val json = Gson().toJson(planMap)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }

}
