/*
 * Stores two lists of DailyIdiomData in MMKV as Gson JSON strings. Each load reads a string and
 * returns an empty mutable list when it is blank. Each save serialises the whole list, replacing
 * what was there. reset writes both lists back empty.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.DailyIdiomData

import unnamed.MmkvManager

class DailyNewIdiomViewModel : ViewModel() {

    fun loadDailyIdioms(context: Context): MutableList<DailyIdiomData> {
        val key = ""
        val json = MmkvManager.getInstance4(context).getString(key, "") ?: ""
        // A blank or missing value yields a fresh empty list, so callers can add to the result
        // either way.
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<List<DailyIdiomData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveDailyIdioms(context: Context, items: List<DailyIdiomData>) {
        MmkvManager.getInstance4(context).putString(
            "",
            Gson().toJson(items)
        )
    }

    /**
     * Loading first and then saving the cleared lists stores an empty JSON array, which later
     * loads return as an empty list.
     */
    fun reset(context: Context) {
        val dailyItems = loadDailyIdioms(context)
        val savedItems = loadSavedIdioms(context)

        dailyItems.clear()
        savedItems.clear()
        saveDailyIdioms(context, dailyItems)
        saveSavedIdioms(context, savedItems)
    }

    fun loadSavedIdioms(context: Context): MutableList<DailyIdiomData> {
        val key = ""
        val json = MmkvManager.getInstance4(context).getString(key, "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<List<DailyIdiomData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveSavedIdioms(context: Context, items: List<DailyIdiomData>) {
        MmkvManager.getInstance4(context).putString(
            "",
            Gson().toJson(items)
        )
    }
}
