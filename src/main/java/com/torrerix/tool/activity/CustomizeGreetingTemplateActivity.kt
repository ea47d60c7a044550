/*
 * Greeting template screen that puts its cards view in type 1. If the intent carries a JSON
 * string, it parses that string with Gson into BaseJsonViewData and hands it to ThemeApplier for
 * the root view.
 */
package com.torrerix.tool.activity

import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolActivityCustomGreetingTemplateBinding
import unnamed.CipherUtil2
import unnamed.ThemeApplier

class CustomizeGreetingTemplateActivity : BaseActivity<ToolActivityCustomGreetingTemplateBinding>() {
    override fun inflateBinding() = ToolActivityCustomGreetingTemplateBinding.inflate(LayoutInflater.from(this))

    override fun onViewInflate() {
        viewBinding().backButton.setOnClickListener {
            finish()
        }

        viewBinding().cardsView.setType(1)

        val jsonSource = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        // orEmpty turns a missing extra into an empty string, so an absent or blank value skips
        // parsing and leaves the layout as inflated.
        if (jsonSource.isNotBlank()) {
            val groupData = Gson().fromJson(jsonSource, BaseJsonViewData::class.java)
            ThemeApplier.apply(groupData, viewBinding().root)
        }
    }
}
