/*
 * A two-tab view, receive and give, whose pages are two fragments in a ViewPager2 that share one
 * data object parsed from JSON. setDataJson must run before initView, because initPager hands the
 * current data to both fragments and the tab styles read data.themeColor. Tab clicks and page
 * swipes both go through the same highlight methods, so the tab header and the visible page stay
 * in step. Most other lifecycle hooks are empty.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.AccountBooksRecordViewData
import com.torrerix.tool.databinding.ToolViewAccountBooksBinding
import com.torrerix.tool.fragment.AccountBooksGiveFragment
import com.torrerix.tool.fragment.AccountBooksReceiveFragment

import unnamed.CipherUtil2

class AccountBooksRecordView(context: Context,attributeSet: AttributeSet?):JsonBaseView(context,attributeSet)  {
    val binding= ToolViewAccountBooksBinding.inflate(LayoutInflater.from(context))
    /**
     * Index 0 holds the receive fragment and index 1 the give fragment; the pager positions and
     * the tab highlight logic rely on this order.
     */
    val fragmentList= mutableListOf<Fragment>()
    /**
     * Stays at its default values unless setDataJson gets non-blank JSON.
     */
    var data= AccountBooksRecordViewData()

    init {
        addView(binding.root)
    }

    constructor(context: Context):this(context,null)


    private fun highlightFirstTab(){
        binding.receive.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.give.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.give.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    private fun highlightSecondTab(){
        binding.give.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.receive.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.give.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }
    /**
     * Each call appends two more fragments, so this is meant to run once.
     */
    private fun initPager(){
        fragmentList.add(AccountBooksReceiveFragment().setRecordData(data))
        fragmentList.add(AccountBooksGiveFragment().setRecordData(data))
        binding.viewPager.apply {
            adapter = object:FragmentStateAdapter(hostActivity()){
                // Returns the stored instance instead of a new fragment, so each page is the one
                // already given the record data.
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getItemCount(): Int {
                    return fragmentList.size
                }

            }
        }
        binding.viewPager.registerOnPageChangeCallback(
            object:ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 means the receive tab; the only other position, 1, means give.
                    if(position==0){
                        highlightFirstTab()
                    }else{
                        highlightSecondTab()
                    }
                }
            }
        )
        binding.receive.setOnClickListener {
            highlightFirstTab()
            // Changing currentItem also fires onPageSelected, which applies the same highlight a
            // second time.
            binding.viewPager.currentItem=0
        }
        binding.give.setOnClickListener {
            highlightSecondTab()
            binding.viewPager.currentItem=1
        }
    }

    private fun updateTextStyle(){
        binding.receive.setTextColor(Color.parseColor(data.themeColor))
        // Only the value 1 enlarges both tab labels to 22 scaled pixels; any other value keeps the
        // layout's sizes.
        if(data.isOld==1){
            binding.give.textSize=22f
            binding.receive.textSize=22f
        }
    }

    override fun initListener() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data object, while malformed JSON makes Gson throw.
        if(dataJson.isNotBlank()){
            data=Gson().fromJson(dataJson, AccountBooksRecordViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        initPager()
        updateTextStyle()
    }

    override fun refreshView() {

    }

    override fun initData() {

    }

}
