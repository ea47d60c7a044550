/*
 * Builds a horizontal tab strip above a ViewPager2 with two TitleCollectFragment pages, and both
 * pages receive the parsed data. Because setupViewsInternal reads data when the view is attached,
 * setDataJson has to run before attaching for the fragments to get it. Tab clicks move the pager,
 * and page changes move the tab selection.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.CommonTabAdapter
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.databinding.EducationViewTitleCollectBinding
import com.torrerix.education.fragment.TitleCollectFragment
import unnamed.CipherUtil

class TitleCollectView(context: Context,
                    attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * An empty default instance that is kept when blank JSON arrives.
     */
    var data: BaseJsonViewData = BaseJsonViewData()
    /**
     * Lazy inflation. The init block forces it at construction time.
     */
    private val bindingLazy = lazy {
        EducationViewTitleCollectBinding.inflate(LayoutInflater.from(context))
    }
    val binding by bindingLazy

    private fun onInitData(){}

    override fun onRefreshData() {

    }

    override fun onClearData() {

    }

    /**
     * A placeholder that setupViewsInternal replaces with a styled adapter.
     */
    private var tabAdapter = CommonTabAdapter()


    init {

        addView(binding.root)

    }

    private fun setupViewsInternal() {

        // The selected tab text is 24f and unselected tabs are 16f.
        tabAdapter = CommonTabAdapter(
            CommonTabData(
                unSelectColor = CipherUtil.decrypt(""),
                selectColor = CipherUtil.decrypt(""),
                selectTextSize = 24f,
                unSelectTextSize = 16f,
                isTopPenetration = true
            )
        )
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = tabAdapter
        // A click selects the tab and smooth-scrolls the pager to the same index.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.setSelectedPosition(position)
            binding.viewpager.setCurrentItem(position, true)
        }
        // The label order must match the fragment list below: index 0 is Title and index 1 is
        // Consult.
        tabAdapter.setNewData(
            mutableListOf(
                CipherUtil.decrypt(""),
                CipherUtil.decrypt("")
            )
        )

        val list = mutableListOf(
            TitleCollectFragment(TitleCollectType.Title,data),
            TitleCollectFragment(TitleCollectType.Consult,data)
        )
        // Returns the prebuilt fragment instances by position, so the item count is 2.
        binding.viewpager.adapter = object : FragmentStateAdapter(activity) {
            override fun createFragment(position: Int): Fragment {
                return list[position]
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        // Keep the tab selection in step with the swiped page
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter.setSelectedPosition(position)
            }
        })
    }

    /**
     * Setup runs again on each attach, building new adapters and registering a page callback.
     */
    override fun onViewAttached() {
        setupViewsInternal()
        onInitData()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input is ignored and the previous data is kept.
        if(dataJson.isNotBlank())
        data= Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onViewDetached() {

    }
}
