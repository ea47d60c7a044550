package com.torrerix.tool.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.tool.data.WeddingCardTemplateCategory
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.db.wedding.WeddingCardRepository
import com.relax.game.utils.net.GameNetSdk
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.StringDecoder
import unnamed.UrlRouter
import unnamed.WeddingCardTemplateDao

/**
 * Seeds the default templates, loads the initial data, observes templates
 * by type and stars a template.
 */
class WeddingCardTemplateViewModel : ViewModel() {

    private val gson = Gson()
    private lateinit var mutableItems: LiveData<List<WeddingCardTemplateItem>>
    private lateinit var categories: LiveData<List<WeddingCardTemplateCategory>>
    private lateinit var repository: WeddingCardRepository
    private lateinit var preferences: MMKV
    lateinit var selectedType: MutableLiveData<String>
        private set
    private lateinit var settingsStore: WeddingCardTemplateDao
    private lateinit var currentTemplates: LiveData<List<WeddingCardTemplateItem>>
    private lateinit var defaultTemplatesA: MutableList<WeddingCardTemplateItem>
    private lateinit var defaultTemplatesB: MutableList<WeddingCardTemplateItem>
    private lateinit var defaultTemplatesC: MutableList<WeddingCardTemplateItem>
    private lateinit var defaultTemplatesD: MutableList<WeddingCardTemplateItem>
    private lateinit var defaultTemplatesE: MutableList<WeddingCardTemplateItem>
    private lateinit var defaultTemplatesF: MutableList<WeddingCardTemplateItem>
    private lateinit var selectedItem: MutableLiveData<WeddingCardTemplateItem>
    lateinit var currentItem: LiveData<WeddingCardTemplateItem>
        private set
    lateinit var starredTemplates: LiveData<List<WeddingCardTemplateItem>>
        private set

    val templateItems get() = mutableItems

    private suspend fun initDefaultTemplate() {
        val templates = mutableListOf<WeddingCardTemplateItem>()
        templates.addAll(defaultTemplatesA)
        templates.addAll(defaultTemplatesB)
        templates.addAll(defaultTemplatesC)
        templates.addAll(defaultTemplatesD)
        templates.addAll(defaultTemplatesE)
        templates.addAll(defaultTemplatesF)
        withContext(Dispatchers.Main) {
            repository.insertAll(templates)
            preferences.putBoolean(StringDecoder.decrypt(""), true)
        }
    }

    @SuppressLint("LongLogTag")
    private fun initData() {
        viewModelScope.launch {
            if (repository.getAllItems().isEmpty()) {
                val params = JSONObject().apply {
                    put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    put(StringDecoder.decrypt(""), 1)
                    put(StringDecoder.decrypt(""), Int.MAX_VALUE)
                }
                GameNetSdk.Companion.request(
                    UrlRouter.getTitle() + StringDecoder.decrypt(""),
                    params,
                    InitDataCallback(this@WeddingCardTemplateViewModel)
                )
            }
        }
    }

    fun observeTemplatesByType(
        type: String,
        owner: LifecycleOwner,
        observer: Observer<List<WeddingCardTemplateItem>>
    ) {
        viewModelScope.launch {
            items.removeObservers(owner)
            currentTemplates = repository.getItemsByType(type)
            items.observe(owner, observer)
        }
    }

    fun starTemplate(item: WeddingCardTemplateItem, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            repository.star(item)
            onComplete()
        }
    }
}
