/*
 * Shows a searchable list of word categories configured through JSON. setDataJson is expected to
 * run before initView, because initView reads data.title, data.dataCode and data.themeColor;
 * otherwise the defaults of HappinessWordsViewData are used. The request goes through
 * JsonToolViewModel, whose LiveData hands the category list to onDataLoaded, which stores it in
 * itemList and draws one HappinessWordsItemView per category. Typing in the search box replaces
 * those cards with a flat list of matching words, and clearing it redraws the cards from itemList.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.HappinessWordsData
import com.torrerix.tool.data.HappinessWordsViewData
import com.torrerix.tool.databinding.ToolViewHappinessWordsBinding
import com.torrerix.tool.viewmodel.JsonToolViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader

class HappinessWordsView : JsonBaseView {

    val binding: ToolViewHappinessWordsBinding
    /**
     * Replaced as a whole by setDataJson; the default instance is used until then.
     */
    var data = HappinessWordsViewData()
    /**
     * Latest categories from the request; both the card rendering and the search read from it, and
     * it stays empty until data arrives.
     */
    private var itemList = listOf<HappinessWordsData>()
    private var filteredWords = mutableListOf<String>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = ToolViewHappinessWordsBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, HappinessWordsViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        // The listener is attached before the request starts, so text typed before data arrives
        // filters an empty itemList and shows the empty-state image.
        bindSearchListener()
        initContent()
    }

    override fun initData() {
    }

    override fun onViewResume() {
    }

    override fun onViewDestroy() {
    }

    private fun initContent() {
        ImageLoader.with(context.applicationContext)
            .load(
                CipherUtil.decrypt(
                    ""
                )
            )
            .into(binding.nullIv)
        getHttpData()
        binding.title.setText(data.title)
    }

    private fun getHttpData() {
        JsonToolViewModel().apply {
            // This view is passed as the LifecycleOwner, so delivery follows its lifecycle; each
            // emission replaces itemList and redraws the cards.
            getHappinessWordsLiveData().observe(this@HappinessWordsView) { onDataLoaded(it) }
            // Falls back to a CipherUtil.decrypt result when dataCode is null, and registers the
            // same LiveData that is observed above as the target.
            requestSplitData(data.dataCode ?: CipherUtil.decrypt(""), 1, 100, HappinessWordsData::class.java, getHappinessWordsLiveData())
        }
    }

    private fun onDataLoaded(dataList: List<HappinessWordsData>) {
        itemList = dataList
        renderItems()
    }

    private fun renderItems() {
        // Clearing first keeps repeated calls, such as when the search box is emptied, from
        // stacking duplicate cards.
        binding.layout.removeAllViews()
        binding.nullIv.visibility = GONE
        binding.layout.setBackgroundColor(
            Color.parseColor(
                CipherUtil.decrypt(
                    ""
                )
            )
        )
        itemList.forEach { item ->
            val view = HappinessWordsItemView(context)
            // A null themeColor falls back to a decrypted default; the same color tints every
            // card.
            val color: String = data.themeColor ?: CipherUtil.decrypt(
                ""
            )
            view.bindData(item, color)
            binding.layout.addView(view)
        }
    }

    private fun bindSearchListener() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank also covers whitespace-only text, so typing only spaces restores the full
                // card list instead of searching.
                if (s.isNullOrBlank()) {
                    renderItems()
                } else {
                    filterWords(s.toString())
                }
            }
        })
    }

    // Shows every word of all categories that contains the search text
    private fun filterWords(text: String) {
        filteredWords.clear()
        binding.nullIv.visibility = GONE
        binding.layout.setBackgroundResource(R.drawable.tool_round10_ffff_ffbcd5_1)
        val list = mutableListOf<String>()
        // Flattens the words of every category in order, so a word listed in two categories
        // appears twice in the results.
        itemList.forEach { list.addAll(it.words) }
        // contains is case-sensitive, so searching "Joy" does not match "joyful".
        val sortedWords = list.filter { it.contains(text) }
        filteredWords = sortedWords.toMutableList()
        binding.layout.removeAllViews()
        filteredWords.forEach {
            val view = HappinessTextView(context)
            view.setContent(it).setTextColor(data.themeColor ?: CipherUtil.decrypt(
                ""
            ))
            binding.layout.addView(view)
        }
        // With no match, the container gets a plain background color and the empty-state image
        // appears; otherwise it keeps the rounded drawable set above.
        if (filteredWords.isEmpty()) {
            binding.layout.setBackgroundColor(Color.parseColor(
                CipherUtil.decrypt(
                    ""
                )
            ))
            binding.nullIv.visibility = VISIBLE
        }
    }
}
