/*
 * Shows a two-column grid with one tile per distinct type from a JSON list, and opens a detail
 * screen with every entry of the tapped type. setDataListJson fills titleImgUrls and setDataJson
 * fills viewData. initView then builds the deduplicated grid from whatever titleImgUrls holds at
 * that moment, so the data list must be set before initView for tiles to appear. A tap reads both
 * fields again, so viewData must have been set by then.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.ShowRedBagTypeActivity
import com.torrerix.tool.adapter.ShowRedBagTypeAdapter
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewTemplateTypeBinding
import unnamed.CipherUtil2

class TemplateTypeView : JsonBaseView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context): this(context, null)

    private lateinit var viewData: BaseJsonViewData
    private val binding = ToolViewTemplateTypeBinding.inflate(LayoutInflater.from(context))
    private val adapter = ShowRedBagTypeAdapter()
    private var titleImgUrls = mutableListOf<TitleImgUrl>()
    /**
     * Grid contents: the first entry of each type, in the order the full list gives them.
     */
    private var uniqueImgUrls = mutableListOf<TitleImgUrl>()

    private fun setupList() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(context, 2)

        // Keep only the first entry of each type
        val typeSet = mutableSetOf<Any?>()
        // typeSet.add returns false for a type already seen, so types A, B, A yield the first A
        // and B only.
        val tempUrls = mutableListOf<TitleImgUrl>()
        for (url in titleImgUrls) {
            if (typeSet.add(url.type)) {
                tempUrls += url
            }
        }

        uniqueImgUrls = tempUrls.toMutableList()
        adapter.setList(uniqueImgUrls)
        // The lambda's adapter and view parameters shadow the field, and they are passed through
        // so the handler reads the clicked item from the adapter that raised the click.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
    }

    override fun onDataReset() {
    }

    override fun onViewReset() {
    }

    override fun initView() {
        addView(binding.root)
        setupList()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A null or blank string leaves the previously parsed list in place instead of clearing
        // it.
        if (!dataListJson.isNullOrBlank()) {
            titleImgUrls = Gson().fromJson(dataListJson, object : TypeToken<MutableList<TitleImgUrl>>() {}.type)
        }
    }

    override fun onDataBound() {
        return
    }

    private fun onItemClick(
        view: TemplateTypeView,
        adapter: BaseQuickAdapter<*, *>,
        itemView: View,
        position: Int
    ) {
        val type = (adapter.getItem(position) as TitleImgUrl).type
        // Filters the full list rather than the grid list, so the detail screen also gets the
        // same-type entries that deduplication hid.
        val list = view.titleImgUrls.filter { it.type == type }.toMutableList()
        view.context.startActivity(Intent(view.context, ShowRedBagTypeActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), view.viewData)
            // The matching entries travel as a JSON string, which the receiving activity has to
            // parse back into a list.
            putExtra(CipherUtil2.decrypt(""), Gson().toJson(list))
        })
    }
}
