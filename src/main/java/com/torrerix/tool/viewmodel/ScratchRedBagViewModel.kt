package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.ScratchRedBagData
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** The scratch red bags and their state (viewed, collected), kept as JSON in MMKV. */
class ScratchRedBagViewModel : ViewModel() {

    fun getRedBags(context: Context): MutableList<ScratchRedBagData> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isBlank()) mutableListOf()
        else Gson().fromJson(json, object : TypeToken<MutableList<ScratchRedBagData>>() {}.type)
    }

    fun saveRedBags(context: Context, list: List<ScratchRedBagData>) {
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }
}
