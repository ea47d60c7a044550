/*
 * Shows TitleImgUrl image entries in a two-column grid under four tab buttons, each tab paired
 * with an underline view, in one of three modes read from the launching intent. onViewInflate must
 * run first. It collects the tab and underline views and reads the view data, the mode and two
 * JSON lists, then calls initView, initData and bindListeners in that order, because each relies
 * on fields set before it. Modes 0 and 1 show a title and a mix of group images and random picks,
 * while mode 2 shows a type box that filters the list. Tapping a grid item opens
 * HappyCloseRedBagActivity with the view data, that item and the full list as JSON.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.ShowRedBagTypeAdapter
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityCloseShowBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseShowActivity : BaseActivity<ToolActivityCloseShowBinding>() {

    /**
     * Set in onViewInflate; its themeColor goes through Color.parseColor in initData and on tab
     * clicks, so it must be set before either runs.
     */
    private lateinit var viewData: BaseJsonViewData

    /**
     * Defaults to 0 when the extra is absent; a value other than 0, 1 or 2 matches no branch, so
     * tabs then only change their highlight.
     */
    private var mode: Int = 0

    /**
     * Full list from the intent; it stays empty when the extra is missing or blank, and then every
     * type filter yields nothing.
     */
    private var titleImgUrls: List<TitleImgUrl> = mutableListOf()
    /**
     * Index-aligned with maskViews: the tab at index i uses the underline at index i, and a
     * visible underline marks the active tab.
     */
    private var textViews: MutableList<TextView> = mutableListOf()
    private var maskViews: MutableList<View> = mutableListOf()
    /**
     * Labels for modes 0 and 2; zip stops at the shorter list, so with three labels the fourth tab
     * keeps whatever text the layout gives it.
     */
    private var defaultTexts: MutableList<String> = mutableListOf(
        CipherUtil2.decrypt("mxzWsBzaWqpe2j/rjwL2tw\u003d\u003d"),
        CipherUtil2.decrypt("MoKnHrpc9FLcdhAEgu8CNA\u003d\u003d"),
        CipherUtil2.decrypt("6FV3KQgvkeAqS2KPh0g5Rw\u003d\u003d")
    )
    private var modeOneTexts: MutableList<String> = mutableListOf(
        CipherUtil2.decrypt("3Pg1mgvxb5KAmiKhk2MKYw\u003d\u003d"),
        CipherUtil2.decrypt("/fjpDpOdJ0jmD76KJv39Pg\u003d\u003d"),
        CipherUtil2.decrypt("1wFBLyQtwmR2Hb2yeMoDwg\u003d\u003d"),
        CipherUtil2.decrypt("0B7ieHS3cXkwnaTZJf1fKw\u003d\u003d")
    )
    /**
     * The one adapter shared by every mode; each branch swaps its data through setList.
     */
    private var adapter = ShowRedBagTypeAdapter()

    /**
     * Mode 0 takes entries 0 to 3 of this list and mode 1 entries 4 to 7.
     */
    private var groupImgUrls: List<TitleImgUrl> = mutableListOf()

    private var selectedImgUrls: MutableList<TitleImgUrl> = mutableListOf()

    override fun inflateBinding(): ToolActivityCloseShowBinding {
        return ToolActivityCloseShowBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        textViews = mutableListOf(
            binding.choice1Button,
            binding.choice2Button,
            binding.choice3Button,
            binding.choice4Button
        )
        maskViews = mutableListOf(
            binding.separator1,
            binding.separator2,
            binding.separator3,
            binding.separator4
        )

        // The cast needs the extra to be present and to be a BaseJsonViewData.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("GCU51woVNZT2kQutrL2DgA\u003d\u003d")) as BaseJsonViewData
        mode = intent.getIntExtra(CipherUtil2.decrypt("wFW5ESK5LKH2LsMhzEiayg\u003d\u003d"), 0)
        val titleImgUrlsJson =
            intent.getStringExtra(CipherUtil2.decrypt("kVhK7U3s8Dsbzy5eAzqz/g\u003d\u003d")) ?: ""
        val groupImgUrlsJson =
            intent.getStringExtra(CipherUtil2.decrypt("N/aYEqSM/LG5VzebkCTKwg\u003d\u003d")) ?: ""
        // The blank check skips parsing, so both lists keep their empty defaults when the extras
        // are missing or blank.
        if (titleImgUrlsJson.isNotBlank()) {
            titleImgUrls = Gson().fromJson(titleImgUrlsJson, object : TypeToken<List<TitleImgUrl>>() {}.type)
        }
        Log.d(CipherUtil2.decrypt("nZnKFo6Eqp7e77p4NCWHXw\u003d\u003d"), CipherUtil2.decrypt("oKpgBvJJFNMbOdhNvzIRaw\u003d\u003d") + titleImgUrls)
        if (groupImgUrlsJson.isNotBlank()) {
            groupImgUrls = Gson().fromJson(groupImgUrlsJson, object : TypeToken<List<TitleImgUrl>>() {}.type)
        }
        initView()
        initData()
        bindListeners()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // Drops every typed character that does not match the allowed pattern
        binding.editText.filters = arrayOf(object : InputFilter {
            private val charFilter = Regex(CipherUtil2.decrypt("FlaqNpPJ6D8zFipbEj5EBg\u003d\u003d"))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Returning null tells the EditText to keep the source unchanged.
                if (source == null) {
                    return null
                }
                val stringBuilder = StringBuilder()
                for (i in start until end) {
                    val char = source[i]
                    if (charFilter.matches(char.toString())) {
                        stringBuilder.append(char)
                    }
                }
                // Only a shorter result replaces the input: if the pattern rejects '1', typing
                // "a1b" builds "ab", whose length 2 differs from 3, so "ab" is inserted.
                if (stringBuilder.length != end - start) {
                    return stringBuilder.toString()
                }
                return null
            }
        })
        when (mode) {
            0 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = CipherUtil2.decrypt("nXzwm4tXBb0U5aksthRwJw\u003d\u003d")
                textViews.zip(defaultTexts).forEach {
                    it.first.text = it.second
                }
                fillRandomImgs()
            }

            1 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = CipherUtil2.decrypt("Wl11rFl6Jg+t6hew2BxS4g\u003d\u003d")
                textViews.zip(modeOneTexts).forEach {
                    it.first.text = it.second
                }
                fillRandomImgs()
            }

            2 -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.editText.visibility = View.VISIBLE
                textViews.zip(defaultTexts).forEach {
                    it.first.text = it.second
                }
                val oldType =
                    intent.getStringExtra(CipherUtil2.decrypt("oxOaNh8ntbv8pTRtpWdvSw\u003d\u003d")) ?: ""
                binding.editText.setText(oldType)
                // Mode 2 starts with entries whose type equals the passed old type exactly.
                selectedImgUrls = titleImgUrls.filter {
                    it.type == oldType
                }.toMutableList()
                adapter.setList(selectedImgUrls)
                // INVISIBLE hides the empty image but keeps its space in the layout.
                binding.emptyImage.visibility =
                    if (selectedImgUrls.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    // Starts from four group images and tops up to eight, while any are left, with random ones whose url is not yet taken
    private fun fillRandomImgs() {
        // subList needs at least 4 group entries in mode 0 and 8 in mode 1; any other mode starts
        // from an empty list.
        selectedImgUrls = mutableListOf<TitleImgUrl>().apply {
            when (mode) {
                0 -> {
                    addAll(groupImgUrls.subList(0, 4).toMutableList())
                }

                1 -> {
                    addAll(groupImgUrls.subList(4, 8).toMutableList())
                }
            }
        }
        // Urls already taken, so that no url appears twice in the grid.
        val groupImgUrlStrings = selectedImgUrls.map { it.url }.toMutableList()
        while (true) {
            // Stops at eight entries or once every url in titleImgUrls is taken; for example, with
            // 4 group images and only 3 new urls available it ends at 7, and with an empty
            // titleImgUrls it returns at once.
            if (selectedImgUrls.size == 8 || titleImgUrls.all { groupImgUrlStrings.contains(it.url) }) {
                adapter.setList(selectedImgUrls)
                return
            } else {
                // A random pick whose url is already taken is discarded and the loop simply draws
                // again.
                val i = titleImgUrls.indices.random()
                if (!groupImgUrlStrings.contains(titleImgUrls[i].url)) {
                    selectedImgUrls.add(titleImgUrls[i])
                    groupImgUrlStrings.add(titleImgUrls[i].url)
                }
            }
        }
    }

    private fun initData() {
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("xr9txLXehvIN+KcGb1lC6IgC/aEWPEovZPAdlW6zPvk\u003d"))
            .into(binding.emptyImage)
        // Only the first tab gets the theme text color at start, but every underline gets the
        // theme background.
        binding.choice1Button.setTextColor(Color.parseColor(viewData.themeColor))
        maskViews.forEach {
            it.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("wjnDIeb/3USQXwKs3Mek6bG/KjJ0pVGVsXv2K3MEx1Q\u003d"))
            .into(binding.actionButton)
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        for ((index, textView) in textViews.withIndex()) {
            textView.setOnClickListener {
                // Tapping the active tab, whose underline is already visible, does nothing.
                if (maskViews[index].visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                resetTabs()
                textView.setTextColor(Color.parseColor(viewData.themeColor))
                maskViews[index].visibility = View.VISIBLE
                when (mode) {
                    0, 1 -> {
                        // The first tab rebuilds the group-plus-random mix; the others show up to
                        // eight random entries with no group preference. The local list there
                        // shadows the field, which stays unchanged.
                        if (index == 0) {
                            fillRandomImgs()
                        } else {
                            val selectedImgUrls = titleImgUrls.shuffled().take(8).toMutableList()
                            adapter.setList(selectedImgUrls)
                        }
                    }
                    2 -> {
                        // Uses the trimmed box text with an exact type match; the first tab keeps
                        // list order, and the others shuffle the same matches.
                        val type = binding.editText.text.toString().trim()
                        selectedImgUrls.clear()
                        if (index == 0) {
                            selectedImgUrls =
                                titleImgUrls.filter { it.type == type }.toMutableList()
                        } else {
                            selectedImgUrls =
                                titleImgUrls.filter { it.type == type }.shuffled().toMutableList()
                        }
                        adapter.setList(selectedImgUrls)
                        binding.emptyImage.visibility =
                            if (selectedImgUrls.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
        // The lambda's adapter parameter shadows the field; the tapped item and the whole list are
        // sent as JSON strings.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TitleImgUrl
            val intent = Intent(this, HappyCloseRedBagActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt("GCU51woVNZT2kQutrL2DgA\u003d\u003d"), viewData)
            intent.putExtra(CipherUtil2.decrypt("4kQKwYHuRQ3snbePmMk6Xg\u003d\u003d"), Gson().toJson(item))
            intent.putExtra(CipherUtil2.decrypt("Y6lAOd5l2OM6edFws6A/Pg\u003d\u003d"), Gson().toJson(titleImgUrls))
            startActivity(intent)
        }
        binding.actionButton.setOnClickListener {
            val type = binding.editText.text.toString().trim()
            // Matches by substring, unlike the tabs' exact match, so empty text matches every
            // entry because contains("") is true.
            val adapterData = titleImgUrls.filter {
                it.type.contains(type)
            }.toMutableList()
            adapter.setList(adapterData)
            binding.emptyImage.visibility =
                if (adapterData.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun resetTabs() {
        textViews.forEach {
            // Puts every tab back to one fixed color and hides every underline, so the caller only
            // has to highlight the new tab.
            it.setTextColor(Color.parseColor(CipherUtil2.decrypt("Kp49yirpKjFx8HXb81FDkQ\u003d\u003d")))
        }
        maskViews.forEach {
            it.visibility = View.INVISIBLE
        }
    }

}
