/*
 * Shows either the saved shop history or the shop items in a three-column grid, chosen by an int
 * extra. An empty-state image appears when the chosen list is empty. Tapping an entry opens
 * RedPacketWorkShopActivity with the serialized theme data, the list type and the tapped position.
 * The list is loaded in initView and reloaded in onResume, so changes made on the shop screen show
 * on return. launch is the entry point: it packs the view data as JSON and the type into the
 * intent.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.RedPacketEditAdapter
import com.torrerix.tool.databinding.ToolActivityRedPacketPreviewActivityBinding
import com.torrerix.tool.viewmodel.RedPacketWorkShopViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class RedPacketWorkSetActivity : BaseActivity<ToolActivityRedPacketPreviewActivityBinding>() {

    /**
     * Holds the loaded history and shop item lists that are handed to the adapter.
     */
    private val viewModel = RedPacketWorkShopViewmodel()

    val editAdapter = RedPacketEditAdapter()

    /**
     * Starts as default theme data and is replaced in initData when the JSON extra is present.
     */
    var viewData = BaseJsonViewData()

    companion object {
        // Serializes data with Gson so it can travel as a string extra alongside the int type.
        fun launch(context: Context, data: BaseJsonViewData, type: Int) {
            val intent = Intent(context, RedPacketWorkSetActivity::class.java)
            val gson = Gson()
            val jsonData = gson.toJson(data)
            intent.putExtra(CipherUtil2.decrypt(""), jsonData)
            intent.putExtra(CipherUtil2.decrypt(""), type)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ToolActivityRedPacketPreviewActivityBinding {
        return ToolActivityRedPacketPreviewActivityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initView runs before initData, so the grid and list are in place before the theme is applied
     * to the root view.
     */
    override fun setupViews() {
        initView()
        initData()
    }

    private fun initData() {
        val jsonData = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // A missing or blank extra keeps the default viewData and skips theming.
        if (!jsonData.isBlank()) {
            val gson = Gson()
            viewData = gson.fromJson(jsonData, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(viewData, binding.root)
        }
        // Loads the image for nullIv, the view that is made visible when the list is empty.
        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.nullIv)
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = editAdapter
        // 0 shows the saved history, anything else the shop items
        val type = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        if (type == 0) {
            viewModel.loadShopHistory(this)
            binding.title.text = CipherUtil2.decrypt("")
            editAdapter.setNewData(viewModel.shopHistory)
            if (viewModel.shopHistory.isEmpty()) {
                binding.nullIv.visibility = View.VISIBLE
            }
        } else {
            binding.title.text = CipherUtil2.decrypt("")
            viewModel.loadShopItems(this)
            editAdapter.setNewData(viewModel.shopItems)
            if (viewModel.shopItems.isEmpty()) {
                binding.nullIv.visibility = View.VISIBLE
            }
        }

        // Passes the current theme JSON, the list type and the tapped position on to the shop
        // screen.
        editAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, RedPacketWorkShopActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(viewData))
            intent.putExtra(CipherUtil2.decrypt(""), type)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the chosen list on each resume, the first one included, so entries edited or
        // removed in RedPacketWorkShopActivity appear on return.
        val type = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        if (type == 0) {
            viewModel.loadShopHistory(this)
            editAdapter.setNewData(viewModel.shopHistory)
            if (viewModel.shopHistory.isEmpty()) {
                binding.nullIv.visibility = View.VISIBLE
            }
        } else {
            viewModel.loadShopItems(this)
            editAdapter.setNewData(viewModel.shopItems)
            if (viewModel.shopItems.isEmpty()) {
                binding.nullIv.visibility = View.VISIBLE
            }
        }
    }
}
