package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ControlIdiomAdapter
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityControllIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import unnamed.y50

/** The idioms marked as mastered on the daily new idiom page. */
class ControlIdiomActivity : BaseActivity<EducationActivityControllIdiomBinding>() {

    override fun inflateBinding() = EducationActivityControllIdiomBinding.inflate(layoutInflater)

    override fun initViews() {
        val viewData = intent.getSerializableExtra(y50.`O8〇oO8〇88jxhbf`("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        val mastered = DailyNewIdiomViewModel().loadDailyIdioms(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = ControlIdiomAdapter(viewData).apply { setList(mastered) }
        binding.tip.visibility = if (mastered.isEmpty()) View.VISIBLE else View.GONE
        binding.back.setOnClickListener { finish() }
    }
}
