/*
 * Renders a reading list: a background image and a sign built from BoCaiData parsed by
 * setDataJson, above a RecyclerView filled from ReadBookManager in shuffled order. setDataJson has
 * to run before setupViews, because setupViews reads boCaiData for the image, the sign and the
 * intent extras. The companion flag dataReady is shared by every instance and controls whether
 * loadAdapterData refills the list. Tapping a row opens BoCaiReadActivity, and tapping the image
 * opens BoCaiEditActivity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.activity.BoCaiEditActivity
import com.torrerix.education.activity.BoCaiReadActivity
import com.torrerix.education.adapter.ReadBookQuickAdapter
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadbookViewBinding
import java.util.Collections
import unnamed.ImageLoader2

class ReadBookView:JsonBaseView {
    
    /**
     * Inflated without a parent, then attached in the constructor through addView.
     */
    val binding = EducationBoCaiReadbookViewBinding.inflate(
        LayoutInflater.from(context)
    )
    
    val adapter = ReadBookQuickAdapter()
    
    private var boCaiData:BoCaiData?=null
    
    constructor(context: Context): this(context, null)
    
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet){
        
        this.addView(binding.root)
        
        // Hands the context to ReadBookManager before setupViews and loadAdapterData call
        // requestData or saveDataList.
        ReadBookManager.setApplicationContext(context)
        
    }
    
    
    /**
     * 收集状态为 准备 的数据
     */
    private fun collectReadyItems(){
        val list = ReadBookManager.requestData()
        
        // Keeps only the entries whose state flag is true.
        val readyList = list.filter {
            it.state
        }
        
    }
    
    
    override fun loadAdapterData() {
        adapter?.let { 
            // Refills the adapter in the manager's own order, unshuffled, and only while the
            // companion dataReady flag is true; otherwise the adapter keeps its current list.
            if(dataReady){
                val set = ReadBookManager.requestData()
                adapter.setList(set.toMutableList())
            }
        }
        
    }
    
    override fun setupViews() {
        
        // Skipped when no JSON has been parsed yet; a null doubleImg reaches the sign as an empty
        // string.
        boCaiData?.let {data->
            GlideUtils.loadImage(context, binding.image, data.bgImgUrl)
    
            binding.sign.setData(ChouQianBaseData(data.doubleImg ?: ""))
            binding.sign.invalidate()
        }
        
        binding.run {
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.addItemDecoration(VerticalSpacingItemDecoration(
                12,
                false
            ))
            recycler.adapter =adapter
            
            // Image requests are paused during any scroll state other than idle and resumed once
            // scrolling stops.
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动，图片继续加载
                        ImageLoader2.with(context).resumeRequests()
                    } else {
                        //滚动中，图片停止加载
                        ImageLoader2.with(context).pauseRequests()
                    }
                }
            })
    
            // toMutableList copies the manager's data, so the shuffle reorders this copy only.
            val list = ReadBookManager.requestData().toMutableList()
            Collections.shuffle(list)
            adapter.setList(list)
    
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                val intent = Intent(context, BoCaiReadActivity::class.java)
                intent.putExtra( unnamed.CipherUtil2.decrypt(""), item)
                // boCaiData is still null here if setDataJson was never called with non-blank
                // JSON.
                intent.putExtra( unnamed.CipherUtil2.decrypt(""), boCaiData)
                context.startActivity(intent)
            }
            
            /**
             * 打开 编辑界面
             */
            image.setOnClickListener {
                val intent = Intent(context, BoCaiEditActivity::class.java)
                intent.putExtra( unnamed.CipherUtil2.decrypt(""), boCaiData)
                context.startActivity(intent)
            }
            
            // Writes the shuffled order back; toMutableSet keeps that order and drops duplicate
            // entries.
            ReadBookManager.saveDataList(list.toMutableSet())
        }
    
    
        collectReadyItems()
        
    }
    
    override fun onResume(){
    
    }
    
    override fun onPause(){
    
    }
    
    override fun setViewJson(viewJson: String) {
    }
    
    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous boCaiData; malformed JSON throws from Gson.
        if (dataJson.isNotBlank()){
            boCaiData = Gson().fromJson(dataJson, BoCaiData::class.java);
        }
    }
    
    override fun setDataListJson(dataListJson:String){

    }
    
    
    companion object{
        private var dataReady = false
        
        fun setDataReady(flag:Boolean){
            dataReady = flag
        }
        
        fun isDataReady():Boolean{
            return dataReady
        }
        
    }
    
}
