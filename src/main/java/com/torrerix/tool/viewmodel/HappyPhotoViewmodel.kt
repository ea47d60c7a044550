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

    private var photoList: List<HappyPhotoData> = mutableListOf()
    private var dateList: List<HappyPhotoDateData> = mutableListOf()

    fun loadPhotoList(context: Context) {
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "") ?: ""
        photoList = if (json.isNotBlank()) {
            Gson().fromJson<List<HappyPhotoData>>(json, object : TypeToken<List<HappyPhotoData>>() {}.type)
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
            Gson().fromJson<List<HappyPhotoDateData>>(json, object : TypeToken<List<HappyPhotoDateData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    fun saveDateList(context: Context) {
        MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(dateList))
    }

    fun getPhotoList(): List<HappyPhotoData> {
        return photoList
    }

    fun setPhotoList(list: List<HappyPhotoData>) {
        photoList = list
    }

    fun getDateList(): List<HappyPhotoDateData> {
        return dateList
    }

    fun setDateList(list: List<HappyPhotoDateData>) {
        dateList = list
    }


}
