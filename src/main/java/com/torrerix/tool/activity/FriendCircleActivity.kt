/*
 * Shows one category of items in a wrapping grid and opens FriendCircleCopyActivity for the tapped
 * item. initData reads the category and an optional theme as JSON from the intent. The category
 * sets the title and picks one of four FriendCircleDataProvider lists. The click handler forwards
 * the category, the theme re-serialized to JSON and the tapped item.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.FriendCircleAdapter
import com.torrerix.tool.data.FriendCircleDataProvider
import com.torrerix.tool.databinding.ToolActivityFriendCirlcleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ThemeApplier

class FriendCircleActivity: BaseActivity<ToolActivityFriendCirlcleBinding>() {

    val adapter = FriendCircleAdapter()
    var category = ""
    /**
     * Stays the default instance when the theme extra is absent or blank, and is still forwarded
     * on item click.
     */
    var viewData = BaseJsonViewData()

    override fun inflateBinding() = ToolActivityFriendCirlcleBinding.inflate(LayoutInflater.from(this))

    override fun onViewInflate() {
        initView()
        initData()
    }

    private fun initData() {
        category = intent.getStringExtra(CipherUtil2.tuple("")).orEmpty()
        if (category.isNotBlank()) binding.title.text = "$category${CipherUtil2.tuple("")}"
        // The theme is parsed and applied only for a non-blank extra, so a missing theme leaves
        // the layout's own look.
        intent.getStringExtra(CipherUtil2.tuple(""))?.apply {
            if (isNotBlank()) {
                viewData = Gson().fromJson(this, BaseJsonViewData::class.java)
                ThemeApplier.setTheme2(viewData, binding.root)
            }
        }
        // The first matching branch wins; a category matching none of the four keys leaves the
        // adapter without data.
        when(category) {
            CipherUtil2.tuple("") -> {
                adapter.setNewData(FriendCircleDataProvider.cuteList)
            }
            CipherUtil2.tuple("") -> {
                adapter.setNewData(FriendCircleDataProvider.commonList)

            }
            CipherUtil2.tuple("") -> {
                adapter.setNewData(FriendCircleDataProvider.topList)
            }
            CipherUtil2.tuple("") -> {
                adapter.setNewData(FriendCircleDataProvider.romaList)
            }
        }
    }

    private fun initView() {
        binding.back.setOnClickListener(this::onBackClick)
        // Flexbox in ROW direction wraps items onto new lines instead of scrolling sideways.
        binding.recycler.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is looked up on the activity's adapter field, not the callback parameter.
        startActivity(Intent(this, FriendCircleCopyActivity::class.java).apply {
            putExtra(CipherUtil2.tuple(""), category)
            putExtra(CipherUtil2.tuple(""), Gson().toJson(viewData))
            putExtra(CipherUtil2.tuple(""), this@FriendCircleActivity.adapter.getItem(position))
        })
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
