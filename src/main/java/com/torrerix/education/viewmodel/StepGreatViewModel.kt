/*
 * Stores a word list and a map from Long keys to Int values in MMKV as JSON strings under
 * decrypted keys, with Gson in both directions. Each load returns a fresh mutable collection,
 * which is empty when nothing or only blank text is stored. Each save overwrites the whole stored
 * value, so callers load, change and save the full collection.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CipherUtil
import unnamed.MmkvManager

class StepGreatViewModel : ViewModel() {
    private val gson = Gson()

    fun loadWords(context: Context): MutableList<String> {
        val raw = MmkvManager.getInstance4(context).getString(CipherUtil.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
            // list of strings.
            gson.fromJson(raw, object : TypeToken<MutableList<String>>() {}.type)
        } else mutableListOf()
    }

    fun saveWords(context: Context, list: List<String>) {
        val json = gson.toJson(list)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }

    fun loadRecords(context: Context): MutableMap<Long, Int> {
        val raw = MmkvManager.getInstance4(context).getString(CipherUtil.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            // JSON object keys are strings, and this type token lets Gson convert them back into
            // Long keys with Int values.
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(raw, type)
        } else {
            mutableMapOf()
        }
    }

    fun saveRecords(context: Context, map: Map<Long, Int>) {
        val json = gson.toJson(map)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }
}
