/*
 * Keeps the progress of an idiom chain exercise (idiom groups, a list of shuffled strings, current
 * positions and answer indices) and stores it as Gson JSON in MMKV. save snapshots the fields into
 * IdiomTrainsViewmodelData, and load restores them only when a non-blank entry exists.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomTrainsViewmodelData
import unnamed.CipherUtil
import unnamed.MmkvManager

class IdiomTrainsViewmodel : ViewModel() {
    /**
     * Starts with one empty inner list, so idiomList.size is 1, not 0, before any data is loaded.
     */
    var idiomList = mutableListOf<List<String>>(mutableListOf())
    var randomList: MutableList<String> = mutableListOf()
    var currentIndex = 0
    var currentTextIndex = 0
    var currentText = ""
    var correctText = ""
    var startX = 0f
    var indexList: MutableList<Int> = mutableListOf()//保存当前顺序答案的下标
    var totalList: MutableList<Int> = mutableListOf()//保存总共的顺序答案的下标

    /**
     * idiomList and randomList are kept, so only the positions, texts and index lists restart.
     */
    fun reset() {
        currentIndex = 0
        currentTextIndex = 0
        currentText = ""
        correctText = ""
        startX = 0f
        // New lists are assigned instead of clearing the old ones, so a reference taken earlier
        // from these fields keeps its contents.
        indexList = mutableListOf()
        totalList = mutableListOf()
    }

    fun save(context: Context) {
        val data = IdiomTrainsViewmodelData(
            idiomList,
            randomList,
            currentIndex,
            currentTextIndex,
            currentText,
            correctText,
            startX,
            indexList,
            totalList
        )
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }

    fun load(context: Context) {
        val jsonString =
            MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "") ?: ""
        if (jsonString.isNotBlank()) {
            val gson = Gson()
            val data = gson.fromJson(jsonString, IdiomTrainsViewmodelData::class.java)
            idiomList = data.idiomList.ifEmpty { mutableListOf() }
            // toMutableList makes mutable copies of the loaded lists, so later edits through these
            // fields work on lists this ViewModel owns.
            randomList = data.randomList.toMutableList()
            currentIndex = data.currentIndex
            currentTextIndex = data.currentTextIndex
            currentText = data.currentText
            correctText = data.correctText
            startX = data.startX
            indexList = data.indexList.toMutableList()
            totalList = data.totalList.toMutableList()
        }
    }
}
