/*
 * Shows an end screen whose content depends on an integer mode extra. Mode 1 hides title and text
 * and shows a score, mode 2 only swaps the image, and mode 3 replaces the title and text. Any
 * other mode leaves the inflated layout unchanged. Back closes the screen, while next reopens
 * AIIdiomActivity with the same data.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationActivityAiIdiomEndBinding
import com.page.travel.util.GlideUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder

class AIIdiomEndActivity : BaseActivity<EducationActivityAiIdiomEndBinding>() {
    override fun inflateBinding(): EducationActivityAiIdiomEndBinding {
        return EducationActivityAiIdiomEndBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        val data = intent.getSerializableExtra(StringDecoder.decode("")) as AIIdiomViewData
        val thisActivity = this
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // Defaults to -1 when the extra is missing, which matches none of the branches.
        val mode = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (mode == 1) {
            ImageLoader2.with(this).load(StringDecoder.decode(""))
                .into(binding.image)
            // A missing score also falls back to -1, and that number is what gets displayed.
            val score = intent.getIntExtra(StringDecoder.decode(""), -1)
            binding.title.visibility = View.INVISIBLE
            binding.text.visibility = View.INVISIBLE
            binding.subtitle.visibility = View.VISIBLE
            binding.index.text = score.toString()
            binding.index.visibility = View.VISIBLE
            binding.aaaText.visibility = View.VISIBLE
        }
        else if (mode == 2) {
            ImageLoader2.with(this).load(StringDecoder.decode(""))
                .into(binding.image)

        }
        else if (mode == 3) {
            ImageLoader2.with(this).load(StringDecoder.decode(""))
                .into(binding.image)
            binding.title.text = StringDecoder.decode("")
            binding.text.text = StringDecoder.decode("")
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.nextButton.setOnClickListener {
            val intent = Intent(thisActivity, AIIdiomActivity::class.java)
            // The same AIIdiomViewData is passed back because AIIdiomActivity casts it non-null on
            // start.
            intent.putExtra(StringDecoder.decode(""), data)
            startActivity(
                intent
            )
            finish()
        }
    }
}
