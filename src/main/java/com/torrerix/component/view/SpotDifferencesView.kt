/*
 * Parses SpotDifferencesViewData from JSON and hosts a fragment built by reflection from a class
 * name given by StringDecoder. The data is passed to the fragment as a JSON string argument, and
 * the fragment is added inside this view through the host fragment's child manager. Unlike the
 * sign-in variant, addFragment has no try block, so reflection or transaction errors reach the
 * caller.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.SpotDifferencesViewData
import unnamed.StringDecoder

class SpotDifferencesView : JsonBaseView {
    private var data: SpotDifferencesViewData = SpotDifferencesViewData()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // A unique generated id lets this view act as the container in add(id, fragment).
        id = FrameLayout.generateViewId()
    }

    override fun setDataJson(dataJson: String) {
        // Blank or empty input leaves the current data unchanged.
        if (!dataJson.isNullOrBlank()) {
            data = Gson().fromJson(dataJson, SpotDifferencesViewData::class.java)
        }
    }

    override fun onInitView() {
    }

    override fun onRecycle() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onLoadComplete() {
    }

    override fun addFragment() {
        val clazz = StringDecoder.decrypt("")
        val fragment = ReflectUtils.reflect(clazz).newInstance().get<Fragment>()
        val args = Bundle()
        // The current data is serialized at add time, so later setDataJson calls don't reach an
        // already added fragment.
        val json = Gson().toJson(data)
        val key = StringDecoder.decrypt("")
        args.putString(key, json)
        fragment.arguments = args
        // commitAllowingStateLoss doesn't throw after state is saved, but the add may then be
        // lost.
        hostFragment.childFragmentManager.beginTransaction().add(id, fragment)
            .commitAllowingStateLoss()
    }
}
