/*
 * Stores a list of MemoryRedBagData as one JSON string through MmkvManager and keeps nothing in
 * memory: loadRedBags parses what saveRedBags last wrote, or returns a new empty list when nothing
 * is stored.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.MemoryRedBagData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class RedBagMemoryViewModel : ViewModel() {

    fun loadRedBags(context: Context): MutableList<MemoryRedBagData> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            // The anonymous TypeToken keeps the generic element type at runtime.
            val type = object : TypeToken<MutableList<MemoryRedBagData>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveRedBags(context: Context, data: List<MemoryRedBagData>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }
}
