/*
 * Saves and reloads a Long-to-Long map as a JSON string under one decrypted key. When nothing
 * non-blank is stored, it returns an empty map.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import unnamed.CipherUtil2
import unnamed.MmkvManager

class RhythmPracticeViewModel : ViewModel() {
    fun savePracticeRecords(context: Context, map: Map<Long, Long>) {
        val json = Gson().toJson(map)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun getPracticeRecords(context: Context): Map<Long, Long> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""), "")
        return if (json != null && json.isNotBlank()) {
            // Gson writes map keys as JSON strings, and this TypeToken has it turn them back into
            // Long.
            val type = object : TypeToken<MutableMap<Long, Long>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }
}
