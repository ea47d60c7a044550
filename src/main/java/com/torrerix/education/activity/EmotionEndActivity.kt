package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityEmotionEndBinding
import unnamed.CipherUtil2.decrypt

/** The emotion test's result: the score the test page computed; the button takes the test again. */
class EmotionEndActivity : BaseActivity<EducationActivityEmotionEndBinding>() {

    override fun inflateBinding() = EducationActivityEmotionEndBinding.inflate(layoutInflater)

    override fun initParams() {
        val viewData = intent.getSerializableExtra(decrypt("s/qJ9+amp4PWaqyDiQ..")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.line1.setBackgroundColor(themeColor)
        binding.line2.setBackgroundColor(themeColor)
        binding.container.setBackgroundColor(themeColor)
        binding.result.text = intent.getIntExtra(decrypt("o+SY"), 0).toString()
        binding.back.setOnClickListener { finish() }
        binding.container.setOnClickListener {
            startActivity(Intent(this, EmotionTestActivity::class.java).putExtra(decrypt("s/qJ9+amp4PWaqyDiQ.."), viewData))
            finish()
        }
    }
}
