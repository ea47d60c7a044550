/*
 * Lets the user adjust a drinking plan as a cup count and a per-cup millilitre amount, then hand
 * both back. setupViews shows the starting values and wires the buttons; the plus and minus
 * handlers change the cups and ml fields in place and refresh the matching text, and confirm
 * passes the current pair to callback. Each handler ends by reporting the clicked view to the
 * Sensors Data click tracker.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * cups and ml are the starting values and also the live state the buttons edit.
 */
class WalkEasilyDrinkChangePlanDialog(
    context: Context,
    var cups:Int,
    var ml:Int,
    val callback: (cups:Int,ml:Int) -> Unit
) : BaseDialog<WalkEasilyDrinkChangePlanDialogBinding>(context) {
    override fun inflateBinding(): WalkEasilyDrinkChangePlanDialogBinding = WalkEasilyDrinkChangePlanDialogBinding.inflate(LayoutInflater.from(context))

    @SensorsDataInstrumented
    private fun onCupsPlusClicked(v: View) {
        // Increments only from 1 through 9, so the count tops out at 10; a starting value outside
        // 1..10 is never changed by either button.
        if (cups >= 1 && cups < 10) {
            cups += 1
            this.getBinding().changePlanCupNumber.setText("$cups")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onCupsMinusClicked(v: View) {
        // Decrements only from 2 through 10, so the count bottoms out at 1.
        if (cups > 1 && cups <= 10) {
            cups -= 1
            this.getBinding().changePlanCupNumber.setText("$cups")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onMlPlusClicked(v: View) {
        // Steps by 50 only from a value between 50 and 999, e.g. 950 becomes 1000 and further
        // presses do nothing.
        if (ml >= 50 && ml < 1000) {
            ml += 50
            this.getBinding().changePlanMlNumber.setText("$ml")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onMlMinusClicked(v: View) {
        // e.g. 100 becomes 50, after which this guard blocks further decrements.
        if (ml > 50 && ml <= 1000) {
            ml -= 50
            this.getBinding().changePlanMlNumber.setText("$ml")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onCancelClicked(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onConfirmClicked(v: View) {
        // The callback receives the values before the dialog is dismissed.
        callback(cups, ml)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setupViews() {
        this.getBinding().changePlanCupNumber.setText("$cups")
        this.getBinding().changePlanMlNumber.setText("$ml")
        ImageLoader2.with(
            context
        ).load(StringDecoder.decode("")).into(
            this.getBinding().changePlanExist
        )
        this.getBinding().changePlanCupMin.setOnClickListener { onCupsMinusClicked(it) }
        this.getBinding().changePlanCupPlus.setOnClickListener { onCupsPlusClicked(it) }
        this.getBinding().changePlanMlMin.setOnClickListener { onMlMinusClicked(it) }
        this.getBinding().changePlanMlPlus.setOnClickListener { onMlPlusClicked(it) }
        this.getBinding().changePlanExist.setOnClickListener { onCancelClicked(it) }
        this.getBinding().changePlanBt.setOnClickListener { onConfirmClicked(it) }
    }
}
