/*
 * Shows a JSON-configured card with an image and a button that opens AIIdiomActivity, passing the
 * parsed view data along as an intent extra. setDataJson must run before initView, because
 * initView calls loadImages and sets up the click handler, and both read the lateinit viewData.
 * The other JsonBaseView callbacks do nothing here.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.AIIdiomActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationViewAiIdiomBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class AIIdiomBattleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so the root is attached only when initView calls addView.
     */
    private val binding = EducationViewAiIdiomBinding.inflate(LayoutInflater.from(context))

    /**
     * Set only by setDataJson. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: AIIdiomViewData

    override fun initView() {
        addView(binding.root)
        binding.btn.setOnClickListener {
            val intent = Intent(context, AIIdiomActivity::class.java)
            // The whole AIIdiomViewData object goes into the extra, so this putExtra call requires
            // it to be Parcelable or Serializable.
            intent.putExtra(CipherUtil.decrypt(""), viewData)
            context.startActivity(intent)
        }
        loadImages()

    }

    private fun loadImages() {
        ImageLoader.with(context)
            .load(
                viewData.frontImgUrl)
            .into(binding.img)
        ImageLoader.with(context)
            .load(
                viewData.frontBtnIMGUrl)
            .into(binding.btn)
    }


    override fun setDataJson(dataJson: String) {
        // Each call replaces viewData. Later clicks send the newest data, but the images keep
        // whatever was loaded in initView.
        viewData = Gson().fromJson(dataJson, AIIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onRelease() {
    }
}
