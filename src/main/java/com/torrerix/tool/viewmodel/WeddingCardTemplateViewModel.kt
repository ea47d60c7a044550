/*
 * Builds the data layer for the wedding card template screens and serves its data as LiveData.
 * Construction wires the DAO, repository and MMKV store, and exposes hot items, categories and
 * starred templates. It then checks whether the repository is empty and, if so, sends a network
 * request whose callback holds this view model. Per-type lists are served by swapping the items
 * LiveData and moving a given observer onto the new one. Seeding merges six default lists into one
 * insert and then sets an MMKV flag.
 */
package com.torrerix.tool.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.tool.data.TextAlignment
import com.torrerix.tool.data.TextPosition
import com.torrerix.tool.data.TextStyle
import com.torrerix.tool.data.TextType
import com.torrerix.tool.data.WeddingCardTemplate
import com.torrerix.tool.data.WeddingCardTemplateCategory
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingTextElement
import com.torrerix.tool.db.wedding.WeddingCardDatabase
import com.torrerix.tool.db.wedding.WeddingCardRepository
import com.torrerix.tool.view.WeddingCardView
import com.relax.game.utils.net.GameNetSdk
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.StringDecoder
import unnamed.UrlRouter
import unnamed.WeddingCardTemplateDao

/**
 * Seeds the default templates, loads the initial data, observes templates
 * by type and stars a template.
 */
class WeddingCardTemplateViewModel(context: Context) : ViewModel() {

    /**
     * loadTemplate uses this shared serializer to turn the fallback WeddingCardTemplate into the
     * templateJson string.
     */
    internal val gson = Gson()
    /**
     * This is filled from the repository's hot-items flow in init and read back through
     * templateItems.
     */
    private lateinit var mutableItems: LiveData<List<WeddingCardTemplateItem>>
    lateinit var categories: LiveData<List<WeddingCardTemplateCategory>>
        private set
    internal lateinit var repository: WeddingCardRepository
    internal lateinit var preferences: MMKV
    lateinit var selectedType: MutableLiveData<String>
        private set
    private lateinit var settingsStore: WeddingCardTemplateDao
    /**
     * It starts as an empty list, and observeTemplatesByType replaces it on each call. A reference
     * taken earlier keeps pointing at the previous type's LiveData.
     */
    lateinit var items: LiveData<List<WeddingCardTemplateItem>>
        private set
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

    private val _selectedType = MutableLiveData<String?>()
    /**
     * This receives the item chosen by loadTemplate, which is either the stored row or the
     * built-in fallback.
     */
    private val _mutableItems = MutableLiveData<WeddingCardTemplateItem>()

    val templateItems get() = mutableItems

    init {
        // The DAO must exist before the repository on the next line, because the repository wraps
        // it.
        settingsStore = WeddingCardDatabase.getDatabase(context).getWeddingCardDao()
        repository = WeddingCardRepository(settingsStore)
        preferences = MMKV.defaultMMKV()
        // the default templates are not in the tree: the lists start empty
        defaultTemplatesA = mutableListOf(); defaultTemplatesB = mutableListOf(); defaultTemplatesC = mutableListOf()
        defaultTemplatesD = mutableListOf(); defaultTemplatesE = mutableListOf(); defaultTemplatesF = mutableListOf()
        // The flows become LiveData here, so they are collected only while some observer is
        // active.
        mutableItems = repository.getHotItems().asLiveData()
        categories = repository.getCategories(WeddingCardView.tabTitles).asLiveData()
        starredTemplates = repository.getAllLiveData()
        items = MutableLiveData(emptyList())
        // This runs last because it reads the repository set up above.
        initData()
    }

    /**
     * The six default lists are merged in order, A to F, so the repository gets a single insertAll
     * call. The MMKV flag is written only after insertAll returns, so an exception from the insert
     * leaves the flag unset.
     */
    internal suspend fun runInitDefaultTemplate() {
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
            // The request is sent only when the repository holds no items. Once any template is
            // stored, later instances skip the network call.
            if (repository.getAllItems().isEmpty()) {
                val params = JSONObject().apply {
                    put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    put(StringDecoder.decrypt(""), 1)
                    put(StringDecoder.decrypt(""), Int.MAX_VALUE)
                }
                // The callback holds a reference to this view model, so the response handling can
                // use its internal members such as repository, preferences and
                // runInitDefaultTemplate.
                GameNetSdk.Companion.request(
                    UrlRouter.getTitle() + StringDecoder.decrypt(""),
                    params,
                    WeddingCardTemplateInitCallback(this@WeddingCardTemplateViewModel)
                )
            }
        }
    }

    /**
     * This switches the observed list to the templates of the given type for one lifecycle owner.
     */
    fun observeTemplatesByType(
        type: String,
        owner: LifecycleOwner,
        observer: Observer<List<WeddingCardTemplateItem>>
    ) {
        viewModelScope.launch {
            // The owner's observers must be removed from the old LiveData first. Otherwise the
            // previous type's list would keep reaching the same owner alongside the new one.
            items.removeObservers(owner)
            items = repository.getItemsByType(type)
            items.observe(owner, observer)
        }
    }

    /**
     * onComplete runs in the same coroutine right after starItem returns. The lambda passed to
     * starItem itself does nothing.
     */
    fun starTemplate(item: WeddingCardTemplateItem, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            starItem(item) {}
            onComplete()
        }
    }

    fun loadTemplate(id: Long) {
        viewModelScope.launch {
            // 找不到时使用默认模板
            val template = repository.getById(id) ?: WeddingCardTemplateItem(
                fullcontent = "",
                templateJson = gson.toJson(
                    WeddingCardTemplate(
                        backgroundImageUrl = CipherUtil2.decode(""),
                        textElements = listOf(
                            WeddingTextElement(
                                type = TextType.TEXT,
                                position = TextPosition(y = 100),
                                style = TextStyle(
                                    fontSize = 28,
                                    fontFamily = CipherUtil2.decode(""),
                                    isBold = true
                                ),
                                alignment = TextAlignment.CENTER,
                                content = CipherUtil2.decode("")
                            ),
                            WeddingTextElement(
                                type = TextType.DATE,
                                position = TextPosition(y = 300),
                                style = TextStyle(
                                    fontSize = 16,
                                    fontFamily = CipherUtil2.decode(""),
                                    isBold = false
                                ),
                                alignment = TextAlignment.CENTER,
                                content = CipherUtil2.decode("")
                            ),
                            WeddingTextElement(
                                type = TextType.TEXT,
                                position = TextPosition(y = 400),
                                style = TextStyle(
                                    fontSize = 16,
                                    fontFamily = CipherUtil2.decode(""),
                                    isBold = false
                                ),
                                alignment = TextAlignment.CENTER,
                                content = CipherUtil2.decode("")
                            ),
                            WeddingTextElement(
                                type = TextType.TEXT,
                                position = TextPosition(20, 550),
                                style = TextStyle(
                                    fontSize = 14,
                                    fontFamily = CipherUtil2.decode(""),
                                    isBold = false
                                ),
                                alignment = TextAlignment.LEFT,
                                content = CipherUtil2.decode("")
                            )
                        )
                    )
                ),
                photoPath = ""
            )

            // Setting value directly, not through postValue, works here because viewModelScope
            // runs this coroutine on the main thread.
            _mutableItems.value = template
        }
    }
}
