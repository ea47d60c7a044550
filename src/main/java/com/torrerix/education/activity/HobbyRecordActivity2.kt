package com.torrerix.education.activity

import android.content.Intent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityHobbyRecord2Binding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import unnamed.CipherUtil2

/** One hobby check-in: its name, start date and the days checked so far; edit opens the form on it. */
class HobbyRecordActivity2 : BaseActivity<EducationActivityHobbyRecord2Binding>() {

    override fun inflateBinding() = EducationActivityHobbyRecord2Binding.inflate(layoutInflater)

    override fun initContent() {
        val viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? BaseJsonViewData
        val index = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        viewData?.let { GlideUtils.loadBackground(it.bgImgUrl, binding.root) }
        val record = GoodDeedsRecordViewModel().loadHobbyChecks(this).getOrNull(index) ?: return finish()
        val checked = record.map.values.count { it == 1 }
        binding.nameButton.text = record.name
        binding.dateText.text = record.startTime
        binding.weightText.text = checked.toString()
        binding.progressView.setProgress(if (record.slicing.isEmpty()) 0f else minOf(1f, checked.toFloat() / record.slicing.size))
        binding.backImage.setOnClickListener { finish() }
        binding.editButton.setOnClickListener {
            startActivity(Intent(this, HobbyRecordActivity3::class.java)
                .putExtra(CipherUtil2.decrypt(""), viewData)
                .putExtra(CipherUtil2.decrypt(""), 1)
                .putExtra(CipherUtil2.decrypt(""), index))
            finish()
        }
    }
}
