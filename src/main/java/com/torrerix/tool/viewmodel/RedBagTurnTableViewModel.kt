/*
 * Two load and save pairs each keep a list of strings as JSON through MmkvManager, with keys from
 * CipherUtil2.decrypt. Nothing is cached in the ViewModel, so each load reads storage again and
 * each save overwrites the whole stored list.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CipherUtil2
import unnamed.MmkvManager

class RedBagTurnTableViewModel : ViewModel() {
    fun loadTurnTable(context: Context): List<String> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        // A missing or blank value gives an empty list. A saved empty list is written as [], which
        // also reads back as empty.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveTurnTable(context: Context, data: List<String>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun loadTurnTableItems(context: Context): List<String> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveTurnTableItems(context: Context, data: List<String>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }

}
