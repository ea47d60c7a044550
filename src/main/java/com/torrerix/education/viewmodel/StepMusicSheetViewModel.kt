/*
 * Keeps music sheets as one JSON array in MMKV. addSheet reads the whole list, inserts the new
 * sheet and writes everything back, so each call rewrites the full stored array.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicSheetData
import unnamed.CipherUtil
import unnamed.MmkvManager

class StepMusicSheetViewModel : ViewModel() {

    fun loadSheets(context: Context): MutableList<StepMusicSheetData> {
        val raw = MmkvManager.getInstance4(context).getString(CipherUtil.decrypt(""), "") ?: ""
        // Blank or missing storage yields an empty list instead of passing an empty string to
        // Gson.
        return if (raw.isNotBlank()) {
            val type = object : TypeToken<MutableList<StepMusicSheetData>>() {}.type
            Gson().fromJson(raw, type)
        } else {
            mutableListOf()
        }
    }

    fun addSheet(context: Context, data: StepMusicSheetData) {
        val list = loadSheets(context)
        // Inserting at index 0 keeps the newest first; stored [A, B] plus C becomes [C, A, B].
        list.add(0, data)
        val str = Gson().toJson(list)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), str)
    }

    companion object {
        private val STORAGE_KEY = CipherUtil.decrypt("")
        private val ALT_STORAGE_KEY = CipherUtil.decrypt("")
    }
}
