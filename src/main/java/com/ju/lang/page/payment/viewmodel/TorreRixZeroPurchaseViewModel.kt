/*
 * Saves zero-purchase product lists and a count in MMKV under decrypted keys, and uses Gson to
 * turn the lists into JSON and back. getSavedProducts returns an empty list when nothing is
 * stored, while getProducts falls back to copies of TorreRixZeroPurchaseData.productList.
 * saveCurrentList and saveRandomList write the shared lists held in TorreRixZeroPurchaseData.
 */
package com.ju.lang.page.payment.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class TorreRixZeroPurchaseViewModel : ViewModel() {
    fun getSavedProducts(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val jsonStr = MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "")
        return if (jsonStr.isNullOrEmpty()) mutableListOf()
        else Gson().fromJson(jsonStr, object : TypeToken<MutableList<TorreRixZeroPurchaseProductData>>() {}.type)
    }

    fun saveCount(context: Context, count: Int) {
        MmkvManager.getInstance4(context).putInt(CipherUtil2.decrypt(""), count)
    }

    fun getSavedCount(context: Context): Int {
        // Returns 0 when no count has been saved.
        return MmkvManager.getInstance4(context).getInt(CipherUtil2.decrypt(""), 0)
    }

    fun getProducts(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val jsonStr = MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "")
        return if (jsonStr.isNullOrEmpty()) {
            // Copies each item, so changes to the returned list do not touch the shared defaults.
            TorreRixZeroPurchaseData.productList.map { it.copy() }.toMutableList()
        } else {
            Gson().fromJson(jsonStr, object : TypeToken<MutableList<TorreRixZeroPurchaseProductData>>() {}.type)
        }
    }

    fun saveCurrentList(context: Context) {
        // Saves whatever currentList holds at call time, so later changes to it are not stored
        // until this is called again.
        val jsonStr = Gson().toJson(TorreRixZeroPurchaseData.currentList)
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(""), jsonStr)
    }

    fun saveRandomList(context: Context) {
        val jsonStr = Gson().toJson(TorreRixZeroPurchaseData.randomList)
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(""), jsonStr)
    }
}
