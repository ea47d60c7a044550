/*
 * A FrameLayout row that shows one HappinessItemData title with a close button and a plan button.
 * bindData stores the item, and both click listeners read it at click time and pass it to their
 * callbacks. A planned item has its plan button disabled, both when bound and on a plan click.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.databinding.ToolViewItemHappinessViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappinessPlanItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent and attached in init.
     */
    val binding: ToolViewItemHappinessViewBinding = ToolViewItemHappinessViewBinding.inflate(LayoutInflater.from(context))

    /**
     * A placeholder until bindData runs.
     */
    var data: HappinessItemData = HappinessItemData("", false)

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The close icon loads again on each attach to a window.
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.close)
    }

    fun hideDeleteButton() {
        binding.close.visibility = View.GONE
    }

    fun showDeleteButton() {
        binding.close.visibility = View.VISIBLE
    }

    fun setOnDeleteListener(callback: (HappinessItemData) -> Unit) {
        binding.close.setOnClickListener {
            callback(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnPlanListener(callback: (HappinessItemData) -> Unit) {
        binding.plan.setOnClickListener {
            // The button is disabled before the callback runs, but data.isPlan is not changed.
            disablePlan()
            callback(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun disablePlan() {
        binding.plan.text = CipherUtil2.decrypt("")
        binding.plan.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.plan.isEnabled = false
    }

    /**
     * Changes only the shown text, not data.title.
     */
    fun setTitle(title: String): HappinessPlanItemView {
        binding.title.text = title
        return this
    }

    fun bindData(data: HappinessItemData): HappinessPlanItemView {
        this.data = data
        binding.title.text = data.title
        if (data.isPlan) {
            disablePlan()
        }
        return this
    }

    fun setPlanTextColor(color: String): HappinessPlanItemView {
        // This checks the stored item rather than the button, so call it after bindData.
        if (!data.isPlan) {
            binding.plan.setTextColor(Color.parseColor(color))
        }
        return this
    }
}
