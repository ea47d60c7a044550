/*
 * Fills a greeting view from intent extras: optional JSON parsed by Gson into BaseJsonViewData,
 * which sets the view's data and theme; an int work type; and an optional CustomGreeting.
 */
package com.torrerix.tool.activity

import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolActivityViewContianerBinding
import unnamed.CipherUtil2
import unnamed.ThemeApplier

class WorkBookEditActivity : BaseActivity<ToolActivityViewContianerBinding>() {

    override fun inflateBinding(): ToolActivityViewContianerBinding {
        return ToolActivityViewContianerBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupViews() {
        initView()
    }

    private fun initView() {
        val viewDataJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // Missing or blank JSON skips both the view data and the theme.
        if (viewDataJson.isNotBlank()) {
            val viewData = Gson().fromJson(viewDataJson, BaseJsonViewData::class.java)
            binding.greetingView.setMData(viewData)
            ThemeApplier.applyTheme(viewData, binding.root)
        }

        // -1 when the extra is absent.
        val workType = intent.getIntExtra(CipherUtil2.decrypt(""), -1)

        binding.greetingView.setMWorkType(workType)

        // Null when absent or not a CustomGreeting, and it is still passed to the view.
        val customGreeting = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? GreetingCardType.CustomGreeting

        binding.greetingView.setCustomData(customGreeting)

    }

}
