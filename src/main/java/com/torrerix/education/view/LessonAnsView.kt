/*
 * Lets the user pick one of four durations (10, 20, 40 or 60) and then launch
 * ComputeQuestionActivity with it. setupViews attaches the inflated layout and routes the four
 * duration buttons, the start button and the hint text to onClick. It also applies any
 * LessonAnsData set earlier through setDataJson. A duration click stores its value in selectedTime
 * and highlights only that button and its panel. The start click refuses to launch until a
 * duration is picked, then passes the lesson type, the duration and the background image URL as
 * extras.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.activity.ComputeQuestionActivity
import com.torrerix.component.data.LessonAnsData
import com.torrerix.component.databinding.ComponentActivityComputechooseBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import unnamed.CipherUtil2
import unnamed.ImageLoader2

// 练习
class LessonAnsView(context: Context, attr: AttributeSet? = null) : JsonBaseView(context, attr),
    View.OnClickListener {
        constructor(context: Context) : this(context, null)

    val binding = ComponentActivityComputechooseBinding.inflate(LayoutInflater.from(context))
    /**
     * Taken from data.bgImgUrl only when that is non-blank; otherwise it stays empty and is sent
     * to the activity as it is.
     */
    private var bgImgUrl = ""
    private var mode = 1
    /**
     * 0 means no duration has been picked yet; the start branch of onClick relies on that
     * sentinel.
     */
    private var selectedTime = 0
    /**
     * Set by setDataJson and read by applyData and onClick; when it is null, onClick reads a null
     * lesson type from data?.type.
     */
    var data: LessonAnsData? = null

    /**
     * Runs once from setupViews. It calls applyData last so that data given through setDataJson
     * before setupViews is applied.
     */
    private fun bindListeners() {
        binding.computeTen.setOnClickListener(this)
        binding.computeTwenty.setOnClickListener(this)
        binding.computeFour.setOnClickListener(this)
        binding.computeSixty.setOnClickListener(this)
        binding.computeStart.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(
            binding.bgImage
        )
        binding.titleText.text = CipherUtil2.decrypt("")
        binding.hintText.visibility = GONE
        binding.hintImage.visibility = GONE
        applyData()
    }

    /**
     * Inside apply, the bare bgImgUrl is the data's own field, so the check is on the incoming
     * URL; the view's field is reached through this@LessonAnsView. Any non-null data hides the
     * title with INVISIBLE, so the title keeps its space.
     */
    private fun applyData() {
        data?.apply {
            if (!bgImgUrl.isNullOrBlank()) {
                this@LessonAnsView.bgImgUrl = this.bgImgUrl ?: ""
            }
            binding.titleText.visibility = INVISIBLE
        }
    }

    /**
     * Clears all four panels and button backgrounds so the calling branch can mark exactly one
     * choice; without it an earlier pick would stay highlighted.
     */
    private fun resetSelection() {
        binding.apply {
            tenPanel.visibility = GONE
            twentyPanel.visibility = GONE
            fourPanel.visibility = GONE
            sixtyPanel.visibility = GONE
            computeTen.setBackgroundResource(R.drawable.round10_white)
            computeTwenty.setBackgroundResource(R.drawable.round10_white)
            computeFour.setBackgroundResource(R.drawable.round10_white)
            computeSixty.setBackgroundResource(R.drawable.round10_white)
        }
    }

    override fun onRelease() {

    }

    override fun onRecycle() {

    }

    override fun setupViews() {
        addView(binding.root)
        bindListeners()
    }

    override fun setViewJson(viewJson: String) {
        
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            this.data = Gson().fromJson(dataJson, LessonAnsData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun refreshData() {

    }

    override fun onClick(v: View) {
        // Built on every click but started only from the start branch; duration clicks drop it
        // unused.
        val intent = Intent(context, ComputeQuestionActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), data?.type)
        when (v.id) {
            R.id.compute_ten -> {
                selectedTime = 10
                resetSelection()
                binding.apply {
                    tenPanel.visibility = VISIBLE
                    computeTen.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
                }
            }
            R.id.compute_twenty -> {
                selectedTime = 20
                resetSelection()
                binding.apply {
                    twentyPanel.visibility = VISIBLE
                    computeTwenty.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
                }
            }
            R.id.compute_four -> {
                selectedTime = 40
                resetSelection()
                binding.apply {
                    fourPanel.visibility = VISIBLE
                    computeFour.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
                }
            }
            R.id.compute_sixty -> {
                selectedTime = 60
                resetSelection()
                binding.apply {
                    sixtyPanel.visibility = VISIBLE
                    computeSixty.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
                }
            }
            R.id.compute_start -> {
                // For example, pressing start before any duration button shows the toast and
                // launches nothing. After tapping the 40 button, the duration extra is 40.
                if (selectedTime == 0) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                intent.putExtra(CipherUtil2.decrypt(""), selectedTime)
                intent.putExtra(CipherUtil2.decrypt(""), bgImgUrl)
                context.startActivity(intent)
            }
        }
    }
}
