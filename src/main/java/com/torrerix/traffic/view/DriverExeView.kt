/*
 * Hosts a driving exercise fragment inside a JSON-configured view. setDataJson parses one JSON
 * string into both exercise data and lesson data. onInit then prepares the shared utilities and
 * the view model. When exercise data exists, it builds a DriverExeViewFragment from that data's
 * sub and type plus the lesson data, and adds it into this view through the child fragment manager
 * of getFragment(), with the view's generated id as the container.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.DriverExeViewData
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.fragment.DriverExeViewFragment
import com.torrerix.traffic.viewmodel.DriverClassViewModel
import unnamed.AppInitializer

class DriverExeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private var exeData: DriverExeViewData? = null
    private var lessonData: DriverLessonViewData? = null

    private val viewModel = DriverClassViewModel()

    init {
        // add(id, fragment) places the fragment into the container with this id, so the view needs
        // a unique id before the transaction runs.
        id = View.generateViewId()
    }

    private fun addFragmentInternal() {
        FileReadUtils.initContext(context.applicationContext)
        DatabaseProvider.setContext(context.applicationContext)
        AppInitializer.initialize(context.applicationContext)
        viewModel.updateCompletedQuestions()
        viewModel.initDatabase(context)
        // If setDataJson was never called, exeData is null and no fragment is added.
        val fragment = exeData?.let {
            DriverExeViewFragment.newInstance(it.sub, it.type, lessonData)
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, at the cost that the change may be lost on restore.
            getFragment().childFragmentManager.beginTransaction().apply { add(id, fragment) }
                .commitAllowingStateLoss()
        }
    }

    override fun onInit() {
        addFragmentInternal()
    }

    override fun onDestroy() {
    }

    override fun onRecycle() {
    }

    override fun refreshData() {
    }


    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Both types are filled from the same JSON object, and Gson ignores fields that a type
        // does not declare.
        exeData = Gson().fromJson(dataJson, DriverExeViewData::class.java)
        lessonData = Gson().fromJson(dataJson, DriverLessonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
