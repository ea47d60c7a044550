/*
 * Stores and reloads the whole list of FuYueRecordData as one Gson JSON string in MMKV.
 * saveRecords overwrites the stored list, and loadRecords returns a new mutable list, which is
 * empty when nothing non-blank is stored.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.FuYueRecordData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class FuYueWorkShopViewModel : ViewModel() {

    fun saveRecords(context: Context, arrayList: List<FuYueRecordData>){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),Gson().toJson(arrayList))
    }

    fun loadRecords(context: Context):MutableList<FuYueRecordData>{
        val mmkv = MmkvManager.getMmkv(context)
        val result = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (result.isNotBlank()){
            // If the stored JSON is malformed, Gson throws here, and it is not caught.
            Gson().fromJson(result, object : TypeToken<MutableList<FuYueRecordData>>() {}.type)
        } else {
            ArrayList()
        }
    }
}
