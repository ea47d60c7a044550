/*
 * Filters a list of consult items from the intent by keyword and opens a chosen result in
 * ConsultContentActivity. initData reads the theme data, the full list and a starting keyword from
 * the extras, then runs the first search; later searches come from the search button. search
 * rebuilds filteredData from allData and hands it to ConsultAdapter. Item clicks index into
 * filteredData, so the adapter and filteredData must hold the same items in the same order.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultSearchBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class ConsultSearchActivity : BaseActivity<EducationActivityConsultSearchBinding>() {

    /**
     * The unfiltered source, set once from the intent; when the extra is missing it stays empty
     * and every search finds nothing.
     */
    private var allData: List<ConsultData> = listOf()
    /**
     * Reused across searches: it is cleared and refilled in place rather than replaced.
     */
    private var filteredData: MutableList<ConsultData> = mutableListOf()
    private val consultAdapter: ConsultAdapter = ConsultAdapter()
    /**
     * The default instance is kept when no theme extra arrives and is forwarded unchanged to the
     * detail screen.
     */
    private var searchViewData: ConsultSearchViewData = ConsultSearchViewData()

    override fun createBinding(): EducationActivityConsultSearchBinding {
        return EducationActivityConsultSearchBinding.inflate(LayoutInflater.from(this))
    }

    override fun initialize() {
        initView()
        initData()
    }

    private fun initData() {
        val imageLoader = ImageLoader2
            .with(applicationContext)

        imageLoader
            .load(CipherUtil2.decrypt(""))
            .into(binding.nullIcon)

        val searchViewDataJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (searchViewDataJson.isNotBlank()) {
            searchViewData = Gson().fromJson(searchViewDataJson, ConsultSearchViewData::class.java)
            // themeColor must be a string that Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException.
            binding.searchButton.setBackgroundColor(Color.parseColor(searchViewData.themeColor))
            ThemeApplier.applyTheme(searchViewData, binding.root)
        }

        val consultListJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (consultListJson.isNotBlank()) {
            allData = Gson().fromJson(consultListJson, object : TypeToken<List<ConsultData>>() {}.type)
        }

        val searchKeywords = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // A missing keyword extra gives "", so search shows the toast and the list stays empty.
        search(searchKeywords)
    }

    private fun initView() {
        binding.back.setOnClickListener(this::onBackClick)
        binding.backText.setOnClickListener(this::onCloseClick)
        binding.searchButton.setOnClickListener(this::onSearchClick)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = consultAdapter
        consultAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onSearchClick(view: View) {
        // Trimmed so that input made only of spaces counts as blank.
        val searchText = binding.searchInput.text.toString().trim()

        if (searchText.isBlank()) {
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1000L)
            return
        }

        search(searchText)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes filteredData, which holds because the adapter was last given this same
        // list.
        val consultData = filteredData[position]
        val consultDataJson = Gson().toJson(consultData)
        val consultSearchViewData = Gson().toJson(searchViewData)
        // An item with null or blank content opens no detail screen, and the JSON built above is
        // discarded.
        if (consultData.content.isNullOrBlank()) { return }

        val intent = Intent(this, ConsultContentActivity::class.java)
        // These extra keys must match the ones ConsultContentActivity reads in initData.
        intent.putExtra(CipherUtil2.decrypt(""), consultDataJson)
        intent.putExtra(CipherUtil2.decrypt(""), consultSearchViewData)
        startActivity(intent)
    }

    private fun search(searchText: String) {
        if (searchText.isBlank()) {
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1000L)
            return
        }

        filteredData.clear()
        // Case-sensitive substring match on content or title, and null fields never match.
        // Example: the keyword "exam" matches the title "exam tips" but not "Exam tips".
        allData.forEach { consult ->
            if (
                consult.content?.contains(searchText) == true ||
                consult.title?.contains(searchText) == true
            ) {
                filteredData.add(consult)
            }
        }

        // Both branches refresh the adapter; group is made visible only when nothing matched and
        // is hidden otherwise.
        if (filteredData.isEmpty()) {
            consultAdapter.setList(filteredData)
            binding.group.visibility = View.VISIBLE
        } else {
            consultAdapter.setList(filteredData)
            binding.group.visibility = View.GONE
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
