/*
 * Shows a daily check-in card whose look comes from JSON. setDataJson parses that JSON into
 * checkInData, which initStyle and refreshImages both read. onCreate attaches the layout, applies
 * the theme color and icon, loads the saved records into checkInMap, and makes the check image
 * open a picker dialog. Each pick is stored under today's key and redrawn at once, and release
 * writes the whole map back through the view model.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DailyCheckInViewData
import com.torrerix.education.databinding.EducationViewDailyCheckInBinding
import com.torrerix.education.dialog.DailyCheckInDialog
import com.torrerix.education.viewmodel.StepGreatViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader

/**
 * 每日打卡
 * 数据格式：DailyCheckInViewData
 */
class DailyCheckInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson, so that call must come before onCreate or refreshView.
     */
    private lateinit var checkInData: DailyCheckInViewData
    private val binding = EducationViewDailyCheckInBinding.inflate(LayoutInflater.from(context))
    private val viewModel = StepGreatViewModel()
    /**
     * Start of the current day, fixed when the view is built, used as today's key in checkInMap.
     */
    private val today: Long = CalendarUtil.getStartOfDay(System.currentTimeMillis())
    /**
     * Maps a day-start timestamp to the index of the chosen image pair; onCreate replaces it with
     * the stored records.
     */
    private var checkInMap: MutableMap<Long, Int> = LinkedHashMap()
    /**
     * Nine (check image, container image) pairs, so a stored index must lie in 0..8.
     */
    private val imageUrlPairs: MutableList<Pair<String, String>> = mutableListOf(
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt(""),
        CipherUtil.decrypt("") to CipherUtil.decrypt("")
    )

    // 今天已打卡时显示所选的图片，否则显示默认的打卡图片和提示
    private fun refreshImages() {
        if (checkInMap.containsKey(today)) {
            // The containsKey check makes the !! non-null here; today's stored index picks the
            // pair.
            imageUrlPairs[checkInMap[today]!!].let { pair ->
                ImageLoader.with(context).load(pair.first)
                    .into(binding.check)
                ImageLoader.with(context).load(pair.second)
                    .into(binding.container)
            }
            // Once today is checked in, the prompt is hidden but keeps its layout space.
            binding.tip.visibility = View.INVISIBLE
        } else {
            ImageLoader.with(context).load(checkInData.checkImgUrl)
                .into(binding.check)
            ImageLoader.with(context).load(checkInData.containerImgUrl)
                .into(binding.container)
            binding.tip.visibility = View.VISIBLE
        }
    }

    private fun initStyle() {
        // parseColor throws IllegalArgumentException if themeColor is not a valid color string.
        binding.tip.setTextColor(Color.parseColor(checkInData.themeColor))
        ImageLoader.with(context).load(checkInData.iconImgUrl)
            .into(binding.icon)
    }

    override fun refreshView() {
        refreshImages()
    }

    override fun onCreate() {
        this.addView(binding.root)
        initStyle()
        // Replaces the empty map from construction, so picks made before this point would be lost.
        checkInMap = viewModel.loadRecords(context)
        binding.check.setOnClickListener {
            // A later pick on the same day overwrites the earlier index instead of adding an
            // entry.
            DailyCheckInDialog(context) { index ->
                checkInMap[today] = index
                refreshImages()
            }.show()
        }
    }

    override fun release() {
        // Saves every record, including today's pick, for the next loadRecords.
        viewModel.saveRecords(context, checkInMap)
    }

    override fun setDataJson(dataJson: String) {
        checkInData = Gson().fromJson(dataJson, DailyCheckInViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun loadData() {}
}
