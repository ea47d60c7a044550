/*
 * Shows a cover mall page for a CoverMallData passed in the launching intent. Three images are
 * loaded into the top, bottom and icon views, and each of those views is animated from -120 to 0
 * over one second. The back button finishes the activity. Tapping the top image opens a
 * CoverMallRedBagDialog, which receives the same data and a callback that finishes this activity.
 */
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

        // A missing extra throws at once, and an extra of another type fails at the cast, so the
        // launcher must put a CoverMallData under this key.
        val serializableExtra = intent.getSerializableExtra(CipherUtil2.decrypt(""))
            ?: throw NullPointerException(CipherUtil2.decrypt(""))
        val data = serializableExtra as CoverMallData

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(viewBinding().top)


        ImageLoader2.with(this)
            .load(data.imgUrl)
            .into(viewBinding().btm)

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(viewBinding().icon)


        // The three animations share the property name, range and duration and start in the same
        // pass, so the views move in step.
        ObjectAnimator.ofFloat(viewBinding().icon,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        ObjectAnimator.ofFloat(viewBinding().top,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        ObjectAnimator.ofFloat(viewBinding().btm,
                               CipherUtil2.decrypt(""),
                               -120f, 0f)
            .setDuration(1000)
            .start()


        viewBinding().back.setOnClickListener {
            finish()
        }

        // The dialog gets a callback instead of a reference to the activity, so it can end this
        // page without knowing about it.
        viewBinding().top.setOnClickListener {
            CoverMallRedBagDialog(this,
                                  data,
                                  { finish() })
                .show()
        }
    }

}
