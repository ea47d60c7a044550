/*
 * Shows one consult item passed in as JSON and lets the user add it to, or remove it from, a
 * collect list kept as a JSON array in MmkvManager storage. initialize wires the click handlers
 * first, then initData parses the intent extras, fills the title and content, applies the theme
 * and picks the collect icon. Each toggle reads the whole stored list, adds or removes the current
 * item by equality, swaps the icon and writes the whole list back. The list and the icon stay in
 * step only through this read, change and write sequence.
 */
package com.torrerix.education.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultDetailBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.ThemeApplier

class ConsultContentActivity : BaseActivity<EducationActivityConsultDetailBinding>() {
    /**
     * Stays null until initData parses a non-blank extra; the collect list's contains and remove
     * match it by ConsultData equality.
     */
    private var consultData: ConsultData? = null
    private val collectedIconUrl = CipherUtil2.decrypt("")
    private val uncollectedIconUrl = CipherUtil2.decrypt("")

    override fun createBinding(): EducationActivityConsultDetailBinding {
        return EducationActivityConsultDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initialize() {
        initView()
        initData()
    }

    private fun getCollectList(): MutableList<ConsultData> {
        val mmkv = MmkvManager.getInstance(this)
        // A null or blank stored value means nothing is collected yet, so a fresh empty mutable
        // list is returned.
        val collectListJson = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (collectListJson.isBlank()) {
            mutableListOf()
        } else {
            // The TypeToken keeps the generic element type, so Gson builds ConsultData objects
            // rather than generic maps.
            Gson().fromJson(collectListJson, object : TypeToken<MutableList<ConsultData>>() {}.type)
        }
    }

    /**
     * Replaces the stored list wholesale, so callers must pass the full list they read through
     * getCollectList.
     */
    private fun saveCollectList(consultList: List<ConsultData>) {
        val json = Gson().toJson(consultList)
        MmkvManager.getInstance(this).putString(CipherUtil2.decrypt(""), json)
    }

    private fun initData() {
        val consultDataJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (consultDataJson.isNotBlank()) {
            consultData = Gson().fromJson(consultDataJson, ConsultData::class.java)
            binding.title.text = consultData?.title
            binding.content.text = consultData?.content
        }

        val consultSearchViewDataJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (consultSearchViewDataJson.isNotBlank()) {
            val consultSearchViewData = Gson().fromJson(consultSearchViewDataJson, ConsultSearchViewData::class.java)
            ThemeApplier.applyTheme(consultSearchViewData, binding.root)
            // An isCollect of 1 shows the collect button with the uncollected icon, and any other
            // value hides it; when the extra is missing, the button keeps the visibility set in
            // the layout.
            if (consultSearchViewData.isCollect == 1) {
                ImageLoader2
                    .with(applicationContext)
                    .load(uncollectedIconUrl)
                    .into(binding.collect)
                binding.collect.visibility = View.VISIBLE
            } else {
                binding.collect.visibility = View.GONE
            }
        }

        // 检查当前 consultData 是否在收藏列表中
        val collectList = getCollectList()
        // Runs after the theme branch, so an item already in the stored list switches to the
        // collected icon, even if the button was hidden above.
        if (collectList.contains(consultData)) {
            ImageLoader2
                .with(applicationContext)
                .load(collectedIconUrl)
                .into(binding.collect)
        }
    }

    private fun initView() {
        binding.back.setOnClickListener(this::onBackClick)
        binding.backText.setOnClickListener(this::onCloseClick)
        // Lets long content scroll inside its TextView.
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        binding.collect.setOnClickListener(this::onCollectClick)
    }

    private fun onCollectClick(@Suppress("UNUSED_PARAMETER") view: View) {
        toggleCollect()
    }

    private fun toggleCollect() {
        val collectList = getCollectList()

        // Example: with a stored list [A, B] and current item B, B is removed, [A] is saved and
        // the uncollected icon shows; tapping again appends B and saves [A, B].
        if (collectList.contains(consultData)) {
            // 已收藏，则取消收藏
            collectList.remove(consultData)
            ImageLoader2
                .with(applicationContext)
                .load(uncollectedIconUrl)
                .into(binding.collect)
        } else {
            // 未收藏，则添加收藏
            collectList.add(consultData!!)
            ImageLoader2
                .with(applicationContext)
                .load(collectedIconUrl)
                .into(binding.collect)
        }

        // Saved on both branches, so the stored list matches the icon that was just loaded.
        saveCollectList(collectList)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }
}
