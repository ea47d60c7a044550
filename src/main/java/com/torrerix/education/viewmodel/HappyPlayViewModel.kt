/*
 * Keeps a list of HappyPlayScoreView.countData as one JSON string in MMKV. Each changing method
 * reads the full list through getCountDataList, edits it in memory and writes the whole list back.
 * Nothing is cached between calls, so callers must pass positions that match the stored order.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.view.HappyPlayScoreView
import unnamed.CipherUtil2
import unnamed.MmkvManager

class HappyPlayViewModel : ViewModel() {
    fun getCountDataList(context: Context): MutableList<HappyPlayScoreView.countData> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        // A blank or missing string gives a fresh empty list, so the first add works with nothing
        // stored yet.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<HappyPlayScoreView.countData>>() {}.type
            Gson().fromJson<MutableList<HappyPlayScoreView.countData>>(json, type)
        } else {
            mutableListOf()
        }
    }

    fun addCountData(context: Context, data: HappyPlayScoreView.countData) {
        val countList = getCountDataList(context)
        // Inserting at index 0 keeps the newest entry first, and every existing item moves up by
        // one.
        countList.add(0, data)
        val json = Gson().toJson(countList)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), json)
    }

    fun removeCountData(context: Context, position: Int) {
        val countList = getCountDataList(context)
        // position must be in 0 until size, or removeAt throws IndexOutOfBoundsException before
        // anything is written.
        countList.removeAt(position)
        val json = Gson().toJson(countList)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), json)
    }

    fun updateCountData(context: Context, data: HappyPlayScoreView.countData, position: Int) {
        val countList = getCountDataList(context)
        // Removing and then inserting at the same index replaces the entry in place, so the size
        // and the other positions stay the same.
        countList.removeAt(position)
        countList.add(position,data)
        val json = Gson().toJson(countList)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), json)
    }
}
