/*
 * Hosts two horizontal lists of red packet covers inside a JsonBaseView and launches
 * RedPacketRemainActivity in a mode chosen by which element was tapped. initView wires the lists
 * and click handlers, then fills the first list with up to 20 shuffled covers and the second with
 * ids loaded by the view model. onResume reloads only the second list, so the first keeps its
 * shuffle for as long as the view lives. Every launch passes the current data, which setDataJson
 * replaces from JSON, so launches made after that call carry the parsed values.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.adapter.RedPacketTemplateAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.databinding.ToolViewRedPacketTemplateBinding
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel

import unnamed.CipherUtil
import unnamed.ImageLoader

class RedPacketTemplateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    val binding = ToolViewRedPacketTemplateBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * Sent with every launch, and stays a default BaseJsonViewData until setDataJson receives
     * non-blank JSON.
     */
    var data = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    private val templateAdapter: RedPacketTemplateAdapter = RedPacketTemplateAdapter()

    private val remainAdapter: RedPacketTemplateAdapter = RedPacketTemplateAdapter()

    /**
     * Holds remainCovers and remainIds, and the click handlers read these fields at tap time, so
     * each tap sends whatever list the last load stored.
     */
    private val viewModel = RedPacketRemainViewmodel()

    private fun initRecyclerViews() {
        binding.recyclerview.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerview.adapter = templateAdapter
        binding.recyclerviewSecond.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewSecond.adapter = remainAdapter
        // The tapped position i is passed as the start index together with viewModel.remainCovers,
        // which is the same list templateAdapter shows.
        templateAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.DOWNLOAD,
                viewModel.remainCovers,
                i, null, data = data
            )
        }
        remainAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.DOWNLOAD,
                viewModel.remainIds,
                i, null, data = data
            )
        }
        // Upload mode is launched with no list and a start index of 0.
        binding.play.setOnClickListener {
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.UPLOAD,
                null,
                0, null, data = data
            )
        }
        binding.moreFirst.setOnClickListener {
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.IV_LIST,
                viewModel.remainCovers,
                0, null, data = data
            )
        }
        binding.moreSecond.setOnClickListener {
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.CUSTOM_LIST,
                viewModel.remainIds,
                0, null, data = data
            )
        }
    }

    private fun loadDataInternal() {
        ImageLoader.with(context.applicationContext).load(CipherUtil.decrypt("")).into(binding.nullIv)
        // Shuffles all covers and keeps at most 20; with 8 covers, all 8 stay but in random order.
        viewModel.remainCovers = viewModel.fillRemainCovers(context).shuffled().take(20).toMutableList()
        templateAdapter.setList(viewModel.remainCovers)
        refreshRemainList()
    }

    /**
     * Both branches set the list, so the adapter also shows an empty list; only the placeholder's
     * visibility depends on emptiness.
     */
    private fun refreshRemainList() {
        viewModel.loadRemainIds(context)
        if (viewModel.remainIds.isNotEmpty()) {
            remainAdapter.setList(viewModel.remainIds)
            binding.nullIv.visibility = View.GONE
        } else {
            remainAdapter.setList(viewModel.remainIds)
            binding.nullIv.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        refreshRemainList()
    }

    override fun initView() {
        initRecyclerViews()
        loadDataInternal()
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data instead of being parsed.
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

}
