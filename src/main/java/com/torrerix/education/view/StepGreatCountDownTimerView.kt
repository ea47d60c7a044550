/*
 * Shows the user's countdown timers in a swipeable banner with add and edit icons, or only an add
 * prompt when there are none. setDataJson must supply the view config before initView runs,
 * because initView inflates the layout, wires the clicks and loads icon images, and all of these
 * read the lateinit timerData. Each updateBanner call reloads the timer list and switches between
 * the empty layout and the banner layout. Every click opens StepGreatCountDownTimerActivity with
 * the config and a mode number, and edit also passes the chosen timer and its index.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepGreatCountDownTimerActivity
import com.torrerix.education.adapter.GoldTopTimerBannerAdapter
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationViewGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.youth.banner.indicator.CircleIndicator
import unnamed.CipherUtil2
import unnamed.ImageLoader

class StepGreatCountDownTimerView : JsonBaseView {
    private val binding = EducationViewGoldTopTimerBinding.inflate(LayoutInflater.from(context))
    private var currentPosition: Int = 0
    /**
     * Set only by setDataJson, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timerData: GoldTopTimerViewData
    private var timerList: List<GoldTopTimerData> = arrayListOf()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private fun loadImages(){
        ImageLoader.with(context).load(timerData.addImgUrl).into(binding.addIcon)
        ImageLoader.with(context).load(timerData.editImgUrl).into(binding.editIcon)
    }
    private fun bindClickListeners() {
        binding.editIcon.setOnClickListener { view ->
            var intent = Intent(context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), timerData)
            // Edit sends mode 2, while both add paths below send mode 1.
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            // The list is loaded again at click time, so the index is taken against the timers
            // stored right now.
            val timers = GoldTopViewModel().loadTimers(context)
            // With a single timer, index 0 is used directly instead of the banner position.
            if (timers.size == 1){
                intent.putExtra(CipherUtil2.decrypt(""), timers[0])
                intent.putExtra(CipherUtil2.decrypt(""), 0)
            }
            else {
                // Otherwise the banner item minus one gives the list index, e.g. current item 3
                // selects timers[2] and sends index 2.
                intent.putExtra(CipherUtil2.decrypt(""), timers[binding.banner.currentItem - 1])
                intent.putExtra(CipherUtil2.decrypt(""), binding.banner.currentItem - 1)
            }
            context.startActivity(intent)
        }
        binding.addIcon.setOnClickListener { view ->
            var intent = Intent(context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), timerData)
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            context.startActivity(intent)
        }
        // The round icon is visible only in the empty layout and sends the same add request as
        // addIcon.
        binding.roundIcon.setOnClickListener { view ->
            var intent = Intent(context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), timerData)
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            context.startActivity(intent)
        }
    }
    private fun setupViewsInternal() {
        binding.tipText.text = CipherUtil2.decrypt("")
        bindClickListeners()
    }
    override fun updateBanner() {
        val timers = GoldTopViewModel().loadTimers(context)
        // 数据为空时只显示添加按钮与提示文案
        if (timers.size  == 0) {
            binding.banner.visibility = GONE
            binding.addIcon.visibility = GONE
            binding.editIcon.visibility = GONE
            // In the empty layout the round icon shows the add image.
            ImageLoader.with(getContext()).load(timerData?.addImgUrl).into(binding.roundIcon)
            binding.roundIcon.visibility = VISIBLE
            binding.tipText.visibility = VISIBLE
        }else {
            binding.banner.visibility = VISIBLE
            binding.addIcon.visibility = VISIBLE
            binding.editIcon.visibility = VISIBLE
            binding.tipText.visibility = GONE
            binding.roundIcon.visibility = GONE

            // 初始化Banner
            val adapter = timerData?.let { GoldTopTimerBannerAdapter(it, timers) };
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
                .setIndicatorSelectedColor(Color.parseColor(timerData?.themeColor))
                .setIndicatorNormalColor(Color.parseColor(CipherUtil2.decrypt("")))

            // Stopping the banner and turning off auto-loop means it moves only when the user
            // swipes.
            binding.banner.stop()
            binding.banner.isAutoLoop(false)
        }
    }
    override fun initView() {
        // loadImages reads timerData, so setDataJson must already have run.
        addView(binding.root)
        setupViewsInternal()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // This only replaces the config; views are not refreshed here, so the icons keep their old
        // images until initView or updateBanner runs again.
        timerData = Gson().fromJson(dataJson, GoldTopTimerViewData::class.java)

    }
    override fun clearData() {

    }

    override fun release() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

}
