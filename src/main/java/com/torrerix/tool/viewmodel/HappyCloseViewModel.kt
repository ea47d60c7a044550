/*
 * Stores dated title image entries, plain strings and string lists in MmkvManager. addTitleImgUrl
 * reads the current NewTitleImgUrl list through loadTitleImgUrls, stamps the incoming TitleImgUrl
 * with today's date digits, puts it at the front unless an equal entry is already there, and
 * writes the list back as JSON. The string methods store either a raw string or a JSON array of
 * strings, and the loaders fall back to an empty string or an empty list when storage is null or
 * blank.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.NewTitleImgUrl
import com.torrerix.tool.data.TitleImgUrl
import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.MmkvManager

class HappyCloseViewModel : ViewModel() {


    fun addTitleImgUrl(context: Context, data: TitleImgUrl) {
        val list = loadTitleImgUrls(context)
        // The date comes from DateUtils.getTodayDigits, so the stored entry carries the day it was
        // added, not a date from the incoming data.
        val newData = NewTitleImgUrl(type = data.type, url = data.url, date = DateUtils.getTodayDigits())
        // Duplicates are found with contains, so the check depends on how NewTitleImgUrl defines
        // equality over type, url and date.
        if (!list.contains(newData)) {
            // Inserting at index 0 keeps the most recently added entry first.
            list.add(0, newData)
        } else {
            // Returns before writing, so adding a duplicate leaves storage untouched.
            return
        }
        val json = com.google.gson.Gson().toJson(list)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }
    /**
     * Encodes data as a JSON array, unlike saveString, which writes its text unchanged.
     */
    fun saveStrings(context: Context, data: List<String>) {
        val json = com.google.gson.Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }

    fun loadString(context: Context): String {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        // Maps a null result to an empty string; unlike the list loaders, a blank value is
        // returned as it is.
        return json ?: ""
    }

    fun saveString(context: Context, str: String) {
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), str)
    }



    fun loadStringList(context: Context): List<String> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (!json.isNullOrBlank()) {
            val data: List<String> = com.google.gson.Gson().fromJson<List<String>>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<List<String>>() {}.type
            )
            data
        } else {
            mutableListOf<String>()
        }
    }

    /**
     * Returns a MutableList so addTitleImgUrl can insert into the result directly before saving
     * it.
     */
    fun loadTitleImgUrls(context: Context): MutableList<NewTitleImgUrl> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (!json.isNullOrBlank()) {
            val data: MutableList<NewTitleImgUrl> = com.google.gson.Gson().fromJson<MutableList<NewTitleImgUrl>>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<MutableList<NewTitleImgUrl>>() {}.type
            )
            data
        } else {
            mutableListOf()
        }
    }

    fun loadHistoryStrings(context: Context): List<String> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (!json.isNullOrBlank()) {
            val data: List<String> = com.google.gson.Gson().fromJson<List<String>>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<List<String>>() {}.type
            )
            data
        } else {
            mutableListOf()
        }
    }

    /**
     * Replaces the stored list as a whole with the JSON encoding of data.
     */
    fun saveStringList(context: Context, data: List<String>) {
        val json = com.google.gson.Gson().toJson(data)
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            json
        )
    }


}
