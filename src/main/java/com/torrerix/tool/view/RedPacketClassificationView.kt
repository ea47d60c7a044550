/*
 * Shows a three-column grid of red-packet icons and opens RedPacketRemainActivity for the tapped
 * one. initView fills the adapter from RedPacketData.icon. Each entry's first value is an id that
 * selects a cover from RedPacketData.redPacketCover and is passed along with the position and the
 * latest JSON data.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.adapter.RedPacketClassificationAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.databinding.ToolViewRedPacketClassificationBinding

class RedPacketClassificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    val binding = ToolViewRedPacketClassificationBinding.inflate(LayoutInflater.from(context))
    val adapter = RedPacketClassificationAdapter()

    /**
     * Holds the last non-blank payload from setDataJson. The click handler reads it at tap time,
     * so data set after initView still reaches the activity.
     */
    var data = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun onViewAttached() {}

    override fun onViewDetached() {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    private fun initRecyclerView() {
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter
        adapter.setList(RedPacketData.icon)
        // The handler indexes RedPacketData.icon by adapter position, so the adapter must keep
        // that list in the same order. For example, the fourth cell gives position 3, and that
        // entry's id selects the cover.
        adapter.setOnItemClickListener { adapter, view, position ->
            val id = RedPacketData.icon[position].first
            RedPacketRemainActivity.launch(context, RedPackActivityType.IV_LIST, RedPacketData.redPacketCover[id], position, null, data, id)
        }
    }

    override fun onReset() {}
}
