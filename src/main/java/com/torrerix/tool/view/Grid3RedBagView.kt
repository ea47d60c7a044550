/*
 * Shows a three-column grid of red-packet icons parsed from JSON and opens a detail screen for the
 * tapped icon. setDataListJson fills iconList and setDataJson fills viewData. setupViews attaches
 * the layout, maps iconList into the adapter once and installs the click handler. Both setters
 * should run before setupViews, because the adapter list is built only there. setDataJson must
 * also have run before any tap, because the click handler reads viewData.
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
import com.torrerix.tool.activity.OpenHappyDetailedActivity
import com.torrerix.tool.adapter.HorizontalRedPacketAdapterSmall
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.databinding.ToolViewGrid3RedBagBinding

import unnamed.StringDecoder

class Grid3RedBagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {


    private val binding: ToolViewGrid3RedBagBinding =
        ToolViewGrid3RedBagBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: BaseJsonViewData

    val adapter: HorizontalRedPacketAdapterSmall = HorizontalRedPacketAdapterSmall()

    private var iconList: List<IconUrlData> = ArrayList()

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string leaves the current list (empty at first) as it is, so Gson is never given
        // blank input.
        if (dataListJson.isNotBlank()) {
            iconList = Gson().fromJson(dataListJson, object : TypeToken<List<IconUrlData>>() {}.type)
        }
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setupViews() {
        addView(binding.root)
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter
        // Each icon becomes one RedPacketListData that holds only its url, so adapter position n
        // matches iconList[n].
        adapter.setList(iconList.map {
            RedPacketListData(it.url)
        }.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, OpenHappyDetailedActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), iconList[position].url)
            context.startActivity(intent)
        }
    }

    override fun onRelease() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }
}
