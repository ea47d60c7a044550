/*
 * Shows five fixed knowledge items, each with a themed button and a loaded point image, and opens
 * StepMusicKnowledgeActivity with the tapped item's index as an extra. setDataJson must run before
 * initView, since bindViews reads the lateinit viewData. initView inflates the layout, collects
 * the five item bindings in order, styles them, sets their titles and attaches the click
 * listeners.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.data.MusicTheoryViewData
import com.torrerix.education.databinding.EducationItemMusicKnowledegeBinding
import com.torrerix.education.databinding.EducationViewMusicTheoryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class MusicTheoryView constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    constructor(context: Context) :
            this(context, null)

    private lateinit var viewData: MusicTheoryViewData

    private val binding = EducationViewMusicTheoryBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the five item bindings in display order; its positions 0 to 4 are the indices sent to
     * the activity.
     */
    private var itemBindings: MutableList<EducationItemMusicKnowledegeBinding> = mutableListOf()

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, MusicTheoryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        addView(binding.root)

        itemBindings = mutableListOf(
                binding.firstItem,
                binding.secondItem,
                binding.thirdItem,
                binding.fourthItem,
                binding.fifthItem
        )

        // Must follow the itemBindings assignment; called on the initial empty list,
        // itemBindings[0] would throw IndexOutOfBoundsException.
        bindViews()

        binding.firstItem.title.text = CipherUtil2.decrypt("")
        binding.secondItem.title.text = CipherUtil2.decrypt("")
        binding.thirdItem.title.text = CipherUtil2.decrypt("")
        binding.fourthItem.title.text = CipherUtil2.decrypt("")
        binding.fifthItem.title.text = CipherUtil2.decrypt("")

        // Each lambda captures its own i, so tapping the first item sends 0 and the fifth sends 4.
        for (i in 0..4) {
            itemBindings[i].button.setOnClickListener {
                val intent = Intent(context, StepMusicKnowledgeActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), i)
                context.startActivity(intent)
            }
        }
    }

    private fun bindViews() {

        for (i in 0..4) {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string.
            itemBindings[i].button.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }

        for (i in 0..4) {
            // The same pointImgUrl is loaded into each of the five point image views.
            ImageLoader2
                    .requestManagerFor(context)
                    .load(viewData.pointImgUrl)
                    .into(itemBindings[i].point)
        }
    }

    override fun onViewShow() {

    }

    override fun onViewDestroy() {

    }

    override fun onViewHide() {

    }
}
