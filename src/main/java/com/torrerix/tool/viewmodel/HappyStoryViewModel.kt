/*
 * Reads and writes a list of HappyStoryData as Gson JSON under one MmkvManager key. The view model
 * keeps no state, so each load returns a fresh list and each save overwrites the whole stored
 * value.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.HappyStoryData
import unnamed.MmkvManager
import unnamed.StringDecoder

class HappyStoryViewModel : ViewModel() {

    fun loadStories(context: Context): MutableList<HappyStoryData> {
        val data = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "") ?: ""
        return if (data.isNotBlank()) {
            Gson().fromJson<MutableList<HappyStoryData>>(data, object : TypeToken<List<HappyStoryData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    fun saveStories(context: Context, data: List<HappyStoryData>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context)
            .putString(StringDecoder.decrypt(""), json)
    }


}
