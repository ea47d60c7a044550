/*
 * Displays one diet entry that arrives as a serialized intent extra, with its name, image, tag and
 * preparation text. A second serialized extra supplies the background image URL and theme color.
 * setupViews casts both extras before it touches any view, fills the text and image, then calls
 * initData for theming. The back button only finishes the activity.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.FuKangDietHelperData
import com.torrerix.tool.databinding.ToolActivityFuKangDietHelperDetailedBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class FuKangDietHelperDetailedActivity : BaseActivity<ToolActivityFuKangDietHelperDetailedBinding>() {
    private lateinit var jsonData: BaseJsonViewData
    private lateinit var dietData: FuKangDietHelperData

    override fun getViewBinding(): ToolActivityFuKangDietHelperDetailedBinding {
        return ToolActivityFuKangDietHelperDetailedBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Both extras are required, because a missing extra is null and the cast to a non-null
        // type throws, ending setup before any view is filled.
        jsonData = intent.getSerializableExtra(CipherUtil.decrypt("")) as BaseJsonViewData
        dietData = intent.getSerializableExtra(CipherUtil.decrypt("")) as FuKangDietHelperData

        binding.title.text = dietData.name
        ImageLoader.with(this).load(dietData.img).into(binding.img)
        binding.tip.text = dietData.tag
        binding.made.text = dietData.made

        initData()
        initClick()
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // The root view's background comes from the theme data's image URL, not from the diet
        // entry.
        GlideUtils.loadBackground(jsonData.bgImgUrl, binding.root)
        // The tip label is tinted with the theme color, which must be a string that
        // Color.parseColor accepts.
        binding.tip.setBackgroundColor(Color.parseColor(jsonData.themeColor))
    }
}
