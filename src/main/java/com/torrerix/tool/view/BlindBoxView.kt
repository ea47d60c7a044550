/*
 * Runs a lottery-style picker that flashes a random city name every 50 ms until the user stops it,
 * choosing names from either a domestic or a foreign list. setDataJson supplies the theme colour,
 * so it should run before initView, which loads the images, binds the clicks and colours the
 * buttons. The start button's own text serves as the state: each handler rewrites it, so the next
 * tap takes another branch. A running flag is shared by the click handlers and a coroutine loop,
 * which reads cityNames on every tick, so switching lists takes effect mid-run.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.CityNameData
import com.torrerix.tool.databinding.ToolViewBlindBoxBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2.decrypt
import unnamed.ColorUtils2
import unnamed.ImageLoader2

class BlindBoxView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {

    /**
     * Inflated with no parent; the init block attaches its root to this view.
     */
    val binding = ToolViewBlindBoxBinding.inflate(LayoutInflater.from(context))
    var data: BaseJsonViewData = BaseJsonViewData()
    /**
     * Set by startRandom and cleared by stopRandom; the loop checks it only at the top of each
     * iteration.
     */
    private var running = false
    /**
     * Replaced by the source-switch click; random() throws if the chosen list is empty.
     */
    private var cityNames = CityNameData.cityList

    init {
        addView(binding.root)
    }

    override fun initView() {
        bindListeners()
        ImageLoader2.with(context.applicationContext)
            .load(decrypt(""))
            .into(binding.boxImage)
        ImageLoader2.with(context.applicationContext)
            .load(decrypt(""))
            .into(binding.changeIv)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour
        // string.
        binding.start.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.changeForeign.setTextColor(Color.parseColor(data.themeColor))
        binding.changeIv.setColorFilter(Color.parseColor(data.themeColor))
        binding.changeForeign.setBackgroundColor(ColorUtils2.ColorFilterFactory.withAlpha(data.themeColor, 0.3f))
    }


    private fun bindListeners() {
        binding.start.setOnClickListener {
            val btnText = binding.start.text
            // The branches compare against the current label; a label that matches none of them
            // makes the tap do nothing.
            if (btnText == decrypt("")) {
                begin()
            } else if (btnText == decrypt("")) {
                resetInternal()
            } else if (btnText == decrypt("")) {
                retry()
            }
        }
        //切换数据源
        binding.changeForeign.setOnClickListener {
            val btnText = binding.changeForeign.text
            // The label also records which list is active, so each tap flips both the text and
            // cityNames together.
            if (btnText == decrypt("")) {
                binding.changeForeign.text = decrypt("")
                cityNames = CityNameData.foreignList
            } else if (btnText == decrypt("")) {
                binding.changeForeign.text = decrypt("")
                cityNames = CityNameData.cityList
            }
        }
    }

    /**
     * 开始抽取
     */
    private fun begin() {
        binding.start.text = decrypt("")
        startRandom()
    }

    private fun retry() {
        binding.start.text = decrypt("")
        startRandom()
    }

    /**
     * 开始随机显示小城市
     */
    private fun startRandom() {
        running = true //开始
        // The delay waits off the main thread, and each tick hops to Main to touch the view.
        lifecycleScope.launch(Dispatchers.IO) {
            //在协程中每50ms去获取随机的小城市
            while (running) {
                // Because the delay comes before the update, the first name appears after about 50
                // ms, and one more name can be shown after a stop.
                delay(50)
                withContext(Dispatchers.Main) {
                    binding.city.text = cityNames.random()
                }
            }
        }
    }

    /**
     * 重置
     */
    private fun resetInternal() {
        binding.start.text = decrypt("")
        stopRandom()
    }

    /**
     * 停止随机，停止去获取小城市
     */
    private fun stopRandom() {
        // Does not cancel the coroutine; the loop ends at its next check of the flag.
        running = false
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank input keeps the current data, which starts as a default BaseJsonViewData.
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }
}
