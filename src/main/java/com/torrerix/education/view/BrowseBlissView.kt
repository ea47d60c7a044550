/*
 * Hosts a BrowseBlissFragment inside this view and passes it the view's data as JSON. setDataJson
 * parses Gson input into an ACommonData2, and onBind turns that object back into JSON and attaches
 * the fragment to this view through the host fragment's child manager. setDataJson must therefore
 * run before onBind, or the fragment gets the default empty data.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BrowseBlissFragment
import com.torrerix.component.view.JsonBaseView
import unnamed.CipherUtil2

@SuppressLint("ViewConstructor")
class BrowseBlissView : JsonBaseView {

    var data: ACommonData2 = ACommonData2()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // A generated id is needed because addBrowseFragment uses this id as the fragment
        // container.
        id = View.generateViewId()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the current data unchanged.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ACommonData2::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onBind() {
        addBrowseFragment()
        bindEvents()
    }

    private fun bindEvents() {

    }

    override fun onRecycle() {

    }

    override fun onClear() {

    }

    override fun onRefresh() {

    }

    private fun addBrowseFragment() {
        val fragment: Fragment = BrowseBlissFragment()
        val args = Bundle()
        val json = Gson().toJson(data)
        // The argument key comes from CipherUtil2.decrypt, so the fragment must read the same key.
        args.putString(CipherUtil2.decrypt(""), json)
        fragment.arguments = args
        // commitAllowingStateLoss lets the add go ahead after the host has saved its state, but
        // then the fragment may not be restored.
        hostFragment.childFragmentManager.beginTransaction()
            .add(this.id, fragment)
            .commitAllowingStateLoss()
    }

}
