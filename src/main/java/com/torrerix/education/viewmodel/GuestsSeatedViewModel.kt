/*
 * Persists the list of Event objects as one JSON string in MMKV. loadEvents parses that string, or
 * returns a new empty list when the entry is null or blank, and saveEvents overwrites it with the
 * serialized list.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.Event
import unnamed.CipherUtil2
import unnamed.MmkvManager

class GuestsSeatedViewModel : ViewModel() {
    fun loadEvents(context: Context): MutableList<Event> {
        val json = MmkvManager.getInstance4(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""

        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<Event>>() {}.type
            // Malformed JSON makes Gson throw rather than return an empty list.
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveEvents(context: Context, list: List<Event>) {
        val json = Gson().toJson(list)
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), json)
    }
}
