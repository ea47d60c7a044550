/*
 * Stores a whole list of one element class as a single Gson JSON string in MMKV under the tag key,
 * which loadList reads back and saveList replaces in full.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.MmkvManager

/**
 * 适用于轻量对象数据存储，如果保存的是文件数据，非此选者。
 * MMKV 不建议保存太大的文件数据，如果有大内容的文件，建议存文件路径。
 */
open class BaseKVViewModel<T>(val tag: String, val context: Context, private val clazz: Class<T>): ViewModel() {
    fun loadList(): List<T> {
        val json = MmkvManager.getInstance(context).getString(tag, "") ?: ""
        return if (json.isNotBlank()) {
            // The class passed to the constructor supplies the element type that erasure removes
            // from T.
            val type = TypeToken.getParameterized(List::class.java, clazz).type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveList(data: List<T>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(tag, json)
    }
}
