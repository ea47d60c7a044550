/*
 * Displays a card with an animated node view and a start button. Tapping the button opens
 * StepActiveActivity with the card's data. setDataJson parses the data with Gson into
 * stepActiveData, and init reads that object once to set up the node view and the button color.
 * Image URLs and theme color therefore only take effect if setDataJson runs before init, while the
 * click always sends whatever data is current.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepActiveActivity
import com.torrerix.education.data.StepActiveViewData
import com.torrerix.education.databinding.EducationViewStepActiveBinding
import unnamed.StringDecoder

class StepActiveView : JsonBaseView{

    constructor(context: Context,attr: AttributeSet? = null):super(context,attr)
    constructor(context: Context):this(context,null)

    /**
     * Inflated without a parent, so the layout only appears once init calls addView.
     */
    private val viewBinding = EducationViewStepActiveBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds defaults until setDataJson replaces it with a parsed instance.
     */
    private var stepActiveData = StepActiveViewData()

    override fun init() {
        addView(viewBinding.root)
        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        viewBinding.nodeView.apply {
            this.setAllLit(true)
            setFallSpeed(10f)
            setSpawnFrequency(350L)
            addImagePair(stepActiveData.unImgUrl1,stepActiveData.imgUrl1)
            addImagePair(stepActiveData.unImgUrl2,stepActiveData.imgUrl2)
            addImagePair(stepActiveData.unImgUrl3,stepActiveData.imgUrl3)
            addImagePair(stepActiveData.unImgUrl4,stepActiveData.imgUrl4)
        }
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it can parse.
        viewBinding.start.setTextColor(Color.parseColor(stepActiveData.themeColor))
    }

    override fun onRefresh() {

    }

    private fun setupListeners() {
        // stepActiveData is read when the button is clicked, not when the listener is set, so data
        // set after init still reaches the activity.
        viewBinding.start.setOnClickListener {
            val intent = Intent(context, StepActiveActivity::class.java)
                .putExtra(StringDecoder.decrypt(""), stepActiveData)
            context.startActivity(intent)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onReset() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input is ignored, so the previous or default data stays in place instead of being
        // replaced by Gson's result.
        if (dataJson.isNotBlank()) {
            stepActiveData = Gson().fromJson(dataJson, StepActiveViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {
    }
}
