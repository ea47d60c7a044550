/*
 * Checks a typed idiom against a list loaded from a bundled JSON asset, on a screen styled from
 * the AIIdiomViewData passed in the launching intent. As the user types, the button background is
 * set to one colour for blank input and another otherwise. On click, blank input only shows a
 * toast. An exact match shows a tip, waits 300 ms, then opens AIIdiom2Activity with the text and
 * data. Any other text opens AIIdiomEndActivity with mode 3. Both paths finish this activity.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.databinding.EducationActivityAiIdiom1Binding
import com.page.travel.util.GlideUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextUtil

class AIIdiomActivity : BaseActivity<EducationActivityAiIdiom1Binding>() {
    override fun inflateBinding(): EducationActivityAiIdiom1Binding {
        return EducationActivityAiIdiom1Binding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // Parsed once here, so every click scans the same in-memory list rather than rereading the
        // asset.
        val idiomList = TextUtil.parseAssetJson(this, StringDecoder.decode(""), IdiomList::class.java)
        // The launching intent must carry an AIIdiomViewData, because this non-null cast throws if
        // the extra is absent.
        val data = intent.getSerializableExtra(StringDecoder.decode("")) as AIIdiomViewData
        // Kept because inside the listener and coroutine lambdas `this` no longer refers to the
        // activity.
        val thisActivity = this
        ImageLoader2.with(this).load(data.frontImgUrl)
            .into(binding.image)
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isBlank()) {
                    binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                } else {
                    binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                }

            }
        })
        binding.button.setOnClickListener {

            val text = binding.editText.text.toString()
            if (text.isBlank()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            var ok = false
            // Matching is exact, case-sensitive string equality, and the loop stops at the first
            // hit, so duplicate entries change nothing.
            for (it in idiomList) {
                if (it.idiom == text) {
                    ok = true
                    break
                }
            }
            if (ok) {
                // Runs in lifecycleScope so the 300 ms delay and the navigation are cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    binding.tipText.visibility = View.VISIBLE
                    delay(300)
                    val intent = Intent(thisActivity, AIIdiom2Activity::class.java)
                    intent.putExtra(StringDecoder.decode(""), text)
                    intent.putExtra(StringDecoder.decode(""), data)
                    startActivity(intent)
                    finish()
                }
            }
            else {
                val intent = Intent(thisActivity, AIIdiomEndActivity::class.java)
                // Mode 3 selects the branch of AIIdiomEndActivity that replaces its title and
                // text.
                intent.putExtra(StringDecoder.decode(""), 3)
                intent.putExtra(StringDecoder.decode(""), data)
                startActivity(intent)
                finish()

            }
            
        }
    }
}
