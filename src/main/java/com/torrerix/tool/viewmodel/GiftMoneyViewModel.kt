/*
 * Saves the full list of GiftMoneyData as one Gson JSON string in MMKV and loads it back as a new
 * mutable list. Each save replaces the stored list as a whole.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.GiftMoneyData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class GiftMoneyViewModel : ViewModel() {
    fun saveGiftMoneyList(context: Context,giftMoneyList: MutableList<GiftMoneyData>){
        val jsonStr = Gson().toJson(giftMoneyList)
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),jsonStr)
    }

    fun loadGiftMoneyList(context: Context):MutableList<GiftMoneyData>{
        val mmkv = MmkvManager.getMmkv(context)
        val jsonStr = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        // A missing key or a blank value gives an empty ArrayList. Otherwise the TypeToken lets
        // Gson build GiftMoneyData elements.
        return if (jsonStr.isBlank()){
            ArrayList()
        } else {
            Gson().fromJson(jsonStr, object : TypeToken<MutableList<GiftMoneyData>>() {}.type)
        }
    }
}
