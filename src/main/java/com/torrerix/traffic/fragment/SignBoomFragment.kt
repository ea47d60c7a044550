/*
 * Shows a three-column grid of SmallData entries under a row of five tab views, filling it from a
 * file that is read through FileReadUtils and parsed with Gson. setupContent runs initView and
 * then setupRecyclerView, and initView ends by firing the first tab's click, so smallDataList is
 * already filled when the grid's adapter is attached. smallDataList is the one shared list: tab
 * clicks clear and refill it, it is handed to the adapter, and item clicks serialize it for
 * SignBoomSecondActivity. Tapping the cons view opens SignBoomLastActivity.
 */
package com.torrerix.traffic.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.SignBoomLastActivity
import com.torrerix.traffic.activity.SignBoomSecondActivity
import com.torrerix.traffic.adapter.SignBoomAdapter
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomMainLayoutBinding

import unnamed.CipherUtil2

class SignBoomFragment : BaseFragment<TrafficSignBoomMainLayoutBinding>() {

    val firstImageUrl =
        CipherUtil2.decrypt("")
    val secondImageUrl =
        CipherUtil2.decrypt("")

    /**
     * Order matters: each click handler compares against these entries by index to pick its
     * branch, and the recoloring loop walks all five.
     */
    val tabIds = listOf(
        R.id.roundTextView1,
        R.id.roundTextView2,
        R.id.roundTextView3,
        R.id.roundTextView4,
        R.id.roundTextView5
    )

    /**
     * Cleared and refilled in place on each tab click, then passed to the adapter again; item
     * clicks serialize whatever it holds at that moment.
     */
    var smallDataList: MutableList<SmallData> = mutableListOf()
    /**
     * Set by each tab click before loading; the recoloring loop highlights only the tab whose id
     * equals this value.
     */
    var selectedTabId: Int = R.id.roundTextView1
    var previousTabId: Int = R.id.roundTextView1

    val adapter: SignBoomAdapter = SignBoomAdapter()

     fun initView() {
        GlideUtils.loadImage(requireContext(), binding.cons, firstImageUrl)
        GlideUtils.loadImage(requireContext(), binding.background, secondImageUrl)

        // Uses safe calls, so if the fragment's view is null or an id is not found in it, that tab
        // gets no listener and nothing is reported.
        tabIds.forEach { id ->
            view?.findViewById<RoundTextView>(id)?.setOnClickListener {
                selectedTabId = id
                // Each branch clears the list, reads the file named by its decrypted string,
                // parses it and pushes the new contents to the adapter.
                if (selectedTabId == tabIds[0]) {
                    smallDataList.clear()
                    val jsonData =
                        FileReadUtils.readFile(
                            requireContext(),
                            CipherUtil2.decrypt("")
                        )
                    // The anonymous TypeToken subclass keeps the generic List<SmallData> type,
                    // which erasure would otherwise lose, so Gson builds SmallData objects instead
                    // of maps.
                    val type = object : TypeToken<List<SmallData>>() {}.type
                    val data: MutableList<SmallData> = Gson().fromJson(jsonData, type)
                    smallDataList.addAll(data)
                    adapter.setList(smallDataList)
                    adapter.notifyDataSetChanged()
                } else if (selectedTabId == tabIds[1]) {
                    smallDataList.clear()
                    val jsonData =
                        FileReadUtils.readFile(
                            requireContext(),
                            CipherUtil2.decrypt("")
                        )
                    val type = object : TypeToken<List<SmallData>>() {}.type
                    val data: MutableList<SmallData> = Gson().fromJson(jsonData, type)
                    smallDataList.addAll(data)
                    adapter.setList(smallDataList)
                    adapter.notifyDataSetChanged()
                } else if (selectedTabId == tabIds[2]) {
                    smallDataList.clear()
                    val jsonData =
                        FileReadUtils.readFile(
                            requireContext(),
                            CipherUtil2.decrypt("")
                        )
                    val type = object : TypeToken<List<SmallData>>() {}.type
                    val data: MutableList<SmallData> = Gson().fromJson(jsonData, type)
                    smallDataList.addAll(data)
                    adapter.setList(smallDataList)
                    adapter.notifyDataSetChanged()
                } else if (selectedTabId == tabIds[3]) {
                    smallDataList.clear()
                    val jsonData =
                        FileReadUtils.readFile(
                            requireContext(),
                            CipherUtil2.decrypt("")
                        )
                    val type = object : TypeToken<List<SmallData>>() {}.type
                    val data: MutableList<SmallData> = Gson().fromJson(jsonData, type)
                    smallDataList.addAll(data)
                    adapter.setList(smallDataList)
                    adapter.notifyDataSetChanged()
                } else if (selectedTabId == tabIds[4]) {
                    // 清空 List
                    smallDataList.clear()
                    val jsonData =
                        FileReadUtils.readFile(
                            requireContext(),
                            CipherUtil2.decrypt("")
                        )
                    // 定义 List<SmallData> 的类型
                    val type = object : TypeToken<List<SmallData>>() {}.type
                    val data: MutableList<SmallData> = Gson().fromJson(jsonData, type)
                    smallDataList.addAll(data)
                    adapter.setList(smallDataList)
                    adapter.notifyDataSetChanged()
                }

                // 更新按钮颜色
                tabIds.forEach { otherId ->
                    view?.findViewById<RoundTextView>(otherId)?.let { tabView ->
                        if (otherId == selectedTabId) {
                            tabView.setBackgroundColor(Color.WHITE)
                            // Color.parseColor throws IllegalArgumentException if the decrypted
                            // text is not a recognised color string.
                            tabView.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        } else {
                            tabView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                            tabView.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        }
                    }
                }
            }
        }

        // 默认点击第一个按钮
        binding.roundTextView1.performClick()

        binding.cons.setOnClickListener {
            startActivity(Intent(requireContext(), SignBoomLastActivity::class.java))
        }

    }







    fun setupRecyclerView() {
        // The second argument is the span count, so items are laid out three per row.
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        // Add spacing between items in the grid
        val spaceDecoration =
            SpaceItemDecoration(horizontalSpace = 10, verticalSpace = 16)
        binding.recyclerView.addItemDecoration(spaceDecoration)
        binding.recyclerView.adapter = adapter
        adapter.setList(smallDataList)
        // Sends the tapped position together with the whole current list as JSON, so the receiving
        // activity gets both the index and the entries it refers to.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), SignBoomSecondActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            val json = Gson().toJson(smallDataList)
            intent.putExtra(CipherUtil2.decrypt(""), json)
            startActivity(intent)
        }
    }

    /**
     * 自定义 ItemDecoration 以设置网格项之间的间距
     */
    class SpaceItemDecoration(
        private val horizontalSpace: Int,
        private val verticalSpace: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Applies the same offsets to every item whatever its position; at the grid edges only a
         * single offset shows, for example 10 px at the outer left and 16 px above the first row.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 设置左右间距
            outRect.left = horizontalSpace
            outRect.right = horizontalSpace

            // 设置上下间距
            outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        }
    }

    /**
     * initView must run first, because its simulated click loads the first tab's data that
     * setupRecyclerView then gives to the adapter.
     */
    override fun setupContent() {
        initView()
        setupRecyclerView()
    }

    override fun inflateBinding(): TrafficSignBoomMainLayoutBinding {
        // Inflated with no parent view, so the root is not attached to any container here.
        return TrafficSignBoomMainLayoutBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
