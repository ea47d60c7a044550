/*
 * Shows greeting template images in a four-column grid and, when one is tapped, opens
 * CustomizeGreetingTemplateActivity. setDataListJson turns the template list into a URL list for
 * the adapter, and setDataJson keeps the parsed view data. initView sets up the grid and a click
 * handler that sends the tapped position, the URL list and the view data to the activity as
 * extras. The view JSON and the lifecycle hooks do nothing.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.CustomizeGreetingTemplateActivity
import com.torrerix.tool.adapter.CustomizeGreetingTemplateAdapter
import com.torrerix.tool.data.CustomizeGreetingTemplateData
import com.torrerix.tool.databinding.ToolViewCustomizeGreetingTemplateBinding
import unnamed.CipherUtil2

class CustomizeGreetingTemplateView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * The binding is inflated without a parent and attached to this view in init.
     */
    val binding = ToolViewCustomizeGreetingTemplateBinding.inflate(LayoutInflater.from(context))
    val adapter = CustomizeGreetingTemplateAdapter()
    private var urls = mutableListOf<String>()
    var data = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the earlier data.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isBlank()) return
        val templates = Gson().fromJson<List<CustomizeGreetingTemplateData>>(
            dataListJson,
            object : TypeToken<List<CustomizeGreetingTemplateData>>() {}.type
        )
        // Null URLs become empty strings, so adapter positions stay aligned with the template
        // list.
        urls = templates.map { it.url ?: "" }.toMutableList()
        adapter.setNewData(urls)
    }

    override fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        // urls and data are read when the click happens, so later JSON updates reach the activity.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, CustomizeGreetingTemplateActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(urls))
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }
    }

    override fun onRefresh() {

    }

    override fun onPrepare() {

    }

    override fun onRelease() {

    }

}
