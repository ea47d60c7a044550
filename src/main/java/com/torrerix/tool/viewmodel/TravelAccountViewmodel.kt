/*
 * Holds three travel-account lists in memory and persists each one to MMKV as a Gson JSON string.
 * Each list has a save/load pair: save serializes the whole current list under its key, and load
 * parses the stored string and swaps in a new list object. The compute and item lists start with
 * built-in defaults that survive an empty store, while the account list starts empty.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.data.TravelAccountItemData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class TravelAccountViewmodel : ViewModel() {
    /**
     * Sixteen default entries, each built from two decrypted strings. They are used until
     * loadComputeList finds stored JSON, which then replaces all of them rather than merging with
     * them.
     */
    var computeList = mutableListOf<TravelAccountComputeData>(
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
    )

    /**
     * Parses the stored string into a fresh list when it holds any non-whitespace text. A stored
     * "[]" is not blank, so it produces an empty list and the defaults are lost. A blank or
     * missing value keeps whatever computeList already holds.
     */
    fun loadComputeList(context: Context) {
        val listStr = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        computeList = if (listStr.isNotBlank()) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
            // TravelAccountComputeData objects instead of generic maps.
            val type = object : TypeToken<MutableList<TravelAccountComputeData>>() {}.type
            gson.fromJson(listStr, type)
        } else {
            computeList
        }
    }

    /**
     * Starts empty and is filled only by loadAccountList or by callers adding to it.
     */
    var accountList = mutableListOf<TravelAccountData>()

    /**
     * Eight default items whose float field starts at 0.0f; loadItemList keeps them when nothing
     * is stored.
     */
    var itemList = mutableListOf<TravelAccountItemData>(
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
        TravelAccountItemData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 0.0f),
    )



    /**
     * Writes the entire list, defaults included, so a later loadComputeList returns this stored
     * copy instead of the built-in defaults.
     */
    fun saveComputeList(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(computeList))
    }



    fun saveAccountList(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(accountList))
    }

    /**
     * Unlike the other two loads, a blank store resets accountList to a new empty list, which
     * discards anything already held in memory.
     */
    fun loadAccountList(context: Context) {
        val listStr = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        // Assignment replaces the list reference, so code still holding the previous list object
        // will not see the loaded data.
        accountList = if (listStr.isNotBlank()) {
            val gson = Gson()
            val type = object : TypeToken<MutableList<TravelAccountData>>() {}.type
            gson.fromJson(listStr, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Follows the same pattern as loadComputeList: stored JSON replaces the eight defaults
     * wholesale, and blank input leaves itemList unchanged.
     */
    fun loadItemList(context: Context) {
        val listStr = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        itemList = if (listStr.isNotBlank()) {
            val gson = Gson()
            val type = object : TypeToken<MutableList<TravelAccountItemData>>() {}.type
            gson.fromJson(listStr, type)
        } else {
            itemList
        }
    }



    /**
     * Serializes the current itemList, including any unchanged defaults, under the item key.
     */
    fun saveItemList(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(itemList))
    }
}
