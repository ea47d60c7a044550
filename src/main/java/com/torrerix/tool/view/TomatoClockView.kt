/*
 * Embeds a TomatoClockFragment in this view. Either setDataJson or setData fills the TomatoData.
 * initView then turns it into JSON, stores it in the fragment's arguments under the key from
 * CipherUtil.decrypt, and adds the fragment into this view through the host fragment's child
 * fragment manager. Data set after initView does not reach the fragment.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.data.TomatoData
import com.torrerix.component.fragment.TomatoClockFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.CipherUtil

class TomatoClockView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    init {
        // The fragment transaction needs a view id to add into.
        id = View.generateViewId()
    }

    private var tomatoData: TomatoData = TomatoData()

    fun getData(): TomatoData { return tomatoData }

    fun setData(data: TomatoData){ this.tomatoData = data}

    override fun initView() {
        val frag = TomatoClockFragment().also {
            it.arguments = Bundle().apply {
                val d = Gson().toJson(tomatoData)
                putString(CipherUtil.decrypt(""), d)
            }
        }
        // Allowing state loss lets the add go through after the host has saved its state, but the
        // add may then be lost on restore.
        getHostFragment().childFragmentManager.beginTransaction().add(id, frag).commitAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun saveData() {

    }

    override fun setViewJson(viewJson: String) {

    }

    //设置列表数据
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank())
            tomatoData = Gson().fromJson(dataJson, TomatoData::class.java)
    }

    override fun onRefresh() {

    }
}
