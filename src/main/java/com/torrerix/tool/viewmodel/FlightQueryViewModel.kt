/*
 * Keeps a per-day query allowance and a cached flight result in MMKV storage, and sends flight
 * queries whose replies reach observers through LiveData. The allowance key joins a
 * CipherUtil2.decrypt string with CalendarUtil.formatDay of the current time, so each formatted
 * day reads and writes its own counter. decrementDailyTimes reads through getDailyTimes and writes
 * the lowered value back under the same kind of key. fetchFlightData builds a JSON body from a
 * FlightQueryData, posts it through JsonRequestHelper and pushes the typed reply into flightData.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.FlightData
import com.torrerix.tool.data.FlightQueryData
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.JsonRequestHelper
import unnamed.MmkvManager
import unnamed.UrlRouter

class FlightQueryViewModel : ViewModel() {
    /**
     * Receives each reply of fetchFlightData; observers see the latest one.
     */
    val flightData = MutableLiveData<FlightData>()
    /**
     * A day with nothing stored yet yields 5 without writing it, so the first call on a new day
     * returns 5.
     */
    fun getDailyTimes(context: Context): Int {
        val todayKey =
            CipherUtil2.decrypt("") + CalendarUtil.formatDay(System.currentTimeMillis())
        return MmkvManager.getInstance(context)
            .getInt(todayKey, 5) // 默认值为5
    }

    /**
     * Overwrites the count for the current day only; other days' keys are left as they are.
     */
    fun saveDailyTimes(context: Context, times: Int) {
        val todayKey =
            CipherUtil2.decrypt("") + CalendarUtil.formatDay(System.currentTimeMillis())
        MmkvManager.getInstance(context)
            .putInt(todayKey, times)
    }

    /**
     * Stores the whole object as Gson JSON under one fixed key, so each save replaces the previous
     * one.
     */
    fun saveFlightData(context: Context, data: FlightData) {
        val gson = Gson()
        val json = gson.toJson(data)
        MmkvManager.getInstance(context)
            .putString(CipherUtil2.decrypt(""), json)
    }

    /**
     * A missing or empty stored string gives null instead of a Gson parse.
     */
    fun getSavedFlightData(context: Context): FlightData? {
        val json = MmkvManager.getInstance(context)
            .getString(CipherUtil2.decrypt(""), "")
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(json, FlightData::class.java)
        }
    }

    /**
     * Lowers the count by one and never stores a negative value, e.g. 3 becomes 2 and 0 stays 0.
     */
    fun decrementDailyTimes(context: Context) {
        val currentTimes = getDailyTimes(context)
        var newTimes = currentTimes - 1
        if (newTimes <= 0) {
            newTimes = 0
        }
        val todayKey =
            CipherUtil2.decrypt("") + CalendarUtil.formatDay(System.currentTimeMillis())
        MmkvManager.getInstance(context)
            .putInt(todayKey, newTimes)
    }

    fun fetchFlightData(data: FlightQueryData) {
        viewModelScope.launch {
            val url = UrlRouter.getTitle() + CipherUtil2.decrypt("")
            val requestData = JSONObject()
            requestData.put(CipherUtil2.decrypt(""), data.endCity)
            // endCity is always put, even when blank, but endDate is added only when endCity has
            // non-blank text.
            if (data.endCity.isNotBlank()) {
                requestData.put(
                    CipherUtil2.decrypt(""),
                    data.endDate
                )
            }
            requestData.put(CipherUtil2.decrypt(""), data.phoneId)
            requestData.put(CipherUtil2.decrypt(""), data.prdId)
            requestData.put(
                CipherUtil2.decrypt(""),
                data.startCity
            )
            requestData.put(
                CipherUtil2.decrypt(""),
                data.startDate
            )
            // postValue can be called from any thread, unlike setValue, so the reply reaches
            // observers whichever thread runs the callback.
            JsonRequestHelper.post(
                url,
                requestData,
                FlightData::class.java
            ) { response ->
                flightData.postValue(response)
            }
        }
    }
}
