/*
 * Hosts a BestBookReaderFragment inside this view. setDataJson stores the configuration. initView
 * then serializes that configuration back to JSON as the fragment's argument and adds the fragment
 * to the host fragment's child manager, using this view's generated id as the container.
 * setDataJson must therefore run before initView, or the reader receives a default ACommonData2.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BestBookReaderFragment
import com.torrerix.component.view.JsonBaseView
import unnamed.CipherUtil

class BookReaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null):
    JsonBaseView(context, attributeSet) {

    var data: ACommonData2 = ACommonData2()

    init {
        // A unique id lets the reader fragment be added into this view
        this.id = View.generateViewId()
    }

    private fun addReaderFragment() {
        val fragment = BestBookReaderFragment()

        val bundle = Bundle().also {
            it.putString(CipherUtil.decrypt(""), Gson().toJson(data))
        }
        fragment.arguments = bundle
        // The container id has to resolve to this view within the host fragment's view hierarchy.
        // commitAllowingStateLoss still commits after the host's state is saved, but the
        // transaction can then be lost on restore.
        getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    override fun initView() {
        addReaderFragment()
    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the previous or default data.
        if(!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, ACommonData2::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onRelease() {
    }
}
