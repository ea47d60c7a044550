/*
 * Shows five tab views above a three-column grid. Tapping a tab reads a JSON list of SmallData
 * from a file into dataList, refreshes the adapter, then recolors the tabs with the theme color.
 * The theme color and background image URL come from data, which setDataJson parses. init attaches
 * the tab listeners, clicks firstText to load the first list, and then sets up the grid. Tapping a
 * grid cell opens SignBoomSecondActivity with the image URL, theme color, position and the whole
 * list as JSON.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.SignBoomSecondActivity
import com.torrerix.traffic.adapter.SignBoomAdapter
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomViewLayoutBinding
import unnamed.CipherUtil2
import com.chad.library.adapter.base.listener.OnItemClickListener

class SignBoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent; the init block adds its root as this view's only child, so the
     * background overrides below paint that root.
     */
    private val binding = TrafficSignBoomViewLayoutBinding.inflate(LayoutInflater.from(context))

    var item: Int = 0

    private var data: ChouQianBaseData? = null

    val url = CipherUtil2.decrypt("")

    val bgg = CipherUtil2.decrypt("")

    /**
     * The order of these ids picks which branch of the when below runs for a tap, and every id is
     * recolored after each tap.
     */
    val list: List<Int> = listOf(
        R.id.roundTextView1,
        R.id.roundTextView2,
        R.id.roundTextView3,
        R.id.roundTextView4,
        R.id.roundTextView5
    )

    /**
     * One shared list: tab taps replace its contents, the adapter shows it, and a grid click sends
     * all of it to the next screen.
     */
    var dataList: MutableList<SmallData> = mutableListOf()

    // 记住选中的RoundTextView
    var selected: Int = R.id.roundTextView1

    var selectedList: Int = R.id.roundTextView1

    val adapter = SignBoomAdapter()


    // 初始化 RecyclerView
    fun initRecyclerView() {
        // With SpaceItemDecoration(10, 16), each cell gets 10 px left and right and 16 px top and
        // bottom, so neighbouring cells sit 20 px apart across and 32 px apart down.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(10, 16))
        binding.recyclerView.adapter = adapter
        // The adapter gets this same list instance, which the tab branches later clear and refill.
        adapter.setList(dataList)
        // 设置 item 点击事件
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The extras use decrypted keys; if setDataJson has not run, data is null and the
                // image and color extras are null.
                val intent = Intent(context, SignBoomSecondActivity::class.java)
                //内页图片
                intent.putExtra(CipherUtil2.decrypt(""), data?.bgImgUrl)
                //主题颜色
                intent.putExtra(CipherUtil2.decrypt(""), data?.themeColor)
                //点击的位置
                intent.putExtra(CipherUtil2.decrypt(""), position)
                //数据
                val json = Gson().toJson(dataList)
                // The full list goes as one JSON string, so the next screen can rebuild every item
                // and use the position to pick one.
                intent.putExtra(CipherUtil2.decrypt(""), json)
                context.startActivity(intent)
            }
        })
    }


    init {
        addView(binding.root)
    }

    /**
     * Listeners come first, so the click at the end of initClickListeners fills dataList before
     * initRecyclerView attaches the adapter and hands it that list.
     */
    override fun init() {
        initClickListeners()
        initRecyclerView()
    }

    fun initClickListeners() {


        binding.apply {



            // A tab view that findViewById cannot find gets no listener and is skipped when
            // recoloring.
            list.forEach { id ->
                root.findViewById<RoundTextView>(id)?.setOnClickListener { view ->
                    selected = id

                    // Each branch clears dataList, reads the file text through FileReadUtils, and
                    // parses it with a TypeToken so Gson keeps the List<SmallData> element type.
                    // It then appends the items and refreshes the adapter.
                    when (selected) {
                        list[0] -> {
                            dataList.clear()
                            val data = Gson().fromJson<List<SmallData>>(
                                FileReadUtils.readText(
                                    context, CipherUtil2.decrypt("")

                                ),
                                object : TypeToken<List<SmallData>>() {}.type
                            )
                            dataList.addAll(data)
                            adapter.setList(dataList)
                            adapter.notifyDataSetChanged()
                        }

                        list[1] -> {
                            dataList.clear()
                            val data = Gson().fromJson<List<SmallData>>(
                                FileReadUtils.readText(
                                    context, CipherUtil2.decrypt("")

                                ),
                                object : TypeToken<List<SmallData>>() {}.type
                            )
                            dataList.addAll(data)
                            adapter.setList(dataList)
                            adapter.notifyDataSetChanged()
                        }

                        list[2] -> {
                            dataList.clear()
                            val data = Gson().fromJson<List<SmallData>>(
                                FileReadUtils.readText(
                                    context, CipherUtil2.decrypt("")

                                ),
                                object : TypeToken<List<SmallData>>() {}.type
                            )
                            dataList.addAll(data)
                            adapter.setList(dataList)
                            adapter.notifyDataSetChanged()
                        }

                        list[3] -> {
                            dataList.clear()
                            val data = Gson().fromJson<List<SmallData>>(
                                FileReadUtils.readText(
                                    context, CipherUtil2.decrypt("")

                                ),
                                object : TypeToken<List<SmallData>>() {}.type
                            )
                            dataList.addAll(data)
                            adapter.setList(dataList)
                            adapter.notifyDataSetChanged()
                        }

                        list[4] -> {
                            dataList.clear()
                            val data = Gson().fromJson<List<SmallData>>(
                                FileReadUtils.readText(
                                    context, CipherUtil2.decrypt("")

                                ),
                                object : TypeToken<List<SmallData>>() {}.type
                            )
                            dataList.addAll(data)
                            adapter.setList(dataList)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // 重置所有视图的背景色和文字颜色
                    val colorString = data?.themeColor ?: CipherUtil2.decrypt("")
                    // Color.parseColor throws IllegalArgumentException if colorString is not a
                    // valid color, so the theme color must parse.
                    list.forEach { i ->
                        root.findViewById<RoundTextView>(i)?.apply {
                            // On every pass, linearLayout gets the theme color, whichever tab is
                            // selected.
                            linearLayout.setBackgroundColor(Color.parseColor(colorString))
                            if (i == selected) {
                                // Inside apply, this call sets the RoundTextView's own background,
                                // not the overridden setBackgroundColor of this view. The selected
                                // tab is white with theme-colored text.
                                setBackgroundColor(Color.WHITE)
                                setTextColor(Color.parseColor(colorString))
                            } else {
                                // Unselected tabs get the theme color as background and black
                                // text.
                                setBackgroundColor(Color.parseColor(colorString))
                                setTextColor(Color.BLACK)
                            }
                        }
                    }
                }
            }

            // This simulated tap runs the listener above, so the grid starts filled and the tabs
            // start colored.
            firstText.performClick()
        }
    }



    /**
     * These background setters are sent to the inflated root, which fills this container.
     */
    override fun setBackground(background: Drawable?) {
        binding.root.background = background
    }

    override fun setBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.root.setBackgroundResource(resid)
    }

    override fun setDataJson(dataJson: String) {
        // Tab taps and grid clicks read data only when they run, so colors and extras reflect the
        // last JSON parsed before then.
        data = Gson().fromJson<ChouQianBaseData?>(dataJson, ChouQianBaseData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onAttach() {

    }

    override fun onRefresh() {

    }

    override fun onDetach() {

    }

}
