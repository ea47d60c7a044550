/*
 * Shows three image tiles, each loaded from a URL in StepByEnglishViewData. Each tile opens its
 * own activity: StepByEnglishActivity, ComponentClozeQuestionActivity or
 * ComponentTranslateActivity. The layout is attached in the constructor, and init loads the images
 * and attaches the click listeners. setDataJson only stores the parsed object, so images show only
 * if it ran before init.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ComponentClozeQuestionActivity
import com.torrerix.education.activity.ComponentTranslateActivity
import com.torrerix.education.activity.StepByEnglishActivity
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationViewEnglishBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepByEnglishView: JsonBaseView {

    private val viewBinding = EducationViewEnglishBinding.inflate(LayoutInflater.from(context))
    /**
     * Null until setDataJson runs, and it can become null again there.
     */
    private var viewData: StepByEnglishViewData? = null

    /**
     * The root is attached here, so the layout is present even before init runs.
     */
    constructor(context: Context,attr: AttributeSet? = null):super(context,attr){
        addView(viewBinding.root)
    }
    constructor(context: Context):this(context,null)

    override fun init() {
        loadImagesAndListeners()
    }

    private fun loadImagesAndListeners() {
        // If no data has been parsed yet, no images are loaded. The empty onRefresh gives no later
        // chance to load them.
        viewData?.let { data ->
            ImageLoader2.with(context)
                .load(data.stepByImgUrl)
                .into(viewBinding.footEnglishRoot)
            ImageLoader2.with(context)
                .load(data.clozeImgUrl)
                .into(viewBinding.fillBlankRoot)
            ImageLoader2.with(context)
                .load(data.translateImgUrl)
                .into(viewBinding.translateRoot)
        }
        // Listeners are attached even when viewData is null. A click then sends a null extra, and
        // a later setDataJson is picked up because viewData is read at click time.
        viewBinding.footEnglishRoot.setOnClickListener {
            val intent = Intent(context, StepByEnglishActivity::class.java)
                .putExtra(StringDecoder.decrypt(""), viewData)
            context.startActivity(intent)
        }
        viewBinding.fillBlankRoot.setOnClickListener {
            val intent = Intent(context, ComponentClozeQuestionActivity::class.java)
                .putExtra(StringDecoder.decrypt(""), viewData)
            context.startActivity(intent)
        }
        viewBinding.translateRoot.setOnClickListener {
            val intent = Intent(context, ComponentTranslateActivity::class.java)
                .putExtra(StringDecoder.decrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    /**
     * Refresh, reset, release and the view and list JSON hooks do nothing in this view.
     */
    override fun onRefresh() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onReset() {

    }

    override fun setDataJson(dataJson: String) {
        // There is no blank check, so an empty string makes Gson return null and clears viewData.
        // Malformed JSON makes Gson throw JsonSyntaxException.
        viewData = Gson().fromJson(dataJson, StepByEnglishViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {

    }
}
