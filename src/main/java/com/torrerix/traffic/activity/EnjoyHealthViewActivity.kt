/*
 * Shows a view filled from a JSON extra and themed from the same JSON, and posts true to
 * WalkDataViewModel.getSyncing() when the user leaves through the back view or the system back
 * action.
 */
package com.torrerix.traffic.activity

import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.traffic.databinding.TrafficActivityEnjoyHealthViewBinding

import unnamed.CipherUtil
import unnamed.ThemeApplier
import unnamed.WalkDataViewModel

class EnjoyHealthViewActivity : BaseActivity<TrafficActivityEnjoyHealthViewBinding>() {

    override fun setupContent() {
        // Without this extra, neither the view's data nor the theme is set.
        val viewJson = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (viewJson.isNotBlank()) {
            val viewData = Gson().fromJson(viewJson, BaseJsonViewData::class.java)
            // The view gets the raw string, and the parsed copy is used only for theming.
            binding.enjoyHealthView.setDataJson(viewJson)
            ThemeApplier.applyTheme(viewData, binding.root)
        }
        binding.backView.setOnClickListener {
            notifyDataChanged()
            finish()
        }
    }

    override fun inflateBinding(): TrafficActivityEnjoyHealthViewBinding {
        return TrafficActivityEnjoyHealthViewBinding.inflate(LayoutInflater.from(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has started closing the screen, so the system back path also posts the
        // sync flag.
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        WalkDataViewModel.getSyncing().postValue(true)
    }
}
