/*
 * Shows the detail page for one idiom, with initContent running initView and then initData.
 * initView parses an intent extra with Gson as IdiomStoreData. It puts the first four entries of
 * name into the four character tiles, loads a background image into each tile, and fills the
 * explanation, example and source texts. initData parses an intent extra as ACommonData and sets
 * only the page background, so the two steps touch separate views.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityIdiomDetailBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class IdiomDetailActivity : BaseActivity<EducationActivityIdiomDetailBinding>() {

    override fun initContent() {
        initView()
        initData()
    }

    override fun inflateBinding(): EducationActivityIdiomDetailBinding {
        return EducationActivityIdiomDetailBinding.inflate(LayoutInflater.from(this))
    }

    // Applies the page background: an image if given, otherwise a left-to-right gradient
    private fun initData() {
        // A missing extra becomes an empty string, which the blank check skips, so the page keeps
        // its layout background; malformed JSON makes Gson throw instead.
        val extra = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (extra.isNotBlank()) {
            val data = Gson().fromJson(extra, ACommonData::class.java)
            val bgImgUrl = data.bgImgUrl
            if (bgImgUrl != null && bgImgUrl.isNotBlank()) {
                // An image URL wins even when colors are also given, so colors are used only when
                // the URL is null or blank.
                GlideUtils.loadImage(data.bgImgUrl.orEmpty(), getBinding().root)
            } else {
                val bgColorStart = data.bgColorStart
                if (bgColorStart != null && bgColorStart.isNotBlank()) {
                    val bgColorEnd = data.bgColorEnd
                    // Both colors must be present; with only a start color nothing is set.
                    if (bgColorEnd != null && bgColorEnd.isNotBlank()) {
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(Color.parseColor(bgColorStart), Color.parseColor(bgColorEnd))
                        )
                        getBinding().root.background = gradientDrawable
                    }
                }
            }
        }
    }

    private fun initView() {
        getBinding().idiomBack.setOnClickListener {
            onBackClick()
        }
        // These three texts can be long, so each TextView scrolls its own content.
        getBinding().idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
        getBinding().idiomFrom.movementMethod = ScrollingMovementMethod.getInstance()
        getBinding().idiomExample.movementMethod = ScrollingMovementMethod.getInstance()
        intent.getStringExtra(CipherUtil2.decrypt(""))?.takeIf { it.isNotBlank() }?.also {
            val data = Gson().fromJson(it, IdiomStoreData::class.java)
            // Indexes 0 to 3 of name are read; with fewer than four entries this throws, and
            // entries after the fourth are not shown.
            getBinding().idiom1Binding.idiomText.text = data.name[0].toString()
            getBinding().idiom2Binding.idiomText.text = data.name[1].toString()
            getBinding().idiom3Binding.idiomText.text = data.name[2].toString()
            getBinding().idiom4Binding.idiomText.text = data.name[3].toString()

            // Each tile gets its bgImage loaded separately.
            ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(getBinding().idiom1Binding.bgImage)
            ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(getBinding().idiom2Binding.bgImage)
            ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(getBinding().idiom3Binding.bgImage)
            ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(getBinding().idiom4Binding.bgImage)

            getBinding().idiomExplain.text = data.explain
            getBinding().idiomExample.text = data.example
            getBinding().idiomFrom.text = data.from
        }
    }

    private fun onBackClick() {
        finish()
    }

}
