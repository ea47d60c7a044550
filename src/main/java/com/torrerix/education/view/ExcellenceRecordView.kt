/*
 * A FrameLayout that shows the plan entries saved for one date, keeping only those whose type
 * matches the view's type. refreshDate reads the plan map through the view model and hands that
 * date's entries to showPlans, which filters, reverses and sets the adapter list. Clicking an
 * entry's border stamps it with the current time, writes the map back and calls refreshDate again.
 * Because showPlans filters on type, setTypeTitle should run before refreshDate.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ExcellenceRecordAdapter
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationViewExcellenceRecordBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import unnamed.CipherUtil
import unnamed.ImageLoader

class ExcellenceRecordView : FrameLayout {
    val binding: EducationViewExcellenceRecordBinding
    val adapter: ExcellenceRecordAdapter = ExcellenceRecordAdapter()
    val viewmodel: ExcellenceViewmodel = ExcellenceViewmodel()


    /**
     * Type used to pick the title text and to filter entries in showPlans.
     */
    var type: Int = 0
    /**
     * Key into the plan map, updated by refreshDate and reused by the click handler when it saves.
     */
    var date: Long = System.currentTimeMillis()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.binding = EducationViewExcellenceRecordBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

    }

    constructor(context: Context) : this(context, null)


    /**
     * Runs from onAttachedToWindow, so it runs again each time the view is attached.
     */
    private fun initList() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@ExcellenceRecordView.context)
            adapter = this@ExcellenceRecordView.adapter
        }
        adapter.addChildClickViewIds(R.id.border_tv)
        // Clicking the border marks the plan entry of the current date as done now and saves it
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.border_tv) {
                val record = adapter.data.get(position)
                val planMap = viewmodel.loadPlanMap(context)
                // A date with no entries yields an empty list, so nothing is saved.
                var entryList = planMap.get(date).orEmpty().toMutableList()
                if (entryList.isNotEmpty()) {
                    // The clicked record is matched by equality against the freshly loaded list,
                    // so a record not found there is not saved.
                    val index = entryList.indexOf(record)
                    if (index != -1) {
                        val planDate = System.currentTimeMillis()
                        record.excellenceTime = planDate
                        entryList[index] = record
                        planMap.put(date, entryList)
                        viewmodel.savePlanMap(planMap, context)
                        // Reloading redraws the list from the map that was just saved.
                        refreshDate(date)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initList()
    }

    fun refreshDate(theDate: Long): ExcellenceRecordView {
        date = theDate
        // The return inside apply exits refreshDate itself.
        viewmodel.loadPlanMap(context).get(theDate).orEmpty().apply {
            showPlans(this)
            return this@ExcellenceRecordView
        }


    }

    fun setTypeTitle(titleType: Int): ExcellenceRecordView {
        type = titleType
        // Values outside 0 to 3 leave the title unchanged, but type is still stored.
        when (titleType) {
            0 ->
                binding.title.text = CipherUtil.decode("")
            1 ->
                binding.title.text = CipherUtil.decode("")
            2 ->
                binding.title.text = CipherUtil.decode("")
            3 ->
                binding.title.text = CipherUtil.decode("")
        }
        return this
    }


    /**
     * Colors go through Color.parseColor: for example, "#FF0000" to "#0000FF" runs from red at the
     * top to blue at the bottom. Unlike the other setters, this one does not return the view for
     * chaining.
     */
    fun setGradientBackground(startColor: String, endColor: String) {
        // 创建一个渐变的背景
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(startColor),
                Color.parseColor(endColor)
            )
        )

        // 给binding.root设定背景
        binding.root.background = gd
    }


    fun loadBackgroundUrl(url: String): ExcellenceRecordView {
        GlideUtils.loadImage(url, binding.root)
        return this
    }

    fun setTitleBottomColor(color: Int): ExcellenceRecordView {
        binding.titleBottomBg.setBackgroundColor(color)
        return this
    }

    fun loadImage(url: String): ExcellenceRecordView {
        ImageLoader.with(context.applicationContext).load(url).into(binding.icon)
        return this
    }

    fun showPlans(list: List<ExcellencePlanData>): ExcellenceRecordView {
        // Example: entries A(type 0), B(type 1), C(type 0) with type 0 become [C, A].
        val reversed = list.filter { it.type == type }.reversed()
        // The icon is visible only when no entry matches, and hidden when the list has entries.
        if (reversed.isEmpty()) {

            adapter.setList(reversed)
            binding.icon.visibility = VISIBLE
        } else {
            binding.icon.visibility = INVISIBLE
            adapter.setList(reversed)
        }
        return this
    }


}
