/*
 * Embeds a fragment whose class is looked up by name through reflection. setDataJson parses an
 * IdiomGuessViewData. initView serialises that data back to JSON, puts it in the fragment's
 * arguments Bundle and adds the fragment into this view through the host fragment's child
 * FragmentManager. setDataJson must therefore run before initView for its data to reach the
 * fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.IdiomGuessViewData
import unnamed.StringDecoder

class IdiomGuessView(context: Context, attributeSet: AttributeSet?): JsonBaseView(context, attributeSet) {
    constructor(context: Context): this(context, null)

    init {
        // A generated id is needed because FragmentTransaction.add places the fragment into the
        // view that carries this container id.
        id = FrameLayout.generateViewId()
    }

    var data: IdiomGuessViewData = IdiomGuessViewData()

    override fun initView() {
        val fragment: Fragment = ReflectUtils.reflect(StringDecoder.decode("")).newInstance().get() as Fragment
        val bundle = Bundle()
        val json: String = Gson().toJson(data)
        bundle.putString(StringDecoder.decode(""), json)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the transaction go through even after the host has saved
        // its state. The cost is that this addition may not be restored later.
        getHostFragment().childFragmentManager.beginTransaction().add(this.id, fragment).commitAllowingStateLoss()
    }

    override fun onViewDestroy() {

    }

    override fun onViewResume() {

    }

    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank()) {
            // A blank string keeps the current data, so the fragment then receives a default
            // IdiomGuessViewData.
            data = Gson().fromJson(dataJson, IdiomGuessViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewPause() {

    }
}
