/*
 * Shows a two-column grid of red packet images grouped by a list of types. setDataJson and
 * setDataListJson parse the JSON inputs, then initView attaches the inflated layout and wires both
 * lists. Picking a type refilters the grid from imgUrls. Picking an image starts
 * BlessingRedBagActivity with the view data, the chosen type and URL, and the whole list
 * serialized to JSON.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.BlessingRedBagActivity
import com.torrerix.tool.adapter.HorizontalRedPacketAdapterSmall
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewBlessingRedBagBinding

import unnamed.CipherUtil2

/**
 * 祝福红包视图
 */
class BlessingRedBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(
    context, attrs
) {

    private val binding = ToolViewBlessingRedBagBinding.inflate(LayoutInflater.from(context))
    /**
     * Must be set by setDataJson before initView, because setupViewsInternal reads it when it
     * builds the type adapter.
     */
    private lateinit var viewData: BaseJsonViewData
    private var imgUrls : List<TitleImgUrl> = ArrayList()
    private lateinit var typeAdapter: RedBagTypeTextAdapter
    private val redPacketAdapter = HorizontalRedPacketAdapterSmall()

    private fun setupViewsInternal() {

        val typeAdapter_ = RedBagTypeTextAdapter(viewData)
        typeAdapter = typeAdapter_
        binding.typeRecycler.adapter = typeAdapter_
        binding.typeRecycler.layoutManager = LinearLayoutManager(context)

        // distinct keeps first-seen order, so entries typed A, B, A give the types A, B; the grid
        // and both click handlers index into this same list.
        val credTypes = imgUrls.map { it.type }.distinct().toMutableList()

        typeAdapter_.setList(credTypes)

        // Both click listeners capture this; type clicks update it so that a packet click knows
        // which type is showing.
        var typeIndex = 0
        typeAdapter_.setSelectedPosition(typeIndex)

        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = redPacketAdapter

        // 默认显示第一个类型的红包
        val iDataList = imgUrls.filter { it.type == credTypes.firstOrNull() }
            .map { RedPacketListData(it.url) }

        // With no entries credTypes is empty, firstOrNull gives null, no entry matches, and the
        // grid starts empty.
        redPacketAdapter.setList(iDataList)


        typeAdapter_.setOnItemClickListener { _, _, position ->
            typeIndex = position
            typeAdapter_.setSelectedPosition(position)

            val iDataList = imgUrls.filter { it.type == credTypes[position] }
                .map { RedPacketListData(it.url) }

            redPacketAdapter.setList(iDataList)
        }

        redPacketAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RedPacketListData
            // Rebuilds the pair from the current type and the tapped URL instead of reading the
            // original entry.
            val title_img = TitleImgUrl(credTypes[typeIndex], item.redPacketUrl)

            val intent = Intent(context, BlessingRedBagActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), Gson().toJson(title_img))
            intent.putExtra(CipherUtil2.decode(""), Gson().toJson(imgUrls))
            context.startActivity(intent)
        }
    }

    override fun initView() {
        addView(binding.root)
        setupViewsInternal()
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the earlier list, so imgUrls stays empty if nothing was ever
        // parsed.
        if(dataListJson.isNotBlank()) {
            // Only used when initView runs, so this call must come first for the lists to show
            // data.
            imgUrls = Gson().fromJson(dataListJson, object: TypeToken<List<TitleImgUrl>>(){}.type)
        }
    }

    override fun onShow() {}
    override fun onHide() {}
    override fun onRelease() {}

}
