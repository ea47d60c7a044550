/*
 * A JSON-driven panel that lists travel photos in a two-column grid, backed by
 * TravelPhotoViewmodel and TravelPhotoAdapter. initView wires the listeners and then loads
 * content, and refreshView reloads the list. The view model's photoList is shared state:
 * refreshList reloads it, the delete handler removes from it, and leaving edit mode saves it.
 * setDataJson stores the host's data, which is forwarded on every launch of
 * TravelPhotoEditActivity.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.TravelPhotoEditActivity
import com.torrerix.tool.adapter.TravelPhotoAdapter
import com.torrerix.tool.data.ActivityType
import com.torrerix.tool.databinding.ToolViewTravelPhotoBinding
import com.torrerix.tool.viewmodel.TravelPhotoViewmodel

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TravelPhotoView(
    context: Context,
    attributeSet: AttributeSet?
):JsonBaseView(context,attributeSet) {
    constructor(context: Context) : this(context,null)

    val binding = ToolViewTravelPhotoBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays an empty BaseJsonViewData until setDataJson receives non-blank JSON.
     */
    var data: BaseJsonViewData = BaseJsonViewData()
    val viewmodel = TravelPhotoViewmodel()
    private val adapter = TravelPhotoAdapter()
    init {
        addView(binding.root)
    }
    override fun releaseView() {
    }

    override fun initView() {
        bindListeners()
        loadContentInternal()
    }

    override fun refreshView() {
        refreshList()
    }

    override fun pauseView() {
    }

    private fun bindListeners(){
        binding.addPhoto.setOnClickListener {
            TravelPhotoEditActivity.start(context, ActivityType.ADD, null, null,data)
        }

        // Compares the button label with a decrypted string to pick the mode. Entering edit mode
        // shows the delete icons. Leaving it hides them, saves photoList and then reloads it
        // through refreshList.
        binding.editButton.setOnClickListener {
            if (binding.editButton.text == CipherUtil2.decrypt("")){
                binding.editButton.text = CipherUtil2.decrypt("")
                adapter.refreshDeleteVisible(true)
            }else{
                adapter.refreshDeleteVisible(false)
                binding.editButton.text = CipherUtil2.decrypt("")
                viewmodel.savePhotoList(context)
                refreshList()
            }

        }

        binding.recycler.run {
            layoutManager = GridLayoutManager(this@TravelPhotoView.context,2)
            adapter = this@TravelPhotoView.adapter
        }
        adapter.addChildClickViewIds(R.id.close)
        // Removes the entry at adapter position i from photoList, so positions must match list
        // indices. setList redraws the trimmed list, and the removal is only saved when edit mode
        // is left.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.close){
                viewmodel.photoList.removeAt(i)
                adapter.setList(viewmodel.photoList)
            }
        }

        // Position 0 opens the add flow. Any other position opens that entry in detail mode along
        // with its index.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (i == 0){
                TravelPhotoEditActivity.start(context, ActivityType.ADD, null, null,data)
            }else {
                TravelPhotoEditActivity.start(context, ActivityType.DETAIL, viewmodel.photoList[i], i,data)
            }
        }
    }

    private fun loadContentInternal() {
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.nullIcon)
        refreshList()
    }

    /**
     * Reloads photoList before showing it. A list of size 0 or 1 counts as empty. For example,
     * with a single entry the adapter is given an empty list and the placeholder and addPhoto
     * button appear, while photoList still keeps that entry. With two or more entries, both are
     * hidden.
     */
    private fun refreshList(){
        with(viewmodel){
            loadPhotoList(context)
            adapter.setList(photoList)
            if (photoList.isEmpty() || photoList.size ==1){
                binding.nullIcon.visibility = View.VISIBLE
                binding.addPhoto.visibility = View.VISIBLE
                adapter.setList(mutableListOf())
            }else{
                binding.nullIcon.visibility = View.GONE
                binding.addPhoto.visibility= View.GONE
            }
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Blank input keeps the previous data. Otherwise Gson parses the JSON into a new
     * BaseJsonViewData and throws if the JSON is malformed.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()){
            data  = Gson().fromJson(dataJson,BaseJsonViewData::class.java)
        }
    }
}
