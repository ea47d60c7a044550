/*
 * Parses JSON into ComputeChallengeData in setDataJson and, when loadContent runs, adds a
 * ComputeFragment into this view with that data as a serializable argument. Whatever data is set
 * before loadContent is what the fragment receives. The list, view, refresh, clear and release
 * hooks do nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.gson.Gson
import com.torrerix.component.data.ComputeChallengeData
import com.torrerix.component.fragment.ComputeFragment
import unnamed.CipherUtil2

/**
 * 计算挑战视图
 */
class ComputeChallengeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Starts as a default object, so loadContent without an earlier setDataJson still passes a
     * non-null value.
     */
    private var challengeData: ComputeChallengeData = ComputeChallengeData()

    init {
        // The fragment transaction adds into the container with this id, so each instance needs
        // its own generated id.
        val id = generateViewId()
        setId(id)
    }

    private fun showComputeFragment() {
        val fragment = ComputeFragment()
        val bundle = Bundle()
        // The key comes from CipherUtil2.decrypt, and putSerializable requires
        // ComputeChallengeData to be Serializable.
        bundle.putSerializable(CipherUtil2.decrypt(""), challengeData)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment).commitAllowingStateLoss()
    }

    override fun loadContent() {
        showComputeFragment()
    }


    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data.
        if (dataJson.isBlank()) {
            return
        }
        challengeData = Gson().fromJson(dataJson, ComputeChallengeData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRefreshData() {

    }

    override fun onClearData() {

    }

    override fun onReleaseData() {

    }
}
