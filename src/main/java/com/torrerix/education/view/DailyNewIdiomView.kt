/*
 * Shows a daily idiom card from JSON data. setDataJson parses the JSON into idiomData. onCreate
 * attaches the layout, loads the front image and makes the button open DailyNewIdiomActivity with
 * that data. Because onCreate reads idiomData, setDataJson must run first.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationViewDailyNewIdiomBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

/**
 * 每日一语
 * 数据格式：DailyNewIdiomViewData
 */
class DailyNewIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private lateinit var idiomData: DailyNewIdiomViewData
    private val binding = EducationViewDailyNewIdiomBinding.inflate(LayoutInflater.from(context))


    override fun onCreate() {
        this.addView(binding.root)
        // The image is loaded only here, and refreshView is empty, so data set after onCreate
        // never reaches the screen.
        ImageLoader.with(context).load(idiomData.frontImgUrl)
            .into(binding.img)
        binding.btn.setOnClickListener {
            Intent(context, DailyNewIdiomActivity::class.java).apply {
                // The whole parsed object travels as an extra, so DailyNewIdiomViewData must match
                // a Parcelable or Serializable putExtra overload.
                putExtra(CipherUtil.decrypt(""), idiomData)
            }.also {
                // The activity is launched from the view's own context.
                context.startActivity(it)
            }
        }
    }

    override fun setDataJson(dataJson: String) {
        idiomData = Gson().fromJson(dataJson, DailyNewIdiomViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {}
    override fun refreshView() {}
    override fun setDataListJson(dataListJson: String) {}
    override fun loadData() {}
    override fun release() {}
}
