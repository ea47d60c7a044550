/*
 * Keeps shop items and shop history in memory and loads and saves each as JSON through
 * MmkvManager, plus a stored counter that one call reads and raises. Each save writes its field as
 * it stands, so a save that runs before its load stores an empty list.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.RedPacketWorkShopData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class RedPacketWorkShopViewmodel : ViewModel() {
    var shopItems = mutableListOf<RedPacketWorkShopData>()
    var shopHistory = mutableListOf<RedPacketWorkShopData>()

    /**
     * Reads the stored Int with a default of 0, writes back that value plus one and returns it. A
     * missing value gives 1 and a stored 4 gives 5.
     */
    fun incrementShopCounter(context: Context): Int {
        val oldCount = MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 0)
        val newCount = oldCount + 1
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), newCount)
        return newCount
    }

    fun loadShopItems(context: Context) {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        // The field gets a new list, so lists taken from shopItems before this call are not the
        // ones saveShopItems writes.
        shopItems = if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<RedPacketWorkShopData>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveShopItems(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(shopItems))
    }

    fun loadShopHistory(context: Context) {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        shopHistory = if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<RedPacketWorkShopData>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveShopHistory(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(shopHistory))
    }

}
