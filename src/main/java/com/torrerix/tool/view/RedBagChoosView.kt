/*
 * Shows two images loaded from decoded addresses, a button that opens RedBagTheLast, and a
 * ViewPager of strings whose item callback opens RedBagNowActivity with the tapped item. Both
 * activities receive the parsed data. The layout root is attached in init. createView builds
 * everything from data and mlist, so setDataJson and setDataListJson need to run before
 * createView.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.SingleStringData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedBagNowActivity
import com.torrerix.tool.activity.RedBagTheLast
import com.torrerix.tool.adapter.RedBagChooseAdapter
import com.torrerix.tool.databinding.ToolRedBagChooseViewBinding
import unnamed.StringDecoder

class RedBagChoosView (context:Context):JsonBaseView(context){
    private val binding=ToolRedBagChooseViewBinding.inflate(LayoutInflater.from(context))
    init {
        addView(binding.root)
    }
    private fun setupViewsInternal(){
        GlideUtils.loadImage(context,binding.firstImage,StringDecoder.decrypt(""))
        GlideUtils.loadImage(context,binding.secondImage,StringDecoder.decrypt(""))
        // A blank theme colour leaves the button's default background; a non-blank one has to be a
        // format Color.parseColor accepts.
        data?.let {
            if(it.themeColor!!.isNotBlank()){
                binding.button.setBackgroundColor(Color.parseColor(it.themeColor))
            }
        }
        binding.button.setOnClickListener{
            val intent = Intent(context,RedBagTheLast::class.java)
            // data is still null here if setDataJson only ever got blank input.
            intent.putExtra(StringDecoder.decrypt(""),data)
            context.startActivity(intent)
        }
        // The adapter is handed the mlist instance itself, and the callback receives the tapped
        // string.
        adapter= RedBagChooseAdapter(mlist, context){
            item->
            val intent = Intent(context,RedBagNowActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""),data)
            intent.putExtra(StringDecoder.decrypt(""),item)
            context.startActivity(intent)
        }
        binding.viewPager.adapter=adapter
    }
    override fun createView() {
        setupViewsInternal()
    }

    override fun onResume() {
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()){
            // Blank input keeps the earlier value, which starts as null.
            data= Gson().fromJson(dataJson,ChouQianBaseData::class.java)
        }
    }
    /**
     * Assigned only in setupViewsInternal, so it is uninitialised until createView runs.
     */
    private lateinit var adapter:RedBagChooseAdapter
    override fun setViewJson(viewJson: String) {
    }

    override fun onDestroy() {
    }

    var mlist= mutableListOf<String>()
    var data:ChouQianBaseData?=null
    override fun setDataListJson(dataListJson: String) {
        val list:List<SingleStringData> =Gson().fromJson(dataListJson,object : TypeToken<List<SingleStringData>>() {}.type)
        if(list.isNotEmpty()){
        // Each element's string is appended to mlist, so repeated calls add to the list instead of
        // replacing it.
        for (item in list){
            mlist.add(item.string)
        }
    }}

    override fun onPause() {
    }

}
