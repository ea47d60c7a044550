/*
 * Stores a list of GoodDayNoteData as Gson JSON in MMKV under the constructor's tag, so each tag
 * keeps its own list. saveNotes overwrites that list, and loadNotes parses it back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.GoodDayNoteData
import unnamed.MmkvManager

class GoodDayNoteViewModel(
    val tag:String,
    val context: Context
) : ViewModel() {

    fun saveNotes(noteArray:List<GoodDayNoteData>){
        val jsonStr = Gson().toJson(noteArray)
        MmkvManager.getMmkv(context).putString(tag,jsonStr)
    }

    fun loadNotes():MutableList<GoodDayNoteData>{
        // A null from getString and blank text both lead to an empty list.
        val jsonStr = MmkvManager.getMmkv(context).getString(tag,"")?:""
        return if (jsonStr.isBlank()){
            arrayListOf()
        } else {
            Gson().fromJson(jsonStr,object :TypeToken<MutableList<GoodDayNoteData>>(){}.type)
        }
    }
}
