/*
 * Shows a finish screen whose look comes from a StepByEnglishViewData passed in the launching
 * intent. The base class's initContent calls initView, which either loads a background image
 * through GlideUtils or builds a top-to-bottom gradient, tints the bottom button with the theme
 * colour, and loads a fixed image into the people view. Both the back arrow and the bottom button
 * just close the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityEnglishFinishAllBinding
import unnamed.CipherUtil2

class EnglishFinishAllActivity : BaseActivity<EducationActivityEnglishFinishAllBinding>() {
    private var viewData: StepByEnglishViewData? = null

    override fun inflateBinding(): EducationActivityEnglishFinishAllBinding =
        EducationActivityEnglishFinishAllBinding.inflate(layoutInflater)

    override fun initContent() {
        initView()
    }

    private fun initView() {
        // The safe cast gives null when the extra is missing or has another type, so the styling
        // block is skipped, but the click listeners and the people image are still set.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? StepByEnglishViewData
        viewData?.also { data ->
            if (!data.bgImgUrl.isNullOrBlank()) {
                // 背景图
                GlideUtils.loadImage(data.bgImgUrl!!, binding.root)
            } else {
                // 渐变色
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart ?: CipherUtil2.decrypt("")),
                        Color.parseColor(data.bgColorEnd ?: CipherUtil2.decrypt(""))
                    )
                )
            }
            // 按钮颜色
            binding.btnBack.setBackgroundColor(
                Color.parseColor(data.themeColor ?: CipherUtil2.decrypt(""))
            )
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
        GlideUtils.loadImage(CipherUtil2.decrypt(""), binding.people)
    }
}
