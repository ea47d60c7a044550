/*
 * Shows a list of SmallData entries, received as JSON in the launching intent, one image and
 * caption at a time. bindEvents wires the back, next and previous controls, then calls initData to
 * read the background, button colour, list and start index from the intent extras. It then calls
 * initView to draw the entry at currentIndex. Each arrow click changes currentIndex and calls
 * initView again, which also decides which arrows and the back button are visible.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomSecondLayoutBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class SignBoomSecondActivity : BaseActivity<TrafficSignBoomSecondLayoutBinding>() {

    /**
     * Set to the size of items once initData has run; the next-arrow handler uses it as its upper
     * bound.
     */
    var totalCount: Int = 0
    val items: MutableList<SmallData> = mutableListOf()

    /**
     * Zero-based position in items; initView reads items at this index, so it has to stay within 0
     * until totalCount.
     */
    var currentIndex: Int = 0

    override fun inflateBinding(): TrafficSignBoomSecondLayoutBinding {
        return  TrafficSignBoomSecondLayoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun bindEvents() {
        binding.button.setOnClickListener { onBackPressed() }
        binding.imageView.setOnClickListener { onBackPressed() }

        // Next item, never moving past the last one
        binding.addIcon.setOnClickListener {
            if (currentIndex < totalCount - 1) {
                currentIndex++
            }
            initView()
        }

        // Previous item; this icon is hidden on the first item
        binding.looseIcon.setOnClickListener {
            currentIndex--
            initView()
        }

        // initData has to run before initView, because initView indexes into the list that
        // initData fills.
        initData()
        initView()
    }

    fun initData() {
        val bgImageUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (bgImageUrl.isNotBlank()) {
            GlideUtils.loadBackground(this, binding.root, bgImageUrl)
        }
        val color = intent.getStringExtra(CipherUtil2.decrypt("")) ?: CipherUtil2.decrypt("")
        if (color.isNotBlank()) {

        }
        binding.button.setTextColor(Color.parseColor(color))
        val json = intent.getStringExtra(CipherUtil2.decrypt(""))
        // The TypeToken keeps the generic List<SmallData> element type, so Gson builds SmallData
        // objects.
        val data: List<SmallData> = Gson().fromJson(json, object : TypeToken<List<SmallData>>() {}.type)
        items.addAll(data)
        totalCount = items.size

        // Falls back to the first entry when the intent has no index extra.
        val index = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + index)
        currentIndex = index
    }

    fun initView() {
        val smallData = items[currentIndex]
        ImageLoader2.with(this).load(smallData.url).into(binding.image)
        binding.imageText.text = smallData.text
        // The first-entry check comes first, so a one-item list shows "1/1" with only the next
        // arrow and no back button.
        if (currentIndex == 0) {
            binding.addIcon.visibility = View.VISIBLE
            binding.looseIcon.visibility = View.INVISIBLE
            binding.button.visibility = View.INVISIBLE
            binding.positionText.text = (currentIndex + 1).toString() + "/" + totalCount
        } else if (currentIndex >= totalCount - 1) {
            binding.looseIcon.visibility = View.INVISIBLE
            binding.addIcon.visibility = View.INVISIBLE
            binding.positionText.textSize = 24f
            binding.positionText.text = CipherUtil2.decrypt("")
            binding.button.visibility = View.VISIBLE
        } else {
            binding.looseIcon.visibility = View.VISIBLE
            binding.addIcon.visibility = View.VISIBLE
            binding.button.visibility = View.INVISIBLE
            binding.positionText.text = (currentIndex + 1).toString() + "/" + totalCount
        }
    }
}
