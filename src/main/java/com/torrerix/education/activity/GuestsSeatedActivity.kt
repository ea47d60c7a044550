/*
 * Shows a screen themed by a serialized BaseJsonViewData from the intent, with two buttons that
 * open GuestsSeatedGuestActivity and GuestsSeatedTableActivity. Both target screens receive the
 * same view data object and mode integer this screen received, so values chosen upstream pass
 * through unchanged.
 */
package com.torrerix.education.activity

import android.content.Intent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityGuestsSeatedBinding
import unnamed.StringDecoder

class GuestsSeatedActivity : BaseActivity<EducationActivityGuestsSeatedBinding>() {
    override fun inflateBinding(): EducationActivityGuestsSeatedBinding =
        EducationActivityGuestsSeatedBinding.inflate(layoutInflater)

    private lateinit var viewData: BaseJsonViewData

    override fun init() {
        binding.back.setOnClickListener {
            finish()
        }
        // The cast throws if the extra is missing or of another type. It is read before the
        // background load, which needs bgImgUrl.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        // Defaults to 0 when absent and is forwarded untouched to both child screens.
        val mode = intent.getIntExtra(StringDecoder.decode(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.guest.setOnClickListener {

            // This local intent shadows the activity's own intent property inside the listener.
            val intent = Intent(this, GuestsSeatedGuestActivity::class.java)
            // 通过 Intent 传递数据
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), mode)
            startActivity(intent)
        }

        binding.seats.setOnClickListener {

            val intent = Intent(this, GuestsSeatedTableActivity::class.java)
            // 通过 Intent 传递数据
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), mode)

            startActivity(intent)
        }
    }
}
