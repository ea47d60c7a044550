/*
 * Shows a health result screen built from two serializable intent extras: a view config that
 * supplies the background and theme color, and the health levels to display. parseIntent reads
 * both extras and then fills the views, applies the theme and wires the buttons, in that order.
 * Each of height, low and sugar is an integer level that getLevelText and getLevelColor turn into
 * a label and a color string. The tips text joins a sugar tip and a blood pressure tip. Both
 * buttons only close the screen.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.HealthyData
import com.torrerix.tool.databinding.ToolActivityFuLeManagerResultBinding
import unnamed.StringDecoder

//健康分析结果页
class FuLeManagerResultActivity : BaseActivity<ToolActivityFuLeManagerResultBinding>() {
    private lateinit var jsonViewData: BaseJsonViewData
    private lateinit var healthyData: HealthyData
    override fun inflateBinding(): ToolActivityFuLeManagerResultBinding {
        return ToolActivityFuLeManagerResultBinding.inflate(layoutInflater);
    }

    override fun parseIntent() {
        // A missing extra throws NullPointerException and an extra of another type throws
        // ClassCastException, so the screen fails before any view is filled.
        jsonViewData = (intent.getSerializableExtra(StringDecoder.decode(""))?: throw NullPointerException(StringDecoder.decode(""))) as BaseJsonViewData
        healthyData = (intent.getSerializableExtra(StringDecoder.decode(""))?: throw NullPointerException(StringDecoder.decode(""))) as HealthyData
        // initView reads healthyData and initData reads jsonViewData, so both must be assigned
        // first; reading a lateinit property before assignment throws.
        initView()
        initData()
        initListeners()
    }

    private fun initListeners() {
        binding.back.setOnClickListener {
            finish()

        }
        binding.yes.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(jsonViewData.bgColorStart, binding.root)
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        binding.yes.setBackgroundColor(Color.parseColor(jsonViewData.themeColor))
    }

    private fun initView() {
        binding.height.setText(getLevelText(healthyData.height))
        binding.low.setText(getLevelText(healthyData.low))
        binding.sugar.setText(getLevelText(healthyData.sugar))

        // getLevelColor returns "" for levels outside 1 to 5, and parseColor would throw on it, so
        // takeIf skips the call; for example, level 0 leaves the layout's text color in place.
        getLevelColor(healthyData.height).takeIf { it.isNotEmpty() }?.let { binding.height?.setTextColor(Color.parseColor(it)) }
        getLevelColor(healthyData.low).takeIf { it.isNotEmpty() }?.let { binding.low?.setTextColor(Color.parseColor(it)) }
        getLevelColor(healthyData.sugar).takeIf { it.isNotEmpty() }?.let { binding.sugar?.setTextColor(Color.parseColor(it)) }

        val sugarTips = getTipsLevelTextEndTips(healthyData.sugar)
        val pressureTips = getTipsLevelTextStartTips(healthyData.height, healthyData.low)
        // The two tips are separated by a blank line; a sugar level outside 2 to 5 gives an empty
        // first part, so the text starts with line breaks.
        binding.tips.setText("$sugarTips\n\n$pressureTips")
    }

    /**
     * Only sugar levels 2 through 5 produce a tip; any other value gives "".
     */
    private fun getTipsLevelTextEndTips(sugar: Int): String {
        return when (sugar) {
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }

    // 按高压与低压的等级选择提示
    private fun getTipsLevelTextStartTips(height: Int, low: Int): String {
        // low decides first: low 2 with height 2 gives one tip, low 2 with any other height gives
        // a second, and any other low gives a third whatever height is.
        return if (low == 2){
            if (height == 2){ StringDecoder.decode("") } else StringDecoder.decode("")
        } else StringDecoder.decode("")
    }

    private fun getLevelText(number: Int): String {
        return when (number) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun getLevelColor(number: Int): String {
        return when (number) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }
}
