/*
 * Shows diet-helper entries grouped by type, with a horizontal tab strip of distinct types above a
 * two-column grid of entries for the selected type. setDataJson and setDataListJson must run
 * before initView, because setupAdapters passes jsonData to both adapters and builds the tabs from
 * dataList. Tapping a tab filters the full dataList again into the grid and moves the selection.
 * dataList stays the unfiltered source, and the grid only ever holds a filtered copy.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.FuKangDietHelperAdapter
import com.torrerix.tool.adapter.FuKangLiveTypeAdapter
import com.torrerix.tool.data.FuKangDietHelperData
import com.torrerix.tool.databinding.ToolViewFuKangDietHelperBinding

class FuKangDietHelperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs){
    private lateinit var liveTypeAdapter: FuKangLiveTypeAdapter
    private lateinit var dietAdapter: FuKangDietHelperAdapter
    /**
     * Reading this before setDataJson has run throws, so setDataJson has to come before initView.
     */
    private lateinit var jsonData: BaseJsonViewData
    private val binding = ToolViewFuKangDietHelperBinding.inflate(LayoutInflater.from(context))
    /**
     * Full unfiltered list; the initial grid and every tab click both filter it by type.
     */
    private var dataList: List<FuKangDietHelperData> = ArrayList()

    private fun setupAdapters() {
        liveTypeAdapter = FuKangLiveTypeAdapter(jsonData)
        binding.typeRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.typeRecycler.adapter = liveTypeAdapter

        dietAdapter = FuKangDietHelperAdapter(jsonData)
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = dietAdapter
        // One tab per distinct type, the first one selected initially
        val types = dataList.distinctBy { it.type }.map { it.type }
        liveTypeAdapter.setList(types)
        liveTypeAdapter.setSelectedPosition(0)
        dietAdapter.setList(dataList.filter { it.type == types[0] })


    }

    private fun setupListeners() {
        // The tapped tab's value is a type, and it is matched by equality against each entry's
        // type to rebuild the grid.
        liveTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
           dietAdapter.setList(dataList.filter { it.type == item })
            liveTypeAdapter.setSelectedPosition(position)

        }

        dietAdapter.setOnItemClickListener { _, _, position ->
         val item = dietAdapter.data[position] as FuKangDietHelperData
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        jsonData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input leaves dataList unchanged, so without earlier JSON the tabs are built from
        // an empty list.
        if (dataListJson.isNotBlank()) {
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<FuKangDietHelperData>>() {}.type)
        }

    }

    override fun onViewReset() {

    }

    override fun onDataCleared() {

    }

    override fun onDataReady() {

    }


    override fun initView() {
        // The root is attached here rather than in init, so nothing shows before initView; the
        // adapters are created before setupListeners attaches handlers to them.
        addView(binding.root)
        setupAdapters()
        setupListeners()
    }




}
