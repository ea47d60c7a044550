/*
 * Renders a story panel from JSON config: setDataJson parses the view data, setDataListJson parses
 * icon URLs, initView attaches the layout, builds the icon list and loads images, and initData
 * fills the labels and icon list from the view model's stored stories. The order matters: data
 * must be set before initView, and initView must run before initData, because both use lateinit
 * fields that are only assigned in those steps. Taps on the change image or an icon open the story
 * activities with the parsed data and the selected story's index.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.HappyStoryActivity
import com.torrerix.tool.activity.HappyStoryDetailedActivity
import com.torrerix.tool.adapter.HappyStoryIconAdapter
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewHappyStoryBinding
import com.torrerix.tool.viewmodel.HappyStoryViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyStoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Assigned only in setDataJson and read by the adapter setup, the click handlers and image
     * loading, so it must be set before initView.
     */
    private lateinit var data: HappyStoryViewData

    /**
     * Index in storyDataList of the story shown as current; it is passed with the tapped icon
     * position to the detail screen.
     */
    private var selectedIndex = 0

    private lateinit var iconAdapter: HappyStoryIconAdapter

    private val binding: ToolViewHappyStoryBinding = ToolViewHappyStoryBinding.inflate(
        LayoutInflater.from(context)
    )
    private val viewModel = HappyStoryViewModel()
    private var storyDataList: List<HappyStoryData> = ArrayList()
    private var iconUrlList: List<IconUrlData> = ArrayList()


    private fun setupRecyclerView() {
        // The adapter receives iconUrlList at construction, so icon URLs parsed by setDataListJson
        // after this point do not reach it.
        iconAdapter = HappyStoryIconAdapter(data, iconUrlList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = iconAdapter
    }

    private fun setupListeners() {
        binding.changeImage.setOnClickListener {
            // run lets start be called as an extension on context, passing the parsed view data.
            HappyStoryActivity.run { context.start(data) }
        }
        iconAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    private fun loadImages() {
        ImageLoader2.requestManagerOf(context).load(data.empImgUrl).into(binding.empImage)
        ImageLoader2.requestManagerOf(context).load(data.changeImgUrl).into(binding.changeImage)
        ImageLoader2.requestManagerOf(context).load(data.containerImgUrl)
            .into(binding.containerImage)
        // textColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws
        // IllegalArgumentException.
        binding.text.setTextColor(Color.parseColor(data.textColor))
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the previous list, which starts empty, instead of passing it to Gson.
        if (dataListJson.isBlank()) return

        // The TypeToken keeps the List element type that a plain class literal loses to erasure.
        val iconUrlListType = object : TypeToken<List<IconUrlData>>() {}.type
        iconUrlList = Gson().fromJson(dataListJson, iconUrlListType)
    }

    private fun onItemClick(position: Int) {
        HappyStoryDetailedActivity.start(context, data, selectedIndex, position)
    }

    override fun initData() {
        // 加载数据
        storyDataList = viewModel.loadStories(context)
        // This uses iconAdapter, so initView must already have run.
        if (storyDataList.isEmpty()) {
            binding.empImage.visibility = View.VISIBLE
            binding.happyNameText.text = CipherUtil2.decrypt("")
            binding.text.text = CipherUtil2.decrypt("")
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.text.text = CipherUtil2.decrypt("")
            binding.recyclerView.visibility = View.VISIBLE

            // 遍历数据列表，根据状态更新界面
            storyDataList.forEachIndexed { index, storyData ->
                if (storyData.state == 1) {
                    binding.happyNameText.text = storyData.name
                    iconAdapter.setNewData(storyData.storyList)
                    binding.empImage.visibility =
                        if (storyData.storyList.isEmpty()) View.VISIBLE else View.INVISIBLE
                    selectedIndex = index
                }
            }
        }
    }

    override fun saveStoryList() {
        // Saves the list loaded by initData, or the initial empty list if initData has not run.
        viewModel.saveStories(context, storyDataList)
    }

    override fun release() {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, HappyStoryViewData::class.java)
    }

    override fun initView() {
        // The binding was inflated without a parent, so its root is attached here before the
        // children are set up.
        addView(binding.root)
        setupRecyclerView()
        setupListeners()
        loadImages()
    }
}
