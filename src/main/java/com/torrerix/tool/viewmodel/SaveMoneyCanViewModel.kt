/*
 * Stores the savings-jar screen's data (password, name, red-bag count, wish list and task list) in
 * the MMKV store that MmkvManager returns for the given context. Each value has a getter and
 * setter that read or write one entry keyed by a CipherUtil2.decrypt result. Lists go through Gson
 * as JSON. Beyond the shared Gson instance the view model keeps no state, so every call hits
 * storage directly.
 */
package com.torrerix.tool.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.data.WishData

import unnamed.MmkvManager
import unnamed.CipherUtil2

//存钱罐 - ViewModel
class SaveMoneyCanViewModel : ViewModel() {

    private val gson = Gson()

    fun getPassword(context: Context): String {
        // Falls back to an empty string when nothing is stored or getString yields null.
        return MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""),"") ?: ""
    }

    fun setPassword(context: Context, newPassWord: String) {
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""),newPassWord)
    }

    fun getWishList(context: Context): MutableList<WishData> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""),"") ?: ""
        // A blank entry yields a new empty list instead of parsing, since Gson returns null for
        // empty input.
        return if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WishData objects rather than maps.
            Gson().fromJson(json, object : TypeToken<MutableList<WishData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun setWishList(context: Context, data: MutableList<WishData>){
        // Replaces the whole stored list, so callers read, change and write back the full list.
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""),gson.toJson(data))
    }

    fun getName(context: Context): String {
        return MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""),"") ?: ""
    }

    fun setName(context: Context, name: String) {
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""),name)
    }

    fun getRedBag(context: Context): Int {
        // Reads 0 when no value has been stored yet.
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""),0)
    }

    fun setRedBag(context: Context, redBag: Int) {
        MmkvManager.getMmkv(context).putInt(CipherUtil2.decrypt(""),redBag)
    }

    fun getSaveMoneyTasks(context: Context): MutableList<SaveMoneyTaskData>{
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<SaveMoneyTaskData>>() {}.type)
        } else {
            mutableListOf()
        }
    }
    fun setSaveMoneyTasks(context: Context, data: MutableList<SaveMoneyTaskData>){
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""),gson.toJson(data))
    }

}
