/*
 * Shows three cards that summarize question sets and opens CivilActivity when any card is tapped.
 * Configuration arrives as JSON through setDataJson and is held in data, which drives the card
 * styling and the JSON handed to CivilActivity. initView sets up the click listeners, subscribes
 * to TravelLiveDataHolder.message so each emission re-runs updateCounts, then counts once and
 * styles once. updateCounts pulls three lists from the view model and writes correct, unfinished
 * and incorrect totals into three rows of text views. Styling reads data only inside initView, so
 * setDataJson has to run before initView for its values to appear.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.CivilActivity
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationViewCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TravelLiveDataHolder

class CivilTestView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, so the root's XML layout params are not applied; the init block
     * attaches the root with the container's default params.
     */
    val binding = EducationViewCivilBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds a default instance until setDataJson parses a non-blank string, and is serialized
     * again on every card tap.
     */
    var data: CivilTestData = CivilTestData()

    private val viewModel = CivilTestViewmodel()

    init {
        addView(binding.root)
    }

    override fun initView() {
        // 绑定各个卡片点击事件
        binding.civilLayout.setOnClickListener { openCivilActivity() }
        binding.rightLayout.setOnClickListener { openCivilActivityFromSecond() }
        binding.rightLayoutBo.setOnClickListener { openCivilActivityFromThird() }
        // 收到消息后刷新统计
        TravelLiveDataHolder.message.observe(this) {
            // The emitted value is ignored; every emission only triggers a full recount from the
            // view model.
            updateCounts()
        }
        // Fills the rows once before any message arrives.
        updateCounts()
       applyCardStyles()
    }

    override fun onViewPause() {
    }

    // 解析传入的数据
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Replaces data as a whole, while blank input keeps the previous value; Gson throws on
            // malformed JSON, and the card styles are not reapplied here.
            data = Gson().fromJson(dataJson, CivilTestData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onViewDestroy() {
    }

    override fun onViewResume() {
    }

    private fun openCivilActivity() {
        // Serializes at click time, so the activity receives the most recently parsed data, which
        // it gets as the second extra.
        val jsonData = Gson().toJson(data)
        val detailIntent = Intent(context, CivilActivity::class.java)
        detailIntent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        detailIntent.putExtra(CipherUtil2.decrypt(""), jsonData)
        context.startActivity(detailIntent)
    }

    private fun openCivilActivityFromThird() {
        // Builds the same kind of intent as openCivilActivity, with the current data as JSON.
        val jsonData = Gson().toJson(data)
        val detailIntent = Intent(context, CivilActivity::class.java)
        detailIntent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        detailIntent.putExtra(CipherUtil2.decrypt(""), jsonData)
        context.startActivity(detailIntent)
    }

    private fun openCivilActivityFromSecond() {
        // Builds the same kind of intent as openCivilActivity, with the current data as JSON.
        val jsonData = Gson().toJson(data)
        val detailIntent = Intent(context, CivilActivity::class.java)
        detailIntent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        detailIntent.putExtra(CipherUtil2.decrypt(""), jsonData)
        context.startActivity(detailIntent)
    }

    private fun updateCounts() {
        // 1. 从 ViewModel 读取三组题目数据
        val civilList = viewModel.loadCivilQuestions(context)
        val politicsList = viewModel.loadCivilQuestionCache(context)
        val numberList = viewModel.loadCivilQuestionList(context)

        // 2. 先重置所有统计文本
        binding.correctTv.text = CipherUtil2.decrypt("")
        // A group whose list is empty keeps these reset texts, because the blocks below only
        // overwrite non-empty groups.
        binding.unFinishTv.text = CipherUtil2.decrypt("")
        binding.incorrectTv.text = CipherUtil2.decrypt("")

        binding.correctTvPolitics.text = CipherUtil2.decrypt("")
        binding.unFinishTvPolitics.text = CipherUtil2.decrypt("")
        binding.incorrectTvPolitics.text = CipherUtil2.decrypt("")

        binding.correctTvNumber.text = CipherUtil2.decrypt("")
        binding.unFinishTvNumber.text = CipherUtil2.decrypt("")
        binding.incorrectTvNumber.text = CipherUtil2.decrypt("")

        // 3. 计算第一组（civilList）的统计结果
        if (civilList.isNotEmpty()) {
            // A selectPosition of -1 means unanswered and overrides isCorrect, so for items (true,
            // 2), (false, 1), (true, -1) and (false, 0) the rows show 1 correct, 1 unfinished and
            // 2 incorrect. The three totals add up to the list size only when every answered item
            // has isCorrect true or false.
            val correctCount = civilList.count { it.isCorrect == true && it.selectPosition != -1 }
            val unfinishedCount = civilList.count { it.selectPosition == -1 }
            val incorrectCount = civilList.count { it.isCorrect == false && it.selectPosition != -1 }
            binding.correctTv.text = correctCount.toString()
            binding.unFinishTv.text = unfinishedCount.toString()
            binding.incorrectTv.text = incorrectCount.toString()
        }

        // 4. 计算第二组（politicsList）的统计结果
        if (politicsList.isNotEmpty()) {
            // Uses the same counting rules as the first group.
            val correctCount = politicsList.count { it.isCorrect == true && it.selectPosition != -1 }
            val unfinishedCount = politicsList.count { it.selectPosition == -1 }
            val incorrectCount = politicsList.count { it.isCorrect == false && it.selectPosition != -1 }
            binding.correctTvPolitics.text = correctCount.toString()
            binding.unFinishTvPolitics.text =unfinishedCount.toString()
            binding.incorrectTvPolitics.text = incorrectCount.toString()
        }

        // 5. 计算第三组（numberList）的统计结果
        if (numberList.isNotEmpty()) {
            // Uses the same counting rules as the first group.
            val correctCount = numberList.count { it.isCorrect == true && it.selectPosition != -1 }
            val unfinishedCount = numberList.count { it.selectPosition == -1 }
            val incorrectCount = numberList.count { it.isCorrect == false && it.selectPosition != -1 }
            binding.correctTvNumber.text = correctCount.toString()
            binding.unFinishTvNumber.text = unfinishedCount.toString()
            binding.incorrectTvNumber.text = incorrectCount.toString()
        }
    }

    private fun applyCardStyles() {
        // 背景：优先使用背景图，否则使用渐变色
        if (!data.bgImgUrl.isNullOrBlank()) {
            // A non-blank image URL takes precedence over the colours, and that one image is
            // loaded into all three cards.
            GlideUtils.loadBackground(data.bgImgUrl, binding.civilLayout)
            GlideUtils.loadBackground(data.bgImgUrl, binding.rightLayout)
            GlideUtils.loadBackground(data.bgImgUrl, binding.rightLayoutBo)
        } else {
            val start = data.bgColorStart
            val end = data.bgColorEnd
            // Both colours must be present; otherwise the three cards keep their existing
            // backgrounds.
            if (!start.isNullOrBlank() && !end.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException for strings it does not
                // recognize, such as a name missing from its list. A single drawable instance is
                // assigned to all three cards.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(start), Color.parseColor(end))
                )
                binding.civilLayout.background = drawable
                binding.rightLayout.background = drawable
                binding.rightLayoutBo.background = drawable
            }
        }

        // 卡片一
        if (!data.card1Url.isNullOrBlank()) {
            // Each card image loads only when its own URL is non-blank; otherwise the image view
            // keeps its layout content.
            ImageLoader2.with(context.applicationContext)
                .load(data.card1Url)
                .into(binding.cardIv)
        }

        // 卡片二
        if (!data.card2Url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext)
                .load(data.card2Url)
                .into(binding.cardIvPolitics)
        }

        // 卡片三
        if (!data.card3Url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext)
                .load(data.card3Url)
                .into(binding.cardIvNumber)
        }
    }
}
