/*
 * Shows fourteen number buttons. refreshItems reads a stored count through MmkvManager, gives that
 * many leading buttons the theme colour from the data JSON and greys out the rest. Tapping an
 * unlocked button opens GoldGeniusMathActivity with the button's one-based number and the view
 * data. A flag then blocks further launches until the next refreshItems. setDataJson must run
 * before refreshItems or any click, because both read the lateinit viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.activity.GoldGeniusMathActivity
import com.torrerix.education.databinding.EducationViewGoldGeniusMathBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class GoldGeniusMathView(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    constructor(context: Context) : this(context, null)

    private lateinit var viewData: BaseJsonViewData
    private val binding = EducationViewGoldGeniusMathBinding.inflate(LayoutInflater.from(context))
    /**
     * Buttons in grid order; a button at index i is sent to the activity as number i + 1.
     */
    private val textViews = mutableListOf<RoundTextView>()
    /**
     * Number of leading buttons that are unlocked; set only in refreshItems, read with a default
     * of 1.
     */
    private var activeCount: Int = 0

    // Blocks repeated clicks until the items are refreshed again
    private var clickEnabled = true

    /**
     * The order of these adds fixes the mapping: numberButton1 is index 0 and numberButton14 is
     * index 13, so an activeCount of 14 unlocks every button.
     */
    init {
        textViews.add(binding.numberButton1)
        textViews.add(binding.numberButton2)
        textViews.add(binding.numberButton3)
        textViews.add(binding.numberButton4)
        textViews.add(binding.numberButton5)
        textViews.add(binding.numberButton6)
        textViews.add(binding.numberButton7)
        textViews.add(binding.numberButton8)
        textViews.add(binding.numberButton9)
        textViews.add(binding.numberButton10)
        textViews.add(binding.numberButton11)
        textViews.add(binding.numberButton12)
        textViews.add(binding.numberButton13)
        textViews.add(binding.numberButton14)
    }

    /**
     * The binding is inflated without a parent, so its layout only appears once it is added here.
     */
    override fun initView() {
        addView(binding.root)
        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.imageView)
    }

    override fun onDataReady() {

    }

    override fun onRecycle() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // The parsed data supplies the theme colour in refreshItems and the extra in each launch
        // intent, so it must be set before either is used.
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun refreshItems() {
        activeCount =
            MmkvManager.getInstance4(context).getInt(CipherUtil2.decode(""), 1)
        // Items below the saved count are unlocked and themed, the rest are greyed out
        textViews.forEachIndexed { index, textView ->
            if (index < activeCount) {
                // Example: with activeCount 3, indices 0 to 2 get the theme colour and indices 3
                // to 13 are greyed.
                textView.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else {
                textView.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            }
        }
        // Only unlocked buttons get a listener, and each lambda captures its own i, so index 2
        // reports 2.
        for (i in 0 until activeCount) {
            textViews[i].setOnClickListener { v ->
                onItemClicked(i, v)
            }
        }
        // Re-arms clicks, so a refresh after returning from the activity allows the next launch.
        clickEnabled = true
    }

    @SensorsDataInstrumented
    private fun onItemClicked(i: Int, view: View) {
        // A blocked tap is still reported to the tracker and then ignored.
        if (!clickEnabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // Cleared before the activity starts, so a quick second tap cannot open it twice.
        clickEnabled = false

        val goldGeniusMathIntent = Intent(context, GoldGeniusMathActivity::class.java)
        // One-based number, so index 0 sends 1 and index 13 sends 14.
        goldGeniusMathIntent.putExtra(CipherUtil2.decode(""), i + 1)
        goldGeniusMathIntent.putExtra(CipherUtil2.decode(""), viewData)
        context.startActivity(goldGeniusMathIntent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
