/*
 * A JSON-configured view that shows saved shop history in a three-column grid, with buttons that
 * open edit screens. setDataJson parses the config into data. initView inflates the layout and
 * wires the grid, the listeners and the theme colour. updateView reloads history into the adapter
 * and shows or hides the empty-state image. applyThemeColor reads data.themeColor inside initView,
 * so setDataJson must run before initView for the configured colour to take effect.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedPacketWorkSetActivity
import com.torrerix.tool.activity.RedPacketWorkShopActivity
import com.torrerix.tool.adapter.RedPacketEditAdapter
import com.torrerix.tool.databinding.ToolViewHuiFuWorkShopBinding
import com.torrerix.tool.viewmodel.RedPacketWorkShopViewmodel

import unnamed.CipherUtil
import unnamed.ImageLoader

class HuiFuWorkShopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    private val binding: ToolViewHuiFuWorkShopBinding =
        ToolViewHuiFuWorkShopBinding.inflate(LayoutInflater.from(context))
    var data: BaseJsonViewData = BaseJsonViewData()
    private val viewModel = RedPacketWorkShopViewmodel()
    private val editAdapter = RedPacketEditAdapter()

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank input leaves data as it was, which is the default BaseJsonViewData if nothing
            // was set earlier.
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onPause() {
    }

    override fun onRecycle() {
    }

    override fun initView() {
        addView(binding.root)

        initRecyclerView()
        bindListeners()
        applyThemeColor()
    }

    private fun initRecyclerView() {
        // With three columns, seven history entries lay out as rows of 3, 3 and 1.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = editAdapter
    }

    private fun bindListeners() {
        binding.toPaintButton.setOnClickListener {
            onCreateEdit()
        }
        binding.toUnButton.setOnClickListener {
            editUnpaidView()
        }
        binding.moreText.setOnClickListener {
           editMenuOpenView()
        }

        editAdapter.setOnItemClickListener { _, _, position ->
            onEditClick(position)
        }
    }

    private fun applyThemeColor() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse, which would abort initView at this step.
        binding.toPaintButton.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.toUnButton.setBackgroundColor(Color.parseColor(data.themeColor))

        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(binding.empImage)
    }

    override fun updateView() {
        val viewModel = this.viewModel
        // History is reloaded on every updateView call, and setList replaces the adapter's whole
        // list rather than appending to it.
        viewModel.loadShopHistory(context)
        val dataList=viewModel.shopHistory
        editAdapter.setList(dataList)
        // The empty-state image is only shown when there is no history
        binding.empImage.visibility=if (viewModel.shopHistory.isEmpty()) VISIBLE else INVISIBLE
    }

    private fun editUnpaidView(){
        // Both set-up buttons open the same activity with the current data; only the mode argument
        // differs, 1 here and 0 in editMenuOpenView.
        RedPacketWorkSetActivity.launch(context, data, 1)
    }
    private fun editMenuOpenView(){
        RedPacketWorkSetActivity.launch(context, data, 0)
    }

    private fun onCreateEdit(){
        val intent = Intent(context, RedPacketWorkShopActivity::class.java).apply {
            // data is sent to the activity as a JSON string, so changes made there do not flow
            // back into this view's data.
            putExtra(CipherUtil.decrypt(""),Gson().toJson(data))
        }
        context.startActivity(intent)
    }

    private fun onEditClick(position: Int){

        val intent = Intent(context, RedPacketWorkShopActivity::class.java).apply {
            putExtra(CipherUtil.decrypt(""),Gson().toJson(data))
            putExtra(CipherUtil.decrypt(""),0)
            // position is the adapter index, which matches the order of shopHistory because the
            // adapter was given that list directly.
            putExtra(CipherUtil.decrypt(""),position)

        }
        context.startActivity(intent)
    }
}
