/*
 * Records one integer flag per day in a map stored as Gson JSON in MMKV. saveFlag reads the whole
 * map through loadMap, sets today's entry and writes the map back.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.MmkvManager

class InkIdiomViewModel : ViewModel() {

    // 读取 Map<String, Int>，没有存储数据时返回空 Map
    fun loadMap(context: Context): MutableMap<String, Int> {
        val jsonString = MmkvManager.getInstance(context)
            .getString(CipherUtil.decrypt(""), "") ?: ""

        return if (jsonString.isNotBlank()) {
            // Gson builds a mutable map for a Map type, which lets saveFlag add entries to the
            // returned value.
            Gson().fromJson(jsonString, object : TypeToken<Map<String, Int>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    // 存储 Map<String, Int>
    fun saveFlag(context: Context, flag: Int) {
        val map = loadMap(context)
        // The key is the digit string from DateUtils.getTodayDigits, so a second call on the same
        // day replaces that day's flag.
        map[DateUtils.getTodayDigits()] = flag
        val json = Gson().toJson(map)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }
}
