/*
 * Shows an exam grade analysis screen: it styles the background from an intent extra, then reads a
 * stored JSON list of exam records from MMKV. It shows the newest score and, once at least three
 * records exist, the average of the last three, with a pass or fail label and colour split at 90.
 * Modes 1 and 2 do the same work, except that mode 2 first sets the analysis text. Any other mode
 * value only wires up the back button.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.DriverExam
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.data.DriverExamViewData
import com.torrerix.traffic.databinding.TrafficActivityGradeAnalysisBinding
import unnamed.MmkvManager
import unnamed.StringDecoder

class DriverPredictActivity : BaseActivity<TrafficActivityGradeAnalysisBinding>() {
    override fun inflateBinding() =
        TrafficActivityGradeAnalysisBinding.inflate(LayoutInflater.from(this))

    @Suppress("UNCHECKED_CAST")
    override fun onViewInflate() {
        // The nullable type check lets both a missing extra and a DriverExamViewData into the
        // first branch, where the safe call skips styling on null; extras of any other type are
        // ignored.
        when (val data = intent.getSerializableExtra(StringDecoder.decode(""))) {
            is DriverExamViewData? -> data?.run {
                // A non-blank image URL wins; otherwise a top-to-bottom gradient is built from the
                // two colour strings, and Color.parseColor throws IllegalArgumentException on a
                // malformed one.
                if (bgImgUrl.isNotBlank()) GlideUtils.loadBackground(bgImgUrl, binding.root)
                else binding.root.background =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(bgColorStart),
                            Color.parseColor(bgColorEnd)
                        )
                    )
            }
            else -> {}
        }

        // Runs whether or not the styling extra was present.
        initView()
    }

    private fun initView() {
        // A missing mode extra yields -1 and falls to the else branch, so the score views keep
        // their layout defaults.
        when (intent.getIntExtra(StringDecoder.decode(""), -1)) {

            1 -> {
                // A null from MMKV is coerced to empty, so a blank string means no stored history
                // and nothing is filled in.
                val jsonStr = MmkvManager.getMmkv(this).getString(StringDecoder.decode(""), "") ?: ""
                if (jsonStr.isNotBlank()) {
                    // The TypeToken gives Gson the generic element type, because a plain class
                    // literal would lose the DriverExam element type.
                    val fromJson = Gson().fromJson<ArrayList<DriverExam>>(
                        jsonStr,
                        object : TypeToken<ArrayList<DriverExam?>?>() {}.type
                    )
                    // The list is read as oldest-first, so the last element is the newest score.
                    binding.analysisScore.text = fromJson[fromJson.size - 1].score
                    // Example: scores 80, 95, 96 give 271 / 3 ≈ 90.33, which takes the pass
                    // branch; 88, 90, 91 give ≈ 89.67, which takes the other. A score that is not
                    // numeric makes toFloat throw NumberFormatException.
                    if (fromJson.size >= 3) {
                        // average of the three most recent scores
                        val avg =
                            (fromJson[fromJson.size - 1].score.toFloat() + fromJson[fromJson.size - 2].score.toFloat() + fromJson[fromJson.size - 3].score.toFloat()) / 3
                        // Float formatting shows values such as 90.0 or 90.333336, not a rounded
                        // figure.
                        binding.analysisAvg.text = avg.toString()
                        // The label only becomes visible in this three-or-more case.
                        binding.analysisIsPass.visibility = View.VISIBLE
                        binding.analysisIsPass.text =
                            if (avg >= 90) StringDecoder.decode("") else StringDecoder.decode("")
                        binding.analysisIsPass.setTextColor(
                            Color.parseColor(
                                if (avg >= 90) StringDecoder.decode("") else StringDecoder.decode("")
                            )
                        )
                        binding.analysisThree.text = StringDecoder.decode("")
                    }
                }
            }

            2 -> {
                // The only step that differs from mode 1.
                binding.analysisAnalysis.text = StringDecoder.decode("")
                val jsonStr = MmkvManager.getMmkv(this).getString(StringDecoder.decode(""), "") ?: ""
                if (jsonStr.isNotBlank()) {
                    val fromJson = Gson().fromJson<ArrayList<DriverExam>>(
                        jsonStr,
                        object : TypeToken<ArrayList<DriverExam?>?>() {}.type
                    )
                    binding.analysisScore.text = fromJson[fromJson.size - 1].score
                    if (fromJson.size >= 3) {
                        // average of the three most recent scores
                        val avg =
                            (fromJson[fromJson.size - 1].score.toFloat() + fromJson[fromJson.size - 2].score.toFloat() + fromJson[fromJson.size - 3].score.toFloat()) / 3
                        binding.analysisAvg.text = avg.toString()
                        binding.analysisIsPass.visibility = View.VISIBLE
                        binding.analysisIsPass.text =
                            if (avg >= 90) StringDecoder.decode("") else StringDecoder.decode("")
                        binding.analysisIsPass.setTextColor(
                            Color.parseColor(
                                if (avg >= 90) StringDecoder.decode("") else StringDecoder.decode("")
                            )
                        )
                        binding.analysisThree.text = StringDecoder.decode("")
                    }
                }
            }
            else -> {

            }
        }
        // Set in every mode, including unknown ones.
        binding.analysisBack.setOnClickListener {
            finish()
        }
    }

}
