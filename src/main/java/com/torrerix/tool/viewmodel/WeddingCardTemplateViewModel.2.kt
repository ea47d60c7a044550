package com.torrerix.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.torrerix.tool.db.wedding.WeddingCardRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.CipherUtil2

class WeddingCardTemplateViewModel : ViewModel() {
    private lateinit var preferences: MMKV
    private val gson = Gson()

    private lateinit var repository: WeddingCardRepository
    lateinit var categories: LiveData<List<WeddingCardTemplateCategory>>
        private set

    private val _selectedType = MutableLiveData<String?>()
    private val _mutableItems = MutableLiveData<WeddingCardTemplateItem>()
    lateinit var items: LiveData<List<WeddingCardTemplateItem>>
        private set

    fun loadTemplate(id: Long) {
        viewModelScope.launch {
            // 找不到时使用默认模板
            val template = repository.getById(id) ?: WeddingCardTemplateItem(
                title = "",
                content = gson.toJson(
                    WeddingCardTemplate(
                        baseTemplate = CipherUtil2.decode(""),
                        elements = listOf(
                            WeddingTextElement(
                                type = TextType.TEXT,
                                position = TextPosition(y = 100),
                                style = TextStyle(
                                    fontSize = 28,
                                    fontFamily = CipherUtil2.decode(""),
                                    bold = true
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
                                    bold = false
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
                                    bold = false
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
                                    bold = false
                                ),
                                alignment = TextAlignment.LEFT,
                                content = CipherUtil2.decode("")
                            )
                        )
                    )
                ),
                author = ""
            )

            _mutableItems.value = template
        }
    }
}
