/*
 * Embeds a fragment inside this view to show step points data. setDataJson parses JSON into
 * StepViewData. initView then creates a fragment by reflection from a decrypted class name, passes
 * the data back as a JSON string argument, and adds the fragment to the host fragment's child
 * manager with this view's id as the container. setDataJson has to run before initView, or the
 * default StepViewData is sent.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.StepViewData
import unnamed.CipherUtil2

// 步数积分金额控件
class StepPointsMoneyView(context: Context, attrs: AttributeSet?) : JsonBaseView(
    context, attrs) {

    private var data: StepViewData = StepViewData()
    constructor(context: Context): this(context, null)
    override fun initView() {

        val f = ReflectUtils
            .reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
        val bundle = Bundle()
        val jsonData = Gson().toJson(data)
        bundle.putString(CipherUtil2.decrypt(""), jsonData)
        f.arguments = bundle

        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved, but the fragment may then be lost on state restore.
        hostFragment().childFragmentManager.beginTransaction()
            .add(id, f)
            .commitAllowingStateLoss()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, so the default StepViewData stays if no JSON
        // arrives.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, StepViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }


    init {
        // A generated unique id is needed because the fragment transaction uses this view as its
        // container.
        id = FrameLayout.generateViewId()
    }



}
