/*
 * Simpler cover mall page that reads a CoverMallData from the intent and loads its image URL into
 * img. A fixed URL is loaded into doc, and the back button finishes the activity.
 */
package com.torrerix.tool.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.databinding.ToolActivityCoverMall2Binding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CoverMallActivity2 : BaseActivity<ToolActivityCoverMall2Binding>() {


    override fun inflateBinding(): ToolActivityCoverMall2Binding {
        return ToolActivityCoverMall2Binding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // Same contract as the first cover mall page: the extra must exist and be a CoverMallData,
        // or the activity crashes while inflating.
        val serializableExtra = intent.getSerializableExtra(CipherUtil2.decrypt(""))
            ?: throw NullPointerException(CipherUtil2.decrypt(""))
        val data = serializableExtra as CoverMallData

        ImageLoader2.with(this)
            .load(data.imgUrl)
            .into(viewBinding().img)

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(viewBinding().doc)

        initStub()

        viewBinding().back.setOnClickListener {
            finish()
        }
    }

    private fun initStub() {
    }

}
