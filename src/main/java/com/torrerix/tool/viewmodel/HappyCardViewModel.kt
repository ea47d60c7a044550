/*
 * Stores three kinds of happy card data in MmkvManager as Gson JSON: a card list, one
 * HappyCardViewData object and a list of ImgUrl entries. Each load method reads a string by key
 * and decodes it, falling back to an empty list or a default HappyCardViewData when the stored
 * value is null or blank. Each save method encodes its argument and writes it. The ViewModel keeps
 * no state of its own, so callers hold the loaded data and pass it back to the matching save
 * method.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.CardData
import com.torrerix.tool.data.HappyCardViewData
import com.torrerix.tool.data.ImgUrl
import unnamed.CipherUtil
import unnamed.MmkvManager

class HappyCardViewModel : ViewModel() {
    fun loadCards(context: Context): List<CardData> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        // A null or blank value returns a new empty ArrayList without calling Gson.
        val list: List<CardData> = if (json.isNullOrBlank()) {
            ArrayList<CardData>()
        } else {
            com.google.gson.Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<List<CardData>>() {}.type)
        }
        return list
    }

    fun saveViewData(context: Context, viewData: HappyCardViewData) {
        val json = com.google.gson.Gson().toJson(viewData)
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            json
        )
    }


    /**
     * Returns the decoded object, or a fresh default HappyCardViewData when nothing non-blank is
     * stored.
     */
    fun loadViewData(context: Context): HappyCardViewData {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (!json.isNullOrBlank()) {
            val data: HappyCardViewData = com.google.gson.Gson().fromJson<HappyCardViewData>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<HappyCardViewData>() {}.type
            )
            data
        } else {
            HappyCardViewData()
        }
    }

    /**
     * Same fallback rule as loadCards: null or blank storage yields an empty list.
     */
    fun loadImgUrls(context: Context): List<ImgUrl> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (!json.isNullOrBlank()) {
            val data: List<ImgUrl> = com.google.gson.Gson().fromJson<List<ImgUrl>>(
                json,
                object :
                    com.google.gson.reflect.TypeToken<List<ImgUrl>>() {}.type
            )
            data
        } else {
            mutableListOf()
        }
    }

    /**
     * Overwrites the whole stored card list with data; nothing is merged with what was stored
     * before.
     */
    fun saveCards(context: Context, data: List<CardData>) {
        val json = com.google.gson.Gson().toJson(data)
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            json
        )
    }

    /**
     * Replaces the stored ImgUrl list as a whole with data.
     */
    fun saveImgUrls(context: Context, data: List<ImgUrl>) {
        val json = com.google.gson.Gson().toJson(data)
        MmkvManager.getInstance(context).putString(
            CipherUtil.decrypt(""),
            json
        )
    }


}
