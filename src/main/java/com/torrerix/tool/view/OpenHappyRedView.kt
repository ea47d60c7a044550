/*
 * Builds a two-pane card from JSON: a grid of four randomly picked entries that start locked, and
 * a three-column list of entries filtered by a chosen type, with the flip and mall labels
 * switching between the two panes. setDataJson and setDataListJson fill viewData and titleImgUrls.
 * initView then inflates the layout, wires the listeners and labels the tabs, and initData fills
 * the locked grid, so the data must arrive before initView, and initView must run before initData.
 * Tapping a locked entry unlocks it in place; tapping an unlocked entry or a mall entry opens
 * OpenHappyDetailedActivity with viewData and that entry's url.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.activity.OpenHappyDetailedActivity
import com.torrerix.tool.adapter.SurpriseLockAdapter
import com.torrerix.tool.data.OpenHappyRedViewData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewOpenHappyRedBinding

import unnamed.CipherUtil2

class OpenHappyRedView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : JsonBaseView(context, attr) {
    private val binding = ToolViewOpenHappyRedBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: OpenHappyRedViewData
    private var titleImgUrls: List<TitleImgUrl> = emptyList()
    private lateinit var surpriseLockAdapter: SurpriseLockAdapter //第一次点击解锁条目,再次点击打开详情页
    private val mallAdapter = OpenHappyRedMallAdapter() //按类型筛选的商品列表
    /**
     * The mall list stays empty until a tab is tapped, because filterMallItems only runs from the
     * tab listeners.
     */
    private var selectedType: String = CipherUtil2.decode("")
    private var tabViews: List<RoundTextView> = listOf()

    private fun initViews() {
        // Reads viewData, so setDataJson must have run before initView.
        surpriseLockAdapter = SurpriseLockAdapter(viewData.redImgUrl)

        binding.flipRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.flipRecycler.adapter = surpriseLockAdapter
        binding.mallRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.mallRecycler.adapter = mallAdapter

        // Fixed order of the five type tabs; refreshTabs labels them by index in this order.
        tabViews =
            mutableListOf(
                binding.typeText1,
                binding.typeText2,
                binding.typeText3,
                binding.typeText4,
                binding.typeText5,
            )
    }

    private fun bindListeners() {
        // The flip and mall listeners mirror each other: the chosen label takes themeColor, the
        // other gets the fixed colour, and their panes swap between VISIBLE and INVISIBLE.
        binding.flip.setOnClickListener {
            binding.flip.setTextColor(Color.parseColor(viewData.themeColor))
            binding.flipView.visibility = VISIBLE
            binding.container1.visibility = VISIBLE
            binding.mall.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            //切换对应内容的显示
            binding.container2.visibility = INVISIBLE
            binding.mallView.visibility = INVISIBLE
        }

        binding.mall.setOnClickListener {
            binding.flip.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.flipView.visibility = INVISIBLE
            binding.container1.visibility = INVISIBLE
            binding.mall.setTextColor(Color.parseColor(viewData.themeColor))
            //切换对应内容的显示
            binding.container2.visibility = VISIBLE
            binding.mallView.visibility = VISIBLE
        }

        mallAdapter.setOnItemClickListener { adapter, _, position ->
            val url = adapter.getItem(position) as String
            val intent = Intent(context, OpenHappyDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), url)
            context.startActivity(intent)
        }

        // Each item is a Pair of a locked flag and a url.
        surpriseLockAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Pair<Boolean, String>
            if (item.first) {
                // A first tap only unlocks: the entry is replaced in the adapter's own list by a
                // copy whose flag is false, and only that row is redrawn, so the next tap on it
                // takes the else branch.
                val newItem = item.copy(first = false)

                // 更新 adapter 中的对应数据
                val itemList = surpriseLockAdapter.data
                itemList[position] = newItem
                surpriseLockAdapter.notifyItemChanged(position)
            } else {
                val intent = Intent(context, OpenHappyDetailedActivity::class.java)
                intent.putExtra(CipherUtil2.decode(""), viewData)
                intent.putExtra(CipherUtil2.decode(""), item.second)
                context.startActivity(intent)
            }
        }

        // 设置每个 TabView 的点击事件
        tabViews.forEach { tabView ->
            tabView.setOnClickListener {
                // Clearing every tab first leaves exactly one tab highlighted.
                resetTabColors()
                tabView.setBackgroundColor(Color.parseColor(viewData.themeColor)) // 设置当前 RoundTextView 的背景颜色

                // The label is the type string that refreshTabs set, so it matches titleImgUrls
                // types exactly; for example, types A, B, A with tab A tapped give the first and
                // third urls.
                selectedType = tabView.text.toString()  // 获取当前 RoundTextView 的文本，表示选择的类型
                filterMallItems()
            }
        }
    }

    // 重置所有 RoundTextView 的背景颜色
    private fun resetTabColors() {
        tabViews.forEach { tabView ->
            tabView.setBackgroundColor(Color.parseColor(CipherUtil2.decode(""))) // 重置所有 TabView 的背景颜色
        }
    }

    // 随机取4条数据,均为未解锁状态
    private fun loadRandomItems() {
        // shuffled returns a new order and leaves titleImgUrls untouched, and take uses every
        // entry when there are fewer than four; for example, 10 entries give 4 random urls, each
        // paired with true (locked).
        val randomItems = titleImgUrls.shuffled().take(4).map { true to it.url }
        surpriseLockAdapter.setList(randomItems)
    }

    // 生成Mall列表中的数据
    private fun filterMallItems() {
        //把titleImgUrls数据中的type字段与selectedType相同的拿出来,遍历拿到这些url字段
        val filteredUrls = titleImgUrls.filter { it.type == selectedType }.map { it.url }
        mallAdapter.setList(filteredUrls)
    }

    private fun refreshTabs() {
        binding.flip.setTextColor(Color.parseColor(viewData.themeColor))
        binding.flipView.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // The mall pane starts hidden, so the flip pane shows first, matching the flip label's
        // theme colour.
        binding.container2.visibility = INVISIBLE

        // 从 titleImgUrls 中提取所有的类型，并去重
        val uniqueTypes = titleImgUrls.map { it.type }.toSet().toMutableList()

        // 遍历 tabViews 并设置为 uniqueTypes 中的对应值
        tabViews.forEachIndexed { index, tabView ->
            tabView.text = uniqueTypes[index] // 给每个 RoundTextView 赋值
        }
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the previous list, which is empty at first.
        if (dataListJson.isNotBlank()) {
            titleImgUrls = Gson().fromJson(dataListJson, object : TypeToken<List<TitleImgUrl>>() {}.type)
        }
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView, which reads viewData through the lateinit field.
        viewData = Gson().fromJson(dataJson, OpenHappyRedViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
        // 保留
    }

    override fun initView() {
        addView(binding.root)
        initViews()
        bindListeners()
        refreshTabs()
    }

    override fun initData() {
        // Needs initView first, since surpriseLockAdapter is created there.
        loadRandomItems()
    }

    /**
     * The lifecycle hooks do nothing in this view.
     */
    override fun onPause(): Unit = Unit

    override fun onResume(): Unit = Unit
}
