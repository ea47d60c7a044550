/*
 * Reads and writes a list of BlessingSayingData as Gson JSON under one MMKV key obtained from
 * CipherUtil2.decrypt. loadSayings returns an empty list when nothing is stored, and saveSayings
 * replaces the whole stored list with the one given.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.BlessingSayingData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class BlessingSayingViewModel : ViewModel() {
    
    fun loadSayings(context: Context): List<BlessingSayingData> {
        val kvUtil = MmkvManager.getInstance(context)
        val json = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<List<BlessingSayingData>>() {}.type)
        } else {
            mutableListOf()
        }
    }
    
    fun saveSayings(context: Context, data: List<BlessingSayingData>) {
        val json = Gson().toJson(data)
        val kvUtil = MmkvManager.getInstance(context)
        kvUtil.putString(CipherUtil2.decrypt(""), json)
    }
}
