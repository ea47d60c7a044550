/*
 * Loads and saves the user's diet dish list as a single JSON string in MMKV. Loading returns a new
 * empty list when nothing usable is stored, so callers always get a mutable list.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.DietDishData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class PregnancyDietPlanViewModel : ViewModel() {

    // 从本地保存中获取用户设置的 dishList
    fun loadDietDishes(context: Context): MutableList<DietDishData> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheDataJsonStr = mmkv.getString(CipherUtil2.decrypt("r62sI"), "")

        val dietDishes: MutableList<DietDishData>
        // Both a missing value and a blank string take the empty-list branch.
        if (!cacheDataJsonStr.isNullOrBlank()) {
            // 有缓存数据
            dietDishes = Gson().fromJson(
                cacheDataJsonStr,
                object : TypeToken<MutableList<DietDishData?>?>() {}.type
            )
        } else {
            dietDishes = mutableListOf()
        }
        return dietDishes
    }

    fun saveDietDishes(
        context: Context,
        data: MutableList<DietDishData>
    ) {
        val json = Gson().toJson(data)
        val mmkv = MmkvManager.getInstance4(context)
        // Overwrites the entire stored list under the same key loadDietDishes reads, so partial
        // updates must pass the full list.
        mmkv.putString(CipherUtil2.decrypt("r62sI"), json)
    }

}
