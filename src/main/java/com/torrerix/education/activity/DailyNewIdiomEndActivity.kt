package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomEndBinding
import unnamed.ImageLoader
import unnamed.y50

/** Shown when the day's idioms are all mastered; the button starts the next batch. */
class DailyNewIdiomEndActivity : BaseActivity<EducationActivityDailyNewIdiomEndBinding>() {

    override fun inflateBinding() = EducationActivityDailyNewIdiomEndBinding.inflate(layoutInflater)

    override fun initViews() {
        val viewData = intent.getSerializableExtra(y50.`O8〇oO8〇88jxhbf`("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader.with(this).load(viewData.frontImgUrl).into(binding.img)
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.btn.setOnClickListener {
            startActivity(Intent(this, DailyNewIdiomActivity::class.java)
                .putExtra(y50.`O8〇oO8〇88jxhbf`(""), viewData)
                .putExtra(y50.`O8〇oO8〇88jxhbf`(""), 1))
            finish()
        }
    }
}
