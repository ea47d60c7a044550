/*
 * Shows a banner of icons parsed from JSON, with a themed check button that opens
 * OpenHappyDetailedActivity for the displayed icon. setDataJson supplies viewData (the theme color
 * and the payload passed on), setDataListJson supplies iconList, and initView then builds the
 * layout, adapter, click handler and color. Both setters must run before initView: applyThemeColor
 * reads the lateinit viewData, and the adapter keeps the list it was given, so a later
 * reassignment of iconList does not reach it.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.OpenHappyDetailedActivity
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewOpenHappyFlowBinding
import unnamed.CipherUtil2

class OpenHappyFlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = ToolViewOpenHappyFlowBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: BaseJsonViewData

    private var iconList: List<IconUrlData> = mutableListOf()

    private lateinit var adapter: OpenHappyFlowAdapter

    override fun initView() {
        addView(binding.root)
        initBanner()
        bindClickListener()
        applyThemeColor()
    }

    private fun applyThemeColor() {
        // Color.parseColor throws on a malformed themeColor string.
        binding.check.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun bindClickListener() {
        binding.check.setOnClickListener {
            // The banner position is one ahead of the list index here, so currentItem 1 reads
            // iconList[0].
            val index = binding.banner.currentItem - 1
            val intent = Intent(context, OpenHappyDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), iconList[index].url)
            context.startActivity(intent)
        }
    }

    private fun initBanner() {
        adapter = OpenHappyFlowAdapter(iconList, context)
        binding.banner
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(adapter)
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the current list, which starts empty.
        if (dataListJson.isNotBlank()) {
            val type = object : TypeToken<List<IconUrlData>>() {}.type
            iconList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRecycle() {

    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

}
