/*
 * Stores mood diary entries, a single pregnant-woman info object and a list of URL strings in
 * MMKV, each as JSON under its own decrypted key. Each load method returns a default when the
 * stored string is missing or blank. Each save method overwrites the whole value for its key.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.MoodDiaryData
import com.torrerix.tool.data.PregnantWomenInfoData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class PregnantRecordViewModel : ViewModel() {

    /**
     * This shared Gson instance serves every call except loadPregnantWomenInfo, which builds its
     * own.
     */
    private val gson = Gson()

    fun loadMoodDiaries(context: Context): MutableList<MoodDiaryData> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("ckQwk"), "")

        return if (!cacheJsonStr.isNullOrBlank()) {
            // The TypeToken lets Gson build MoodDiaryData elements in a mutable list.
            gson.fromJson(cacheJsonStr, object : TypeToken<MutableList<MoodDiaryData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveMoodDiaries(context: Context, diaries: List<MoodDiaryData>) {
        MmkvManager.getInstance3().putString(CipherUtil2.decrypt("ckQwk"), gson.toJson(diaries))
    }

    fun loadPregnantWomenInfo(context: Context): PregnantWomenInfoData {
        val mmkv = MmkvManager.getInstance3()
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("Zvll9"), "")

        return if (!cacheJsonStr.isNullOrBlank()) {
            Gson().fromJson(cacheJsonStr, PregnantWomenInfoData::class.java)
        } else {
            // When nothing is stored, this returns an object from the no-argument constructor.
            PregnantWomenInfoData()
        }
    }

    fun savePregnantWomenInfo(context: Context, data: PregnantWomenInfoData) {
        MmkvManager.getInstance3().putString(CipherUtil2.decrypt("Zvll9"), gson.toJson(data))
    }

    /**
     * The url argument is used only when nothing is stored; the result is then a one-element list
     * holding it, and a stored list is returned without it.
     */
    fun loadUrls(context: Context, url: String): MutableList<String> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("mu7dAUXHjFGbtQ=="), "")

        return if (!cacheJsonStr.isNullOrBlank()) {
            gson.fromJson(cacheJsonStr, object : TypeToken<MutableList<String>>() {}.type)
        } else {
            mutableListOf(url)
        }
    }

    fun saveUrls(context: Context, data: List<String>) {
        // Replaces the whole URL list under the key loadUrls reads.
        MmkvManager.getInstance3().putString(CipherUtil2.decrypt("mu7dAUXHjFGbtQ=="), gson.toJson(data))
    }
}
