/*
 * Embeds a RedPckRemainFragment inside this view and hands it the RedPckRemainViewData parsed in
 * setDataJson. initView adds it through the host fragment's child fragment manager, with this view
 * as the container.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.RedPckRemainViewData
import com.torrerix.component.fragment.RedPckRemainFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringDecoder

class RedPageRemainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {

    private var remainData: RedPckRemainViewData? = null

    init {
        // addRemainFragment uses this id as the container, so the view needs an id of its own.
        id = generateViewId()
    }

    private fun addRemainFragment() {
        val data = remainData ?: return

        val fragment = RedPckRemainFragment()
        val bundle = Bundle()
        bundle.putSerializable(StringDecoder.decrypt(""), data)
        fragment.arguments = bundle

        // commitAllowingStateLoss lets the add run even after the host's state is saved, though
        // the change is then not kept on restore.
        getHostFragment()
                .childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        addRemainFragment()
    }

    override fun setDataJson(dataJson: String) {
        // Gson returns null for empty input, and then addRemainFragment adds nothing.
        remainData = Gson().fromJson(dataJson, RedPckRemainViewData::class.java)
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease () {

    }
}
