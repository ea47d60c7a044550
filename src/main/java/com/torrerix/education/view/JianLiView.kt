/*
 * Shows a two-column grid of items parsed from a JSON list and opens JianLiActivity for the tapped
 * item. setDataJson fills viewData and setDataListJson fills dataList, and initView wires the
 * adapter and the tap handler. The tap handler reads both fields when the tap happens, so viewData
 * has to be set before any item is tapped. The adapter gets the list object held when initView
 * runs, so the list has to be parsed first for the grid to show it.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.JianLiActivity
import com.torrerix.education.adapter.JianLiImgAdapter
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationViewJianLiBinding
import unnamed.StringDecoder

class JianLiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = EducationViewJianLiBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: JianLiViewData
    private var dataList: MutableList<JianLiModelData> = ArrayList()

    override fun initView() {
        addView(binding.root)
        val adapter = JianLiImgAdapter()
        // Two columns, so item positions 0 and 1 share the first row, 2 and 3 the second, and so
        // on.
        binding.recycler.layoutManager = GridLayoutManager(context,2)
        binding.recycler.adapter = adapter
        // The position from the adapter indexes dataList directly, so the adapter and dataList
        // must hold the same items in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, JianLiActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),viewData)
            intent.putExtra(StringDecoder.decode(""),dataList[position])
            intent.putExtra(StringDecoder.decode(""),position)
            context.startActivity(intent)
        }
        adapter.setList(dataList)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson,JianLiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the current list instead of asking Gson to parse it.
        if (dataListJson.isNotBlank()){
            dataList = Gson().fromJson(dataListJson,object : TypeToken<MutableList<JianLiModelData>>() {}.type)
        }
    }

    override fun refreshData() {

    }

    override fun saveData() {

    }

    override fun onRecycle() {

    }
}
