/*
 * Keeps a list of travel photo records and persists it to MMKV as Gson JSON. savePhotoList writes
 * the whole list, and loadPhotoList swaps in the parsed copy.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.TravelPhotoData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class TravelPhotoViewmodel : ViewModel() {
    var photoList: MutableList<TravelPhotoData> = ArrayList()

    fun savePhotoList(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(photoList))
    }

    fun loadPhotoList(context: Context) {
        val listStr = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        // A blank or missing value leaves photoList as it is, so the list is neither cleared nor
        // reset.
        if (listStr.isNotBlank()) {
            val gson = Gson()
            val type = object : TypeToken<MutableList<TravelPhotoData>>() {}.type
            photoList = gson.fromJson(listStr, type)
        }
    }
}
