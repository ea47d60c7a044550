/*
 * Embeds a Fragment, created by reflection from the class name returned by CipherUtil2.decrypt,
 * into this container. setDataJson and setDataListJson parse JSON with Gson into viewData and
 * dataList, and initView serializes both back into the fragment's argument Bundle, so they must be
 * called before initView for their values to reach the fragment. The pause, resume, destroy and
 * setViewJson hooks do nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.PuzzleListData
import com.torrerix.component.data.PuzzleViewData

import unnamed.CipherUtil2

class PuzzleView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private var viewData = PuzzleViewData()

    private var dataList: List<PuzzleListData> = ArrayList()

    override fun setViewJson(viewJson: String) {


    }

    init {//用一个id来标明是那个试图
        // A unique id is required because the transaction in initView adds the fragment into the
        // view with this id.
        id = FrameLayout.generateViewId()
    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves the earlier or default data unchanged.
        if (!dataJson.isBlank()) {
            viewData = Gson().fromJson(dataJson, PuzzleViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isBlank()) {
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<PuzzleListData>>() {}.type)
        }
    }

    override fun initView() {
        // Any exception from reflection or the transaction is printed rather than thrown.
        try {
            val clazz = ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
            val args = Bundle()
            args.putString(CipherUtil2.decrypt(""), Gson().toJson(viewData))
            args.putString(CipherUtil2.decrypt(""), Gson().toJson(dataList))
            clazz.arguments = args
            // commitAllowingStateLoss lets the add proceed even after the host has saved its
            // state.
            getHostFragment().childFragmentManager.beginTransaction()
                .add(id, clazz)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewDestroy() {

    }

    override fun onViewPause() {

    }

    override fun onViewResume() {

    }
}
