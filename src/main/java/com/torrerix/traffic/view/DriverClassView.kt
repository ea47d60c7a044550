/*
 * A configurable panel of driving-theory tiles. setDataJson parses a JSON config and copies its
 * background and theme fields into styleData. onInit then attaches the layout and loads one image
 * per tile. Tapping a tile opens DriverClassActivity, passing a destination, the current subject
 * mode and styleData, or opens a link. The sub1 and sub4 tabs switch the view model's mode, and a
 * collector on that mode restyles the tabs. Config is read only inside onInit, so JSON set after
 * that does not refresh the tiles.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.DriverClassActivity
import com.torrerix.traffic.activity.DriverClassFragmentDestination
import com.torrerix.traffic.data.DriverClassViewData
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficViewDriverClassBinding
import com.torrerix.traffic.viewmodel.DriverClassViewModel

import kotlinx.coroutines.launch

import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.UrlRouter

class DriverClassView : JsonBaseView {
    /**
     * Inflated without a parent. The root is attached only when initViewInternal calls addView.
     */
    val binding = TrafficViewDriverClassBinding.inflate(LayoutInflater.from(context))
    var data = DriverClassViewData()
    private val viewModel = DriverClassViewModel()
    /**
     * This initial value is replaced in initViewInternal by the parsed data.themeColor.
     */
    private var themeColor = Color.parseColor(CipherUtil2.decrypt(""))
    /**
     * Collects the style fields that are handed to every DriverClassActivity launch, so the opened
     * screen can match this panel.
     */
    val styleData = DriverLessonViewData()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    override fun setDataJson(dataJson: String) {
        // A blank string leaves both data and styleData at their defaults, and no parse is
        // attempted.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, DriverClassViewData::class.java)
            // The copy happens once per call. Later edits to data do not reach styleData unless
            // setDataJson runs again.
            styleData.apply {
                bgImgUrl = data.bgImgUrl
                themeColor = data.themeColor
                bgColorEnd = data.bgColorEnd
                bgColorStart = data.bgColorStart
            }
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onInit() {
        initViewInternal()
    }

    override fun onResetData() {

    }

    override fun onReleaseData() {

    }

    override fun onDetachData() {

    }

    private fun initViewInternal() {
        // These helpers receive the application context rather than the view's context, so they do
        // not hold a reference to the hosting Activity.
        FileReadUtils.setup(context.applicationContext)
        DatabaseProvider.setContext(context.applicationContext)
        AppInitializer.setup(context.applicationContext)
        // onInit must run only once per view, because adding the same root view a second time
        // would throw.
        addView(binding.root)
        binding.wrongQue.visibility = if (data.wrongSetEnable) View.VISIBLE else View.GONE
        // Color.parseColor throws IllegalArgumentException if the config's color string is
        // malformed.
        themeColor = Color.parseColor(data.themeColor)

        ImageLoader2.with(context).load(data.orderImgUrl).into(binding.order)
        ImageLoader2.with(context).load(data.wrongImgUrl).into(binding.wrongQue)
        ImageLoader2.with(context).load(data.choose100ImgUrl).into(binding.choose100)
        ImageLoader2.with(context).load(data.skillImgUrl).into(binding.skill)
        ImageLoader2.with(context).load(data.simulationUrl).into(binding.simulateExam)
        ImageLoader2.with(context).load(data.mustUrl).into(binding.mustKnow)

        viewModel.updateCompletedQuestions()
        viewModel.initDatabase(context)

        binding.order.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java).apply {
                // The order tile and the choose100 tile share the Entry1 destination. They are
                // told apart by the following integer extra: 1 here and 2 for choose100.
                putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Entry1.description)
                putExtra(CipherUtil2.decrypt(""), 1)
                // Mode is 0-based in the view model but sent 1-based. With sub1 selected, mode 0
                // is sent as 1, and with sub4 selected, mode 1 is sent as 2. The value is read at
                // tap time, so it reflects the tab selected then.
                putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
                putExtra(CipherUtil2.decrypt(""), styleData)
            }
            context.startActivity(intent)
        }
        binding.choose100.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Entry1.description)
                putExtra(CipherUtil2.decrypt(""), 2)
                putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
                putExtra(CipherUtil2.decrypt(""), styleData)
            }
            context.startActivity(intent)
        }
        binding.skill.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java).apply {
                // The skill and wrong-question tiles send only a destination, the mode and
                // styleData, with no extra integer.
                putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Skill1.description)
                putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
                putExtra(CipherUtil2.decrypt(""), styleData)
            }
            context.startActivity(intent)
        }
        binding.wrongQue.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Wrong1.description)
                putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
                putExtra(CipherUtil2.decrypt(""), styleData)
            }
            context.startActivity(intent)
        }
        binding.mustKnow.setOnClickListener {
            // A null link is passed on as an empty string instead of being skipped.
            UrlRouter.openUrl(context, data.mustJumpUrl ?: "")
        }
        binding.simulateExam.setOnClickListener {
            UrlRouter.openUrl(context, data.simulateJumpUrl ?: "")
        }
        binding.sub1.setOnClickListener {
            viewModel.setMode(0)
        }
        binding.sub4.setOnClickListener {
            viewModel.setMode(1)
        }
        lifecycleScope.launch {
            // Index 0 bolds sub1 and shows its indicator. Any other value selects sub4. INVISIBLE
            // rather than GONE keeps the hidden indicator's space, so the tabs do not shift when
            // switching.
            viewModel.mode.collect { index ->
                if (index == 0) {
                    binding.sub1.setTypeface(null, Typeface.BOLD)
                    binding.sub4.setTypeface(null, Typeface.NORMAL)
                    binding.sub1Select.visibility = View.VISIBLE
                    binding.sub4Select.visibility = View.INVISIBLE
                } else {
                    binding.sub1.setTypeface(null, Typeface.NORMAL)
                    binding.sub4.setTypeface(null, Typeface.BOLD)
                    binding.sub1Select.visibility = View.INVISIBLE
                    binding.sub4Select.visibility = View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            viewModel.completedType1.collect {
                // 只读取当前标签，不更新视图
                val tabIndex = viewModel.mode.value
            }
        }
        lifecycleScope.launch {
            viewModel.completedType2.collect {
                // 只读取当前标签，不更新视图
                val tab = viewModel.mode.value
            }
        }
    }

    /**
     * Applies the parsed background. The image URL and the gradient are checked separately.
     */
    private fun applyBackground() {
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadInto(data.bgImgUrl, binding.root)
        }
        // Both colors are needed for the top-to-bottom gradient. A single color leaves the
        // background unchanged, and a malformed color makes Color.parseColor throw.
        if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(data.bgColorStart),
                    Color.parseColor(data.bgColorEnd)
                )
            )
            binding.root.background = gradientDrawable
        }
    }
}
