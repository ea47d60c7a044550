/*
 * Hosts a WrongBookFragment inside this view and passes it the view's data as JSON in the
 * fragment's arguments. The init block gives the view a generated id so the fragment transaction
 * can use it as the container. setDataJson must come before addRootView, because the bundle is
 * built from bookData at that moment.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.gson.Gson
import com.torrerix.component.data.WrongBookViewData
import com.torrerix.component.fragment.WrongBookFragment
import com.torrerix.component.view.JsonBaseView
import unnamed.CipherUtil2

class WrongBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private var bookData = WrongBookViewData()

    override fun addRootView() {
        val fragment = WrongBookFragment()
        val bundle = Bundle()
        val dataJson = Gson().toJson(bookData)
        bundle.putString(CipherUtil2.decrypt(""), dataJson)
        fragment.arguments = bundle
        // commitAllowingStateLoss still commits after the host has saved its state. The
        // transaction runs asynchronously, so the fragment attaches later.
        getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    init {
        // A unique id is required because add(id, fragment) places the fragment into the container
        // with this id.
        id = generateViewId()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, which is the default WrongBookViewData on first use.
        if (dataJson.isBlank()) return
        bookData = Gson().fromJson(dataJson, WrongBookViewData::class.java)
    }

    override fun onLoad() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun reset() {
    }

    override fun release() {
    }

}
