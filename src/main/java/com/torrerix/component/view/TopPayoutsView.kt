/*
 * Embeds a Fragment inside this view. onLoad creates a Fragment class by reflection and passes it
 * the current payouts data as a JSON string in its arguments. It then adds the fragment to this
 * view's generated id through the host fragment's child fragment manager. Data comes from
 * setDataJson or the data property, and must be set before onLoad for the fragment to receive it.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.TabPayoutsData
import unnamed.CipherUtil2

class TopPayoutsView(context: Context, attrs: AttributeSet?) :
    JsonBaseView(context, attrs) {

    private var payoutsData: TabPayoutsData = TabPayoutsData()

    init {
        // A generated id is required because the fragment transaction uses this view as its
        // container.
        id = FrameLayout.generateViewId()
    }

    constructor(context: Context) : this(context, null)

    override fun onClear() {
    }

    override fun onLoad() {
        try {
            // 通过反射创建要嵌入的 Fragment，并以 JSON 形式传入数据
            val fragment = ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
            fragment.arguments = Bundle().apply {
                this.putString(CipherUtil2.decrypt(""), Gson().toJson(payoutsData))
            }
            // commitAllowingStateLoss lets the add go ahead even after the host has saved its
            // state. Any exception, including a reflection failure, is caught and only printed.
            this.getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data instead of being handed to Gson.
        if (dataJson.isNotBlank()) {
            payoutsData = Gson().fromJson(dataJson, TabPayoutsData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    var data: TabPayoutsData
        get() = payoutsData
        set(value) {
            payoutsData = value
        }

    override fun onRelease() {
    }

}
