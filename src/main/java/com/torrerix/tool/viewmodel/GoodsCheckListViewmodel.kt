/*
 * Holds the goods checklist in memory and stores it in MmkvManager as a Gson JSON array. save
 * serializes items; load replaces items with the decoded list, or with an empty list when the
 * stored value is null or blank.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.GoodsChecklistData
import unnamed.CipherUtil
import unnamed.MmkvManager

class GoodsCheckListViewmodel: ViewModel() {
    var items: MutableList<GoodsChecklistData> = mutableListOf()

    fun save(context: Context) {
        val json = com.google.gson.Gson().toJson(items)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }

    fun load(context: Context) {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        val list: List<GoodsChecklistData> = if (json.isNullOrBlank()) {
            mutableListOf()
        } else {
            com.google.gson.Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<List<GoodsChecklistData>>() {}.type)
        }

        // toMutableList builds a fresh MutableList, so items stays editable whatever List
        // implementation Gson returned.
        items = list.toMutableList()

    }
}
