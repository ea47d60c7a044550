/*
 * Shows a search screen with a horizontal row of past search terms and a vertical board of
 * image-title entries, and opens HappyCloseShowActivity either for a tapped board entry or for
 * typed text. onViewInflate reads the view data and a JSON list of TitleImgUrl from the launching
 * intent, then builds the lists, applies the theme colour and images, and wires the click
 * listeners. The search history is one mutable list shared by the listeners and the lifecycle
 * methods: onResume reloads it through the view model without duplicates, and onPause saves it
 * back.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyCloseBoardAdapter
import com.torrerix.tool.adapter.HappyCloseHistoryAdapter
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityHappyCloseBaordBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.HappyCloseViewModel
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.ToastHelper2

class HappyCloseBoardActivity : BaseActivity<ToolActivityHappyCloseBaordBinding>() {

    private lateinit var viewData: BaseJsonViewData

    private val viewModel = HappyCloseViewModel()

    /**
     * Replaced in onViewInflate by the list parsed from the intent; this full list, not the
     * one-per-type board, is what gets forwarded as JSON to the show screen.
     */
    private var titleImgUrls: List<TitleImgUrl> = ArrayList()

    /**
     * Newest term first, since searches are inserted at index 0; the field is reassigned in
     * onResume, and the listeners read the field each time rather than holding an older list.
     */
    private var searchHistory: MutableList<String> = mutableListOf()

    private val historyAdapter = HappyCloseHistoryAdapter()

    private val boardAdapter = HappyCloseBoardAdapter()

    /**
     * 初始化数据
     */
    private fun initData() {
        // The same theme colour string sets both the text colour and the container stroke.
        binding.text1.setTextColor(Color.parseColor(viewData.themeColor))
        binding.container.setStrokeColor(Color.parseColor(viewData.themeColor))
        ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.icon)
        ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.icon1)
        ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.btn)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }.also {
            binding.hisRecycler.layoutManager = it
        }
        binding.hisRecycler.adapter = historyAdapter
        binding.boardRecycler.layoutManager = LinearLayoutManager(this)
        binding.boardRecycler.adapter = boardAdapter
        // Shows one random entry per type: shuffling first means distinctBy keeps a random member
        // of each type, e.g. A1, A2, B1 with types A, A, B become two rows, one of A1 or A2 plus
        // B1.
        boardAdapter.setNewData(
            titleImgUrls.shuffled()
                .distinctBy {
                    it.type
                }
                .toMutableList()
        )
        binding.edit.filters = arrayOf(
            object : InputFilter {
                // Each typed character is checked on its own against this pattern.
                private val charRegex: Regex = Regex(StringDecoder.decode(""))

                // 过滤掉不匹配 charRegex 的字符，未过滤任何字符时返回 null 保留原输入
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int,
                ): CharSequence? {
                    if (source == null) return null
                    return buildString {
                        for (index in start until end) {
                            val char = source[index]
                            if (charRegex.matches(char.toString())) {
                                append(char)
                            }
                        }
                    }.takeIf { it.length != end - start }
                }
            })
    }

    /**
     * 初始化点击事件监听
     */
    private fun initListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.icon.setOnClickListener {
            DeleteDialog(
                this,
                viewData.themeColor,
                title = StringDecoder.decode(""),
            ) {
                // The list is cleared in place and handed to the adapter again, so the next
                // onPause saves the empty history.
                searchHistory.clear()
                historyAdapter.setNewData(searchHistory)
            }.show()
        }
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.del) {
                DeleteDialog(
                    this,
                    viewData.themeColor,
                    title = StringDecoder.decode(""),
                ) {
                    // position matches the index in searchHistory because the adapter was given
                    // that same list.
                    searchHistory.removeAt(position)
                    historyAdapter.setNewData(searchHistory)
                }.show()
            }
        }
        boardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.getItem(position) as TitleImgUrl)
            startActivity(
                Intent(
                    this,
                    HappyCloseShowActivity::class.java
                ).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), Gson().toJson(titleImgUrls))
                    // Both launch paths send viewData, the full list and this constant 2; a board
                    // tap adds the item's type, a search adds the typed text.
                    putExtra(StringDecoder.decode(""), 2)
                    putExtra(StringDecoder.decode(""), item.type)
                }
            )
        }
        binding.btn.setOnClickListener {
            val searchText = binding.edit.text.toString().trim()
            if (searchText.isBlank()) {
                ToastHelper2.showToast(this, StringDecoder.decode(""), 600)
                return@setOnClickListener
            }
            // Duplicates are allowed here; the new term appears in the row only after onPause
            // saves and onResume reloads on return from the show screen.
            searchHistory.add(0, searchText)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + searchHistory)
            startActivity(
                Intent(
                    this,
                    HappyCloseShowActivity::class.java
                ).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), Gson().toJson(titleImgUrls))
                    putExtra(StringDecoder.decode(""), 2)
                    putExtra(StringDecoder.decode(""), searchText)
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveStringList(this, searchHistory)
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + searchHistory)
    }

    override fun onResume() {
        super.onResume()
        // distinct keeps the first occurrence, so a repeated term stays at its newest position,
        // e.g. [b, a, b] becomes [b, a].
        searchHistory = viewModel.loadHistoryStrings(this).distinct().toMutableList()
        historyAdapter.setNewData(
            searchHistory
        )
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + searchHistory)
    }

    override fun onViewInflate() {
        // The launching intent must carry a BaseJsonViewData extra under this key, or the cast
        // fails.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        val titleImgUrlJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // The anonymous TypeToken subclass keeps the generic list type for Gson to parse into.
        titleImgUrls = Gson().fromJson(titleImgUrlJson, object: TypeToken<MutableList<TitleImgUrl>>(){}.type)
        // viewData and titleImgUrls are set above before any of these run, as initView, initData
        // and initListeners all read them.
        initView()
        initData()
        initListeners()
    }

    override fun inflateBinding(): ToolActivityHappyCloseBaordBinding {
        return ToolActivityHappyCloseBaordBinding.inflate(layoutInflater)
    }
}
