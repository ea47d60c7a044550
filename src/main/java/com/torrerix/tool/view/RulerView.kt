/*
 * Hosts the ruler layout inside a JsonBaseView. setupContent attaches the inflated layout and then
 * calls initListeners. Every JSON, data, refresh and release hook has an empty body, so any JSON
 * passed in is ignored.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolActivityRulerBinding

class RulerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,

    ) : JsonBaseView(context, attributeSet){

    /**
     * Inflated without a parent, so the layout only appears once setupContent adds binding.root as
     * a child.
     */
    val binding = ToolActivityRulerBinding.inflate(LayoutInflater.from(context))

    override fun setViewJson(viewJson: String) {
    }


    override fun refreshData() {

    }

    override fun saveData() {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setupContent() {

        addView(binding.root)

        initListeners()

    }

    override fun release() {
    }

    /**
     * Runs from setupContent after the layout is attached and registers nothing.
     */
    private fun initListeners() {
    }


}
