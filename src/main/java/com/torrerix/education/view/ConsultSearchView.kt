/*
 * Shows a search box above a horizontal tab strip and a swipeable pager of consult entries, with
 * one tab and one page per classify value. setDataJson and setDataListJson fill searchData and
 * consultList, and initView then wires the search button and builds tabs and pages from those
 * fields, so the setters must run before initView for the data to appear. Grouping runs on an IO
 * coroutine, and the adapters are attached afterwards on the main thread. Tapping search sends the
 * query, the full list and the view settings as JSON extras to ConsultSearchActivity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ConsultSearchActivity
import com.torrerix.education.adapter.ConsultTabAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationViewConsultSearchBinding
import com.torrerix.education.fragment.ConsultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class ConsultSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent; the init block then adds its root as a child of this view.
     */
    private val binding: EducationViewConsultSearchBinding =
        EducationViewConsultSearchBinding.inflate(LayoutInflater.from(context))

    private var consultList: List<ConsultData> = ArrayList()
    /**
     * mutableMapOf keeps insertion order, so tab i and page i are built from the same entry.
     */
    private val classifyMap: MutableMap<String, MutableList<ConsultData>> = mutableMapOf()
    private val tabAdapter = ConsultTabAdapter()

    /**
     * These defaults stay in use when setDataJson receives blank input.
     */
    private var searchData = ConsultSearchViewData()

    init {
        addView(binding.root)
    }

    private fun bindListeners() {
        binding.searchBt.setOnClickListener { onSearchClick(it) }
    }

    private fun onSearchClick(view: View) {
        val searchText = binding.searchEt.text.toString()
        // The trimmed text is both checked and sent, so "  math " is sent as "math", while "   "
        // shows the toast instead.
        val search = searchText.trim()
        if (search.isBlank()) {
            ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
        } else {
            val intent = Intent(context, ConsultSearchActivity::class.java)
            // The whole list is sent, not narrowed by the query.
            val jsonData = Gson().toJson(consultList)
            val dataJson = Gson().toJson(searchData)
            intent.putExtra(CipherUtil2.decrypt(""), search)
            intent.putExtra(CipherUtil2.decrypt(""), jsonData)
            intent.putExtra(CipherUtil2.decrypt(""), dataJson)
            context.startActivity(intent)
        }
    }

    private fun initDataInternal() {
        // With an empty list, no tabs or pages are built, but the theme colour below is still
        // applied.
        if (consultList.isNotEmpty()){
            lifecycleScope.launch(Dispatchers.IO) {
                val fragmentList: MutableList<ConsultFragment> = mutableListOf()
                val tabList: MutableList<String> = mutableListOf()
                // Group entries by classify; each group becomes one tab and one page
                consultList.forEach {
                    var  list = classifyMap[it.classify]
                    if (list == null) {
                        list = mutableListOf()
                    }
                    list.add(it)
                    classifyMap[it.classify] = list
                }

                // For example, classifies A, B, A in that order give tabs [A, B], and A's page
                // holds two entries.
                classifyMap.forEach {
                    val consultList = it.value
                    val fragment = ConsultFragment(consultList, searchData)
                    fragmentList.add(fragment)
                    tabList.add(it.key)
                }

                // Views and adapters are only touched back on the main thread.
                withContext(Dispatchers.Main) {
                    binding.recycler.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.recycler.adapter = tabAdapter
                    tabAdapter.setList(tabList)
                    // A tab click only moves the pager; the page callback below then updates the
                    // highlighted tab, so taps and swipes share one selection path.
                    tabAdapter.setOnItemClickListener { adapter, view, position ->
                        binding.viewpager.setCurrentItem(position, true)
                    }

                    // Each position returns the prebuilt fragment at that index instead of
                    // creating a new one.
                    binding.viewpager.adapter = object : FragmentStateAdapter(hostActivity()) {
                        override fun createFragment(position: Int): Fragment =
                            fragmentList[position]

                        override fun getItemCount(): Int = fragmentList.size
                    }
                    binding.viewpager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            tabAdapter.setSelectedPosition(position)
                            binding.recycler.scrollToPosition(position)
                        }
                    })
                }
            }
        }

        // The theme colour string goes through Color.parseColor, for example "#FF0000", and sets
        // both the button and the selected tab colour.
        binding.searchBt.setBackgroundColor(Color.parseColor(searchData.themeColor))
        tabAdapter.setSelectedColor(Color.parseColor(searchData.themeColor))
    }

    override fun initView() {
        bindListeners()
        initDataInternal()
    }

    /**
     * Blank input keeps the previous settings.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            searchData = Gson().fromJson(dataJson, ConsultSearchViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // The TypeToken carries the generic List<ConsultData> type, so Gson builds ConsultData
            // elements rather than plain maps.
            consultList = Gson().fromJson(dataListJson, object : TypeToken<List<ConsultData>>() {}.type)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * These lifecycle hooks have no work in this view.
     */
    override fun onShow() {}
    override fun onHide() {}
    override fun onDestroy() {}
}
