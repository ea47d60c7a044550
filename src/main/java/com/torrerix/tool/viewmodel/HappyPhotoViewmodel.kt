/*
 * Keeps two lists, photo entries and date entries, and stores each as Gson JSON under a string key
 * in MmkvManager. Callers load before reading the public lists and call the matching save after
 * changing them. loadDateList reloads photoList first, so both lists are refreshed together. With
 * nothing stored, photos start as seven entries that each have an empty list, and dates start
 * empty.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.data.HappyPhotoDateData
import unnamed.MmkvManager
import unnamed.StringDecoder

class HappyPhotoViewmodel : ViewModel() {

    /**
     * Each load replaces this list outright, so references kept from before a load no longer match
     * the current list.
     */
    var photoList: MutableList<HappyPhotoData> = mutableListOf()
    var dateList: MutableList<HappyPhotoDateData> = mutableListOf()

    fun loadPhotoList(context: Context) {
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "") ?: ""
        // A blank stored value selects the defaults just as a missing one does, and the elvis
        // covers a null from getString.
        photoList = if (json.isNotBlank()) {
            Gson().fromJson<MutableList<HappyPhotoData>>(json, object : TypeToken<MutableList<HappyPhotoData>>() {}.type)
        } else {
            // Nothing saved yet: start with the default set of empty entries
            mutableListOf(
                HappyPhotoData("", ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList()),
                HappyPhotoData(StringDecoder.decrypt(""), ArrayList())
            )
        }
    }

    fun savePhotoList(context: Context) {
        MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(photoList))
    }

    fun loadDateList(context: Context) {
        loadPhotoList(context)
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "") ?: ""
        dateList = if (json.isNotBlank()) {
            Gson().fromJson<MutableList<HappyPhotoDateData>>(json, object : TypeToken<MutableList<HappyPhotoDateData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    fun saveDateList(context: Context) {
        MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(dateList))
    }


}
