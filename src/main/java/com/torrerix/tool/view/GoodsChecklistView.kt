/*
 * Shows a saved goods checklist as a vertical list, with an empty-state image when there are no
 * items. Theme data parsed by setDataJson sets the adapter colour, the add button background and
 * the layout theme during init. Items come from the viewmodel, which loads and saves them through
 * the context. Deleting a row removes it, notifies the adapter, saves and updates the empty image,
 * while the add button and row taps open GoodsCheckListActivity with the serialized theme data.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.GoodsCheckListActivity
import com.torrerix.tool.adapter.GoodsChecklistAdapter
import com.torrerix.tool.databinding.ToolViewGoodsChecklistViewBinding
import com.torrerix.tool.viewmodel.GoodsCheckListViewmodel

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class GoodsChecklistView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet){

    val binding = ToolViewGoodsChecklistViewBinding.inflate(LayoutInflater.from(context))
    val adapter = GoodsChecklistAdapter()
    val viewmodel = GoodsCheckListViewmodel()
    /**
     * Starts as a default object until setDataJson replaces it; init reads themeColor from it, so
     * setDataJson has to run before init for the theme to apply.
     */
    var data = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data rather than handing Gson an empty string.
        if(dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    private fun initDataInternal() {
        context.let {
            viewmodel.load(it)
            adapter.setList(viewmodel.items)
            updateEmptyView()
            adapter.setColor(data.themeColor)
            // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this
            // call throws.
            binding.addChecklist.setBackgroundColor(Color.parseColor(data.themeColor))
            ThemeApplier.apply(data,binding.layout)
            ImageLoader2.with(it.applicationContext)
                .load(CipherUtil2.decrypt(""))
                .into(binding.nullIv)
        }
    }

    /**
     * Unlike initDataInternal, this reloads only the items and the empty image visibility; colours
     * and the image source stay as set at init.
     */
    override fun refreshData() {
        context.let {
            viewmodel.load(it)
            adapter.setList(viewmodel.items)
            updateEmptyView()
        }
    }

    /**
     * initViews runs first so the recycler has its layout manager and adapter before
     * initDataInternal fills the list.
     */
    override fun init() {
        initViews()
        initDataInternal()
    }

    override fun onClear() {
    }

    override fun onRelease() {
    }

    private fun initViews(){
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.addChecklist.setOnClickListener {
            val intent = Intent(context, GoodsCheckListActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }
        // Only these two child ids reach the listener below; taps on other child views are not
        // delivered to it.
        adapter.addChildClickViewIds(R.id.delete,R.id.layout)
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.delete -> {
                    // Steps go remove, notify by the same position, then save, so the stored list
                    // matches what is shown; updateEmptyView runs last so removing the final item
                    // shows the empty image.
                    viewmodel.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    viewmodel.save(context)
                    updateEmptyView()
                }
                R.id.layout -> {
                    val intent = Intent(context, GoodsCheckListActivity::class.java)
                    // The position tells the activity which item to open, whereas the add button
                    // sends only the theme data.
                    intent.putExtra(CipherUtil2.decrypt(""),position)
                    intent.putExtra(CipherUtil2.decrypt(""),Gson().toJson(data))
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * For example, zero items make nullIv visible, and one or more hide it with GONE so it takes
     * no layout space.
     */
    private fun updateEmptyView(){
        if(viewmodel.items.isEmpty())
            binding.nullIv.visibility = View.VISIBLE
        else
            binding.nullIv.visibility = View.GONE
    }

}
