/*
 * Shows a four-page ViewPager2 that the user cannot swipe, driven by four tab labels, for exam
 * data passed in as JSON. setDataJson parses the data into examData. initView then wires the tab
 * clicks and builds the pager, but only when examData is already set, so the data must arrive
 * first. A tab click jumps to its page, and the page-change callback recolours all four labels.
 * The adapter returns fragments created once and kept in a list.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficViewCoolDriverBinding
import com.torrerix.traffic.fragment.DriverOTFFragment
import com.torrerix.traffic.fragment.DriverTwoFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2

class CoolDriverView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    
    /**
     * Inflated without a parent; init attaches its root to this view, and every child view below
     * is reached through this binding.
     */
    private val binding = TrafficViewCoolDriverBinding.inflate(LayoutInflater.from(context))
    private var examData: DriverTypeExamViewData? = null
    /**
     * Pager pages in tab order; the adapter returns these same instances by position, and
     * setupPager appends four per call, so a second call would double the page count.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * View layout JSON is ignored; only the data JSON drives this view.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; the pager is built later from initView.
        examData = Gson().fromJson(dataJson, DriverTypeExamViewData::class.java)
    }

    init {
        addView(binding.root)
    }
    override fun initView() {
        // Needs setDataJson to have run first: while examData is null, no click listeners or pages
        // are set up.
        bindClickListeners()
    }
    override fun onPageShow() {

    }
    override fun onPageRelease() {

    }
    override fun onPageHide() {

    }

    private fun setupPager(){
        // Positions 0 to 3 match the labels one to four: DriverOTFFragment at 0, 2 and 3 with
        // second argument 1, 2 and 3, and DriverTwoFragment at 1.
        fragments.add(DriverOTFFragment(examData!!, 1))
        fragments.add(DriverTwoFragment(examData!!))
        fragments.add(DriverOTFFragment(examData!!, 2))
        fragments.add(DriverOTFFragment(examData!!, 3))
        // Swiping is off, so pages change only through the tab click handlers.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = object : FragmentStateAdapter(getHostActivity()) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Recolors the tab labels for the selected page
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each branch sets all four labels, starting with the one for this position; for
                // example, tapping twoText calls setCurrentItem(1, false), this fires with 1, and
                // the pager shows DriverTwoFragment.
                when(position){
                    0 ->{
                        binding.oneText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.twoText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.threeText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.fourText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    }
                    1 ->{
                        binding.twoText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.oneText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.threeText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.fourText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    }
                    2 ->{
                        binding.threeText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.twoText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.oneText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.fourText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    }
                    3 ->{
                        binding.fourText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.twoText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.threeText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.oneText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    }
                }

            }
        })
    }

    private fun bindClickListeners() {
        if(examData != null){
            binding.oneText.setOnClickListener { onFirstTabClick(binding, it) }
            binding.twoText.setOnClickListener { onSecondTabClick(binding, it) }
            binding.threeText.setOnClickListener { onThirdTabClick(binding, it) }
            binding.fourText.setOnClickListener { onFourthTabClick(binding, it) }
            setupPager()
        }

    }
    
    @SensorsDataInstrumented
    private fun onFirstTabClick(binding: TrafficViewCoolDriverBinding, view: View) {
        // false skips the smooth scroll, so the pager jumps straight to page 0 while
        // onPageSelected still recolours the labels.
        binding.pager.setCurrentItem(0, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSecondTabClick(binding: TrafficViewCoolDriverBinding, view: View) {
        binding.pager.setCurrentItem(1, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onThirdTabClick(binding: TrafficViewCoolDriverBinding, view: View) {
        binding.pager.setCurrentItem(2, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFourthTabClick(binding: TrafficViewCoolDriverBinding, view: View) {
        // Same pattern as the other handlers; index 3 selects the last fragment, the
        // DriverOTFFragment built with 3.
        binding.pager.setCurrentItem(3, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
