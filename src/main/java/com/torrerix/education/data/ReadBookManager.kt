/*
 * Keeps the whole set as one JSON string under the key items. setApplicationContext must run
 * before requestData or saveDataList, because prefs reads the lateinit context.
 */
package com.torrerix.education.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Keeps the read-book entries and their chosen state, as JSON in the app's preferences. */
object ReadBookManager {
    private lateinit var appContext: Context

    fun setApplicationContext(context: Context) {
        appContext = context.applicationContext
    }

    private val prefs get() = appContext.getSharedPreferences("read_book", Context.MODE_PRIVATE)

    fun requestData(): MutableSet<ReadBookItemData> {
        // When nothing has been saved yet, this returns an empty set.
        val json = prefs.getString("items", null) ?: return LinkedHashSet()
        // The LinkedHashSet keeps the saved order and drops duplicates by data-class equality,
        // which includes state.
        return Gson().fromJson(json, object : TypeToken<LinkedHashSet<ReadBookItemData>>() {}.type)
    }

    fun saveDataList(items: Collection<ReadBookItemData>) {
        // Each save replaces the stored string as a whole.
        prefs.edit().putString("items", Gson().toJson(items)).apply()
    }
}
