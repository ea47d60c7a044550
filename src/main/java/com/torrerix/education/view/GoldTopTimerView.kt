/*
 * Shows the user's timers as a swipeable banner, or a round placeholder icon and tip text when
 * there are none, and opens GoldTopTimerActivity from the add, edit and placeholder icons.
 * Settings arrive as JSON through setDataJson and are kept in viewData, which the icon images,
 * banner adapter, indicator color and every launched Intent read. The timer list is reloaded from
 * GoldTopViewModel on each refreshBanner and on each edit click. setDataJson must run before
 * onInitView and refreshBanner, since both read the lateinit viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldTopTimerActivity
import com.torrerix.education.adapter.GoldTopTimerBannerAdapter
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationViewGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.youth.banner.indicator.CircleIndicator
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GoldTopTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; it becomes this view's child only when onInitView adds it.
     */
    private val binding = EducationViewGoldTopTimerBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: GoldTopTimerViewData

    //轮播数据
    private var dataList: MutableList<GoldTopTimerData> = mutableListOf()
    private var currentPosition = 0

    /**
     * loadImages reads viewData, so calling this before setDataJson throws
     * UninitializedPropertyAccessException.
     */
    override fun onInitView() {
        addView(binding.root)

        //设置点击监听
        initListeners()

        //加载图片
        loadImages()
    }

    /**
     * Only the data JSON is used; the view JSON, the list JSON and these lifecycle callbacks are
     * ignored.
     */
    override fun onRecycle() {}
    override fun onDestroy() {}
    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}

    override fun setDataJson(dataJson: String) {
        // Replaces the whole settings object, and the next refreshBanner builds its adapter from
        // the new one.
        viewData = Gson().fromJson(dataJson, GoldTopTimerViewData::class.java)
    }

    override fun refreshBanner() {
        val viewModel = GoldTopViewModel()
        //加载列表数据
        val list = viewModel.loadTimers(context)

        // With no timers, the banner and both icons are hidden, so the round icon is the only
        // clickable control left.
        if (list.size == 0) {
            binding.banner.visibility = View.GONE
            binding.addIcon.visibility = View.GONE
            binding.editIcon.visibility = View.GONE
            //显示圆形图标
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.roundIcon)
            binding.roundIcon.visibility = View.VISIBLE
            //出现tipText
            binding.tipText.visibility = View.VISIBLE

        } else {
            binding.banner.visibility = View.VISIBLE
            binding.addIcon.visibility = View.VISIBLE
            binding.editIcon.visibility = View.VISIBLE
            binding.tipText.visibility = View.GONE
            //隐藏圆形图标
            binding.roundIcon.visibility = View.GONE

            //设置Banner的样式
            binding.banner
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(GoldTopTimerBannerAdapter(viewData, list))
                .setIndicator(CircleIndicator(context))
            // Color.parseColor throws IllegalArgumentException unless themeColor is a color string
            // such as "#FF8800".
            binding.banner.setIndicatorSelectedColor(Color.parseColor(viewData?.themeColor)).setIndicatorNormalColor(
                Color.parseColor(CipherUtil2.decrypt("")))
            // With auto loop off, the banner moves only when the user swipes.
            binding.banner.stop()

            binding.banner.isAutoLoop(false)
        }
    }

    private fun loadImages() {
        ImageLoader2.with(context).load(viewData.addImgUrl).into(binding.addIcon)
        ImageLoader2.with(context).load(viewData.editImgUrl).into(binding.editIcon)
    }

    private fun initListeners() {
        //editIcon的点击监听，带上当前轮播项的数据
        binding.editIcon.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), 2)

                val viewModel = GoldTopViewModel()
                val list = viewModel.loadTimers(context)
                // A single timer is sent with index 0. Otherwise currentItem is treated as one
                // ahead of the list index, so currentItem 3 sends list[2] and index 2.
                if (list.size == 1) {
                    putExtra(CipherUtil2.decrypt(""), list[0])
                    putExtra(CipherUtil2.decrypt(""), 0)
                } else {
                    putExtra(CipherUtil2.decrypt(""), list[binding.banner.currentItem-1])
                    putExtra(CipherUtil2.decrypt(""), binding.banner.currentItem-1)
                }
            }
            context.startActivity(intent)
        }
        //addIcon的点击监听
        binding.addIcon.setOnClickListener {
            // The add and placeholder clicks send identical extras: the settings and the value 1,
            // with no timer.
            val intent = Intent(context, GoldTopTimerActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), 1)
            }
            context.startActivity(intent)
        }
        //圆形图标的点击监听
        binding.roundIcon.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), 1)
            }
            context.startActivity(intent)
        }
    }
}
