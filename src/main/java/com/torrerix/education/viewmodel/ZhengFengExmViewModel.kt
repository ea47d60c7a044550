/*
 * Persists one list of exam questions per question type as a Gson JSON string in the store from
 * MmkvManager. saveQuestions serializes a list and loadQuestions parses it back, so both must
 * build the same key: the decoded prefix plus a suffix chosen by type. Types 0, 1 and 2 each pick
 * their own suffix, and every other value shares the fallback suffix.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ExamQuestion

import unnamed.CipherUtil2
import unnamed.MmkvManager

class ZhengFengExmViewModel : ViewModel() {
    /*********************************************************
     *  名称: loadQuestions
     *  描述: 加载题目数据
     *  返回: List<ExamQuestion>
     **********************************************************/
    fun loadQuestions(context: Context, type: Int): MutableList<ExamQuestion> {
        val keySuffix = when (type) {
            0 -> CipherUtil2.decode("")
            1 -> CipherUtil2.decode("")
            2 -> CipherUtil2.decode("")
            else -> CipherUtil2.decode("")
        }
        val kv = MmkvManager.getInstance(context)
        val preKey = "${CipherUtil2.decode("")}$keySuffix"
        // A missing key yields an empty string, so the blank check returns a new empty list
        // without calling Gson.
        val json = kv.getString(preKey, "") ?: ""
        return if (json.isNotBlank()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds ExamQuestion
            // objects instead of plain maps.
            Gson().fromJson(json, object : TypeToken<MutableList<ExamQuestion>>() {}.type)
        } else {
            // 空数据，不加载 json
            ArrayList()
        }
    }

    /*********************************************************
     *  名称: saveQuestions
     *  描述: 保存题目数据列表
     *  返回: None
     **********************************************************/
    fun saveQuestions(context: Context, type: Int, data: List<ExamQuestion>) {
        val keySuffix = when (type) {
            0 -> CipherUtil2.decode("")
            1 -> CipherUtil2.decode("")
            2 -> CipherUtil2.decode("")
            else -> CipherUtil2.decode("")
        }
        // Each save replaces the whole stored list for that type.
        val content = Gson().toJson(data)
        val kv = MmkvManager.getInstance(context)
        val preKey = "${CipherUtil2.decode("")}$keySuffix"
        kv.putString(preKey, content)
    }
}
