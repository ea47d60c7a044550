/*
 * Shows a result screen built from a ChouQianBaseData and an image name taken from the launching
 * intent. The image goes into secondImage, and the root gets the data's background image or,
 * failing that, a top-to-bottom gradient. The button saves secondImage as a picture once
 * permission is granted. roundButton forwards the same data object to RedBagTheLast.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolRedBagNowLayoutBinding
import unnamed.CipherUtil2
import unnamed.PermissionHelper2
import unnamed.ScreenshotSaver

/**
 * 即时
 */
class RedBagNowActivity : BaseActivity<ToolRedBagNowLayoutBinding>() {


    /**
     * Capture and toast run only inside the callback given to PermissionHelper2, so nothing is
     * saved unless that helper invokes it.
     */
    private fun saveIcon() {
        PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""), CipherUtil2.decrypt("")) {
            ScreenshotSaver.captureView(this, viewBinding.secondImage)
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    override fun initContent() {
        initView()
    }


    private fun initView() {
        // The cast is to a non-nullable type, so a missing or mismatched extra throws here before
        // any view is configured.
        val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ChouQianBaseData
        val name = intent.getStringExtra(CipherUtil2.decrypt(""))
        GlideUtils.loadImage(this, viewBinding.secondImage, name)

        if(!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl?:"", viewBinding.root)
        } else {
            // Both colour strings must be non-blank before parsing; if either is blank, the root
            // keeps the background from its layout.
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
        viewBinding.roundButton.setBackgroundColor(Color.parseColor(data.themeColor))
        viewBinding.image.setOnClickListener { onBackPressed() }
        viewBinding.button.setOnClickListener {
            saveIcon()
        }
        viewBinding.roundButton.setOnClickListener {
            val intent =
                Intent(this@RedBagNowActivity, RedBagTheLast::class.java).putExtra(CipherUtil2.decrypt(""),data)
            startActivity(intent)
        }
        // Reads the image name extra a second time and loads it into secondImage again.
        val name2 = intent.getStringExtra(CipherUtil2.decrypt(""))
        GlideUtils.loadImage(this, viewBinding.secondImage, name2)
    }

    override fun inflateBinding(): ToolRedBagNowLayoutBinding =
        ToolRedBagNowLayoutBinding.inflate(LayoutInflater.from(this))
}
