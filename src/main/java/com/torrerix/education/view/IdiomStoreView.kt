/*
 * Shows a themed, clickable list of idioms with a search box, fed by JSON strings passed in
 * through the JsonBaseView callbacks. setDataJson fills the shared config object, and
 * setDataListJson parses the idiom list and filters it. onViewReady then wires the click handlers
 * and applies the theme color and list, so the JSON setters must run before it for their data to
 * reach the screen. Both click paths turn the current list or idiom, plus the config, back into
 * JSON and pass them as Intent extras to a search or detail activity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomDetailActivity
import com.torrerix.education.activity.IdiomSearchActivity
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationViewIdiomStoreBinding

import unnamed.CipherUtil2

class IdiomStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent and attached as a child in init, so the layout's root params are
     * not applied from a parent.
     */
    val binding = EducationViewIdiomStoreBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays a default ACommonData when no non-blank data JSON arrives, and its themeColor is still
     * parsed in updateUI.
     */
    var data = ACommonData()
    private var dataList: MutableList<IdiomStoreData> = ArrayList()

    private val adapter = IdiomStoreAdapter()

    init {
        addView(binding.root)
    }

    override fun onViewReady() {
        initViews()
        updateUI()
    }

    override fun onRecycled() {
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }

    /**
     * Blank input is ignored, so any earlier config stays in place.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ACommonData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<IdiomStoreData>>() {}.type)
            // Filtering here keeps adapter positions aligned with dataList, which the item click
            // handler relies on when it indexes the list.
            filterCompleteIdioms()
        }
    }

    // Keeps only four-character idioms whose explanation, source and example are all present.
    private fun filterCompleteIdioms() {
        // For example, a five-character name is dropped even when its explanation, source and
        // example are all set.
        dataList = dataList.filter {
            !it.name.isNullOrBlank()
                    && it.name.length == 4
                    && !it.explain.isNullOrBlank()
                    && !it.name.isNullOrBlank()
                    && !it.from.isNullOrBlank()
                    && !it.example.isNullOrBlank()
        }.toMutableList()
    }

    private fun initViews() {
        binding.idiomSearch.setOnClickListener {
            val intent = Intent(context, IdiomSearchActivity::class.java)
            // Sends the trimmed query text, the whole filtered list and the config, each as a
            // string extra.
            intent.putExtra(CipherUtil2.decrypt(""), binding.idiomEt.text.trim().toString())
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(dataList))
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }

        binding.idiomRecycler.layoutManager = LinearLayoutManager(context)
        binding.idiomRecycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val idiom = dataList[position]
            val idiomJson = Gson().toJson(idiom)
            val cfgJson = Gson().toJson(data)
            val intent = Intent(context, IdiomDetailActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), idiomJson)
            intent.putExtra(CipherUtil2.decrypt(""), cfgJson)
            context.startActivity(intent)
        }
    }

    private fun updateUI() {
        // themeColor must be a format Color.parseColor accepts, such as "#3366FF", or this call
        // throws IllegalArgumentException.
        binding.idiomSearch.setBackgroundColor(Color.parseColor(data.themeColor))

        // An empty list skips setNewData, so the adapter keeps whatever items it already had.
        if (dataList.isNotEmpty()) {
            adapter.setNewData(dataList)
        }
    }
}
