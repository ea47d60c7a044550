/*
 * Shows a text passed in through the launching intent and lets the user copy it to the clipboard.
 * setupViews wires the back and copy buttons first and then fills the text view, title and theme
 * from intent extras. The copy handler reads whatever the text view holds at click time, not the
 * extra itself. Theming only happens when a JSON extra is present; Gson parses it into
 * BaseJsonViewData, and its theme color also tints the copy button.
 */
package com.torrerix.tool.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolActivityFriendCircleCopyBinding
import unnamed.CipherUtil
import unnamed.ThemeApplier
import unnamed.ToastHelper2

internal class FriendCircleCopyActivity : BaseActivity<ToolActivityFriendCircleCopyBinding>() {
    override fun getViewBinding(): ToolActivityFriendCircleCopyBinding = ToolActivityFriendCircleCopyBinding.inflate(LayoutInflater.from(this))

    override fun setupViews() {
        initView()
        initData()
    }

    private fun initData() {
        // A missing or blank extra leaves the layout's default text in tv, and that default is
        // what the copy button then puts on the clipboard.
        val badge = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""

        if (badge.isNotBlank()) {
            binding.tv.text = badge
        }

        val title = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (title.isNotBlank()) {
            // The title text gets a decrypted suffix appended to it.
            binding.title.text = title + CipherUtil.decrypt("")
        }

        val viewDataToJsonStr = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (viewDataToJsonStr.isNotBlank()) {
            val baseJsonViewData = Gson().fromJson(viewDataToJsonStr, BaseJsonViewData::class.java)
            ThemeApplier.applyViewData(baseJsonViewData, binding.root)
            // Color.parseColor throws IllegalArgumentException for a string it does not recognize,
            // so themeColor has to be a valid color such as "#FF0000".
            binding.copy.setBackgroundColor(
                Color.parseColor(
                    baseJsonViewData.themeColor
                )
            )
        }
    }

    private fun initView() {
        binding.back.setOnClickListener {
            this.finish()
        }

        binding.copy.setOnClickListener {
            // The clipboard service is fetched again on every click and cast to ClipboardManager.
            val clipboard = getSystemService(CipherUtil.decrypt("")) as ClipboardManager

            // Creates a new text clip to put on the clipboard.
            val clip = ClipData.newPlainText(CipherUtil.decrypt(""), binding.tv.text.toString())
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // The confirmation toast is shown for 1000 ms once the clip is set.
            ToastHelper2.showToast(this, CipherUtil.decrypt(""), 1000L)
        }
    }
}
