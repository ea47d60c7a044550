/*
 * Keeps happiness items and plan item views in memory, and stores only the items in MmkvManager as
 * Gson JSON. load fills items from the stored JSON, or assigns three default entries when the
 * stored value is null or blank. save writes the current items back, so changes made in memory are
 * lost unless save is called.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.view.HappinessPlanItemView
import unnamed.CipherUtil
import unnamed.MmkvManager

class HappinessViewmodel : ViewModel() {
    var items: MutableList<HappinessItemData> = mutableListOf()
    /**
     * Held in memory only; neither load nor save reads or writes these views.
     */
    var planItemViews: MutableList<HappinessPlanItemView> = mutableListOf()

    fun load(context: Context) {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        if (!json.isNullOrBlank()) {
            val list: MutableList<HappinessItemData> = com.google.gson.Gson().fromJson<MutableList<HappinessItemData>>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<MutableList<HappinessItemData>>() {}.type
            )
            // Clears and refills the existing list instead of reassigning it, so code already
            // holding a reference to items sees the loaded entries.
            items.clear()
            items.addAll(list)
        } else {
            // Each of the three defaults takes its text from CipherUtil.decrypt and false as its
            // second argument; this path assigns a new list object to items.
            items = mutableListOf(
                HappinessItemData(CipherUtil.decrypt(""), false),
                HappinessItemData(CipherUtil.decrypt(""), false),
                HappinessItemData(CipherUtil.decrypt(""), false)
            )
        }
    }

    fun save(context: Context) {
        val json = com.google.gson.Gson().toJson(items)
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            json
        )
    }
}
