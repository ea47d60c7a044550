/*
 * Persists two lists of Travel as Gson JSON strings in MMKV. Each load returns an empty ArrayList
 * for a blank entry and otherwise the parsed mutable list, and each save overwrites the whole
 * stored list. The LiveData fields hold the lists for observers; the load and save methods neither
 * read nor set them.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.Travel
import unnamed.CipherUtil2
import unnamed.MmkvManager

class TouristViewmodel: ViewModel() {
    // 漫游
    val touristTravels = MutableLiveData<List<Travel>>()
    fun loadTourists(context: Context): MutableList<Travel> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.miyo(""), "").orEmpty()
        return if (json.isBlank()) {
            ArrayList()
        } else {
            // The TypeToken keeps the element type, so the list holds Travel objects rather than
            // generic maps.
            Gson().fromJson(json, object : TypeToken<MutableList<Travel>>() {}.type)
        }
    }
    fun saveTourists(touristList: List<Travel>, context: Context) {
        val json = Gson().toJson(touristList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.miyo(""), json)
    }

    // 收藏
    val collectTravels = MutableLiveData<List<Travel>>()
    fun loadCollects(context: Context): MutableList<Travel> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.miyo(""), "").orEmpty()
        return if (json.isBlank()) {
            ArrayList()
        } else {
            Gson().fromJson(json, object : TypeToken<MutableList<Travel>>() {}.type)
        }
    }
    /**
     * Replaces the whole stored list, so callers pass the full list, not just the new items.
     */
    fun saveCollects(collectList: List<Travel>, context: Context) {
        val json = Gson().toJson(collectList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.miyo(""), json)
    }
}
