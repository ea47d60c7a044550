/*
 * Loads and saves a map from Long keys to Int counts, stored as one JSON string in MMKV.
 * getDateMap parses the stored string, and saveDateMap overwrites it with the whole map passed in.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CipherUtil2
import unnamed.MmkvManager

class HYXTestViewModel {
    fun getDateMap(context: Context): MutableMap<Long, Int> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            // withDefault only changes getValue, so getValue(5L) on a map without that key returns
            // 0, while get(5L) still returns null.
            Gson().fromJson<MutableMap<Long, Int>>(json, type).withDefault { 0 }
        } else {
            mutableMapOf<Long, Int>().withDefault { 0 }
        }
    }

    fun saveDateMap(context: Context, data:Map<Long, Int>) {
        val json = Gson().toJson(data)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), json)
    }
}
