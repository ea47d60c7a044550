/*
 * Holds the state of an idiom line-matching round (word lists, the selected pair, drag start and
 * end points, chosen links) and keeps it across sessions. save packs the fields into
 * IdiomLineViewmodelData, turns it into Gson JSON and writes it to MMKV. load reads that JSON back
 * and overwrites the fields, while reset clears only the per-round selection.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomLineViewmodelData
import unnamed.CipherUtil
import unnamed.MmkvManager

class IdiomLineViewmodel: ViewModel() {
    var idiomList: List<String> = mutableListOf()
    var idiomTotalList: List<String> = mutableListOf()
    var idiomLeftList = mutableListOf<String>()
    var idiomRightList = mutableListOf<String>()
    var selectPair = Pair(-1, -1)
    var startPosition = Pair(0f, 0f)
    var endPosition = Pair(0f, 0f)
    var startText = ""
    var endText = ""
    var selectList = mutableListOf<Pair<Int, Int>>()
    var totalSelectList: List<Pair<Int, Int>> = mutableListOf()
    var enabled = true

    /**
     * Leaves idiomList, idiomTotalList, totalSelectList and enabled unchanged, so the overall
     * lists and links outlast a round reset.
     */
    fun reset() {
        startText = ""
        endText = ""
        selectPair = Pair(-1, -1)
        startPosition = Pair(0f, 0f)
        endPosition = Pair(0f, 0f)
        idiomLeftList.clear()
        idiomRightList.clear()
        selectList.clear()
    }

    /**
     * enabled is not part of the snapshot, so after load it keeps whatever value this instance
     * already has.
     */
    fun save(context: Context) {
        val data = IdiomLineViewmodelData(
            idiomList,
            idiomTotalList,
            idiomLeftList,
            idiomRightList,
            selectPair,
            startPosition,
            endPosition,
            startText,
            endText,
            selectList,
            totalSelectList
        )
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }

    fun load(context: Context) {
        val jsonString =
            MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "") ?: ""
        // A missing or blank entry leaves every field as it was, so a load before any save keeps
        // the initial values.
        if (jsonString.isNotBlank()) {
            val gson = Gson()
            val data = gson.fromJson(jsonString, IdiomLineViewmodelData::class.java)
            // ifEmpty swaps an empty deserialised list for a new mutable one; a non-empty list is
            // used exactly as Gson returned it.
            idiomList = data.idiomList.ifEmpty { mutableListOf() }
            idiomTotalList = data.idiomTotalList.ifEmpty { mutableListOf() }
            idiomLeftList = data.idiomLeftList.ifEmpty { mutableListOf() }
            idiomRightList = data.idiomRightList.ifEmpty { mutableListOf() }
            selectPair = data.selectPair
            startPosition = data.startPosition
            endPosition = data.endPosition
            startText = data.startText
            endText = data.endText
            selectList = data.selectList.ifEmpty { mutableListOf() }
            totalSelectList = data.totalSelectList.ifEmpty { mutableListOf() }
        }
    }
}
