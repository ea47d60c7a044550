/*
 * Shows the last screen of the sequence from the ChouQianBaseData passed by RedBagNowActivity. It
 * applies the data's background image or, if there is none, a top-to-bottom gradient from its two
 * colour strings, then loads an image into secondImage.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolRedBagLastLayoutComponentBinding
import unnamed.CipherUtil2

class RedBagTheLast : BaseActivity<ToolRedBagLastLayoutComponentBinding>() {
    override fun inflateBinding(): ToolRedBagLastLayoutComponentBinding =
        ToolRedBagLastLayoutComponentBinding.inflate(LayoutInflater.from(this))

    override fun initContent() {
        // The cast to a non-nullable type throws if the extra is absent.
        val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ChouQianBaseData
        if(!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl?:"", viewBinding.root)
        } else {
            // If the URL is blank and either colour string is blank, no background is set here and
            // the layout's own background stays.
            if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
                val back = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart),
                        Color.parseColor(data.bgColorEnd)
                    )
                )
                viewBinding.root.background = back
            }
        }
        viewBinding.image.setOnClickListener { onBackPressed() }
        GlideUtils.loadImage(this, viewBinding.secondImage, CipherUtil2.decrypt(""))
    }
}
