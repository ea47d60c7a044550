/*
 * Loads and saves the list of CreateHappyDIYData as Gson JSON under one MMKV key obtained from
 * CipherUtil2.decrypt. A blank stored value yields an empty list, and saveDiyItems overwrites the
 * stored list with the given one in full.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.CreateHappyDIYData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class CreateHappyViewModel : ViewModel() {
    fun loadDiyItems(context: Context): List<CreateHappyDIYData> {
        val kvUtil = MmkvManager.getInstance(context)
        val json = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<List<CreateHappyDIYData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveDiyItems(context: Context, list: List<CreateHappyDIYData>) {
        val kvUtil = MmkvManager.getInstance(context)
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }
}
