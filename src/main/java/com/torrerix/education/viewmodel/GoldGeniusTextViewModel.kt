/*
 * Loads and saves a list of GoldGeniusTextData as one JSON string in the MMKV store from
 * MmkvManager.getInstance4, under the key that CipherUtil2.decrypt returns.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldGeniusTextData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class GoldGeniusTextViewModel : ViewModel() {
    fun loadTexts(context: Context): MutableList<GoldGeniusTextData> {
        val json = MmkvManager.getInstance4(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""

        // A null or blank entry yields a new empty list; otherwise Gson builds the list.
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<GoldGeniusTextData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * listStr is stored as given, so it must be JSON that loadTexts can parse.
     */
    fun saveTexts(context: Context, listStr: String) {
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), listStr)
    }
}
