/*
 * Keeps two in-memory lists of account-book data and moves them to and from MMKV as Gson JSON,
 * each under a key obtained from CipherUtil2.decrypt. The load methods replace the list fields
 * wholesale, and the save methods write the current field contents back. Callers therefore edit
 * newBooks or bookItems between a load and a save.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksNewData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class AccountBookNewViewmodel : ViewModel() {

    var newBooks: MutableList<AccountBooksNewData> = mutableListOf()
    var bookItems: MutableList<AccountBooksItemData> = mutableListOf()

    fun loadNewBooks(context: Context) {
        val mmkv = MmkvManager.getInstance(context)
        val raw = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        newBooks = if (raw.isNotBlank()) Gson().fromJson(raw, object : TypeToken<List<AccountBooksNewData>>() {}.type) else mutableListOf()
    }

    fun loadBookItems(context: Context) {
        // Loading items also reloads newBooks first, so both fields reflect storage after this
        // call.
        loadNewBooks(context)
        val mmkv = MmkvManager.getInstance(context)
        val raw = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        bookItems = if (raw.isNotBlank()) Gson().fromJson(raw, object : TypeToken<List<AccountBooksItemData>>() {}.type) else mutableListOf()
    }

    fun saveBookItems(context: Context) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), Gson().toJson(bookItems))
    }

    fun saveNewBooks(context: Context) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(CipherUtil2.decrypt(""), Gson().toJson(newBooks))
    }
}
