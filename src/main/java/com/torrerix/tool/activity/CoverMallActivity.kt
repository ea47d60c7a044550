package com.torrerix.tool.activity

import android.animation.ObjectAnimator
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.databinding.ToolActivityCoverMallBinding
import com.torrerix.tool.dialog.CoverMallRedBagDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CoverMallActivity : BaseActivity<ToolActivityCoverMallBinding>() {


    override fun inflateBinding(): ToolActivityCoverMallBinding {
        return ToolActivityCoverMallBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {

        val serializableExtra = intent.getSerializableExtra(CipherUtil2.decrypt(""))
            ?: throw NullPointerException(CipherUtil2.decrypt(""))
        val data = serializableExtra as CoverMallData

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(viewBinding().topImage)


        ImageLoader2.with(this)
            .load(data.imgUrl)
            .into(viewBinding().btmImage)

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(viewBinding().iconImage)


        ObjectAnimator.ofFloat(viewBinding().iconImage,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        ObjectAnimator.ofFloat(viewBinding().topImage,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        ObjectAnimator.ofFloat(viewBinding().btmImage,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        viewBinding().backImage.setOnClickListener {
            finish()
        }

        viewBinding().topImage.setOnClickListener {
            CoverMallRedBagDialog(this,
                                  data,
                                  { finish() })
                .show()
        }
    }

}
