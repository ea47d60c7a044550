/*
 * Keeps a list of VsData as one JSON string in MMKV under a single key. Every change reads the
 * whole list, edits it and writes it all back. Because addItem puts the newest entry at index 0,
 * removeItem's position counts from the newest.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.VsData
import unnamed.CipherUtil
import unnamed.MmkvManager

class WinScoreViewModel : ViewModel() {
    fun removeItem(context: Context, position: Int) {
        val list = getItems(context)
        // The position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
        list.removeAt(position)
        val json = Gson().toJson(list)
        MmkvManager.getInstance(context)
            .putString(CipherUtil.decrypt(""), json)
    }

    fun addItem(context: Context, data: VsData) {
        val list = getItems(context)
        list.add(0, data)
        val json = Gson().toJson(list)
        MmkvManager.getInstance(context)
            .putString(CipherUtil.decrypt(""), json)
    }

    fun getItems(context: Context): MutableList<VsData> {
        val kv = MmkvManager.getInstance(context)
        val str = kv.getString(CipherUtil.decrypt(""), "") ?: ""
        // A missing or blank stored value gives a new empty list instead of being parsed.
        return if (str.isNotBlank()) {
            Gson().fromJson(str, object : TypeToken<MutableList<VsData>>() {}.type)
        } else {
            mutableListOf()
        }
    }
}
