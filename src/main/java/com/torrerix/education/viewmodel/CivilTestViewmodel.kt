/*
 * Stores civil test questions and reading positions in MMKV and has no state of its own. Each call
 * fetches the store through MmkvManager.getMmkv(context). Question lists are kept as Gson JSON
 * strings and parsed back with a TypeToken. Positions and counts are plain ints, and reading one
 * returns 0 when nothing has been stored.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.CivilQuestionData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class CivilTestViewmodel : ViewModel() {
    /**
     * Returns the parsed list, or a new empty list when the stored string is missing or blank.
     */
    fun loadCivilQuestions(context: Context): MutableList<CivilQuestionData> {
        val civilList: MutableList<CivilQuestionData>
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        civilList = if (json.isNotBlank()) {
            // TypeToken keeps the element type, so Gson builds CivilQuestionData objects.
            val type = object : TypeToken<MutableList<CivilQuestionData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
        return civilList
    }

    /**
     * Overwrites any earlier int stored under this key.
     */
    fun saveCivilPosition(context: Context, position: Int) {
        MmkvManager.getMmkv(context)
            .putInt(CipherUtil2.decrypt(""), position)
    }

    fun getCivilPosition(context: Context): Int {
        // A fresh install or a cleared store gives 0.
        return MmkvManager.getMmkv(context)
            .getInt(CipherUtil2.decrypt(""), 0)
    }

    fun saveLastPosition(context: Context, position: Int) {
        MmkvManager.getMmkv(context)
            .putInt(CipherUtil2.decrypt(""), position)
    }

    fun saveCurrentIndex(context: Context, position: Int) {
        MmkvManager.getMmkv(context)
            .putInt(CipherUtil2.decrypt(""), position)
    }

    fun loadCivilQuestionList(context: Context): MutableList<CivilQuestionData> {
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        // Blank input gives an empty list, so callers always get a list they can change.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<CivilQuestionData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * The list becomes one JSON array string that replaces the previous one.
     */
    fun saveCivilList(context: Context, civilList: MutableList<CivilQuestionData>) {
        val json = Gson().toJson(civilList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun getCivilIndex(context: Context): Int {
        // Returns 0 when no int has been saved.
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""), 0)

    }

    fun getCivilCount(context: Context): Int {
        // Returns 0 when nothing has been stored, so callers cannot tell an empty state from a
        // saved zero.
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""), 0)

    }

    fun loadCivilQuestionCache(context: Context): MutableList<CivilQuestionData> {
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<CivilQuestionData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveNumberList(context: Context, numberList: MutableList<CivilQuestionData>) {
        // An empty list is still written, as an empty JSON array.
        val json = Gson().toJson(numberList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun savePoliticsList(context: Context, politicsList: MutableList<CivilQuestionData>) {
        // Replaces any list saved before under this key.
        val json = Gson().toJson(politicsList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }
}
