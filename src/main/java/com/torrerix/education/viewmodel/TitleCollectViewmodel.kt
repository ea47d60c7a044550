/*
 * Reads saved collected questions and consult entries from key-value storage as Gson JSON, and
 * turns the saved question map into type-and-label pairs for two groups of title types.
 * getCategoryCollectData and getDocumentCollectData each call loadCollectedQuestions and keep only
 * the keys found in their own label map, so a saved type missing from that map is dropped. Storage
 * is read again on every call, and the label maps are the only state kept.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType
import unnamed.CipherUtil2
import unnamed.MmkvManager

class TitleCollectViewmodel : ViewModel() {

    /**
     * The six quality and knowledge types mapped to decrypted display labels; a saved type shows
     * up in getCategoryCollectData only if it is a key here.
     */
    val categoryLabels = mutableMapOf<TitleType,String>(
        TitleType.QualityMiddle to CipherUtil2.decrypt(""),
        TitleType.QualityPrimary to CipherUtil2.decrypt(""),
        TitleType.QualityKindergarten to CipherUtil2.decrypt(""),
        TitleType.KnowledgePrimary to CipherUtil2.decrypt(""),
        TitleType.KnowledgeKindergarten to CipherUtil2.decrypt(""),
        TitleType.KnowledgeMiddle to CipherUtil2.decrypt(""),

    )

    val documentLabels = mutableMapOf<TitleType,String>(
        TitleType.TextDocuments to CipherUtil2.decrypt(""),
        TitleType.Presentations to CipherUtil2.decrypt(""),
        TitleType.SpreadSheet to CipherUtil2.decrypt(""),

    )

    fun getCategoryCollectData(context: Context):List<TitleCollectData>{
        val data = loadCollectedQuestions(context)
        val result = mutableListOf<TitleCollectData>()
        data.forEach {
            // The containsKey check makes the !! on the next line unable to fail, and the results
            // keep the iteration order of the loaded map.
            if (categoryLabels.containsKey(it.key)) {
                result.add(TitleCollectData(it.key, categoryLabels[it.key]!!))
            }
        }
        return result
    }

    fun getDocumentCollectData(context: Context):List<TitleCollectData>{
        val data = loadCollectedQuestions(context)
        val result = mutableListOf<TitleCollectData>()
        data.forEach {
            if (documentLabels.containsKey(it.key)) {
                result.add(TitleCollectData(it.key, documentLabels[it.key]!!))
            }
        }
        return result
    }

    /**
     * A missing or blank stored string gives an empty map, so both collect methods return empty
     * lists instead of parsing, while malformed JSON makes Gson throw.
     */
    fun loadCollectedQuestions(context: Context): Map<TitleType, List<ExamQuestion>> {
        val mmkvManager = MmkvManager.getInstance4(context)
        val json = mmkvManager.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<Map<TitleType, List<ExamQuestion>>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * Works like loadCollectedQuestions but reads a list of consult entries under its own
     * decrypted key, returning an empty list when nothing is stored.
     */
    fun loadConsultData(context: Context):List<ConsultData> {
        val mmkvManager = MmkvManager.getInstance4(context)
        val json = mmkvManager.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<List<ConsultData>>() {}.type)
        } else {
            mutableListOf()
        }
    }


}
