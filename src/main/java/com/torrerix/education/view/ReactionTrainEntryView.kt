/*
 * Shows an entry card for a reaction-training exercise, built from a JSON payload and from values
 * stored in MMKV. setDataJson parses the payload into viewData. onLoad then attaches the layout,
 * loads the images, fills the counters by exercise type and wires the start button. refreshData
 * repeats only the counter step. Because viewData is lateinit, setDataJson must run before onLoad
 * or refreshData, or an UninitializedPropertyAccessException is thrown.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ReactionTrainActivity
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainEntryViewBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * Driven through the JsonBaseView lifecycle hooks; only setDataJson, onLoad and refreshData do
 * work here.
 */
class ReactionTrainEntryView : JsonBaseView {
    /**
     * Inflated once at construction without a parent, so the root only appears once bindViews adds
     * it.
     */
    private val binding = EducationReactionTrainEntryViewBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Set only by setDataJson; exeType picks the counter layout and themeColor tints the start
     * button.
     */
    private lateinit var viewData: ReactionTrainViewData

    private fun bindViews() {
        // Each call to bindViews adds the root as another child; here it runs only from onLoad.
        addView(binding.root)

        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.reactionTrainEntryImg)
        GlideUtils.loadBackground(
            CipherUtil2.decrypt(""),
            binding.entryLayout
        )


        // Type 1 reads two int counters and a time stored as a numeric string. Type 2 reads the
        // same kinds of values, relabels two captions and shows the stored time as text with a
        // decrypted suffix. Any other type leaves all these labels at their layout text.
        when (viewData.exeType) {
            1 -> {
                val exeTime = MmkvManager.getInstance(context)
                    .getInt(CipherUtil2.decrypt(""), 0)
                // The stored string goes through toInt, so a value that is not a decimal integer
                // throws NumberFormatException here.
                val checkinTime = MmkvManager.getInstance(context)
                    .getString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    ?.toInt()
                val link = MmkvManager.getInstance(context)
                    .getInt(CipherUtil2.decrypt(""), 0)

                binding.reactionTrainEntryExeTimes.text = exeTime.toString()
                binding.reactionTrainEntryCheckinTimes.text = link.toString()
                // A stored value of -1 leaves the time label with its previous text.
                if (checkinTime != -1) {
                    // From 60 upward the quotient by 60 is printed directly followed by the
                    // remainder: 125 gives 2 and 5, shown as "25". Below 60, 45 is shown as "45".
                    if (checkinTime!! / 60 >= 1) {
                        binding.reactionTrainEntryNewtime.text =
                            "${checkinTime / 60}${checkinTime % 60}"
                    } else {
                        binding.reactionTrainEntryNewtime.text = checkinTime.toString()
                    }
                }
            }
            2 -> {
                binding.textView67.text = CipherUtil2.decrypt("")
                binding.textView68.text = CipherUtil2.decrypt("")
                val exeTime = MmkvManager.getInstance(context)
                    .getInt(CipherUtil2.decrypt(""), 0)
                val checkinTime = MmkvManager.getInstance(context)
                    .getString(CipherUtil2.decrypt(""), "")
                val link = MmkvManager.getInstance(context)
                    .getInt(CipherUtil2.decrypt(""), 0)

                binding.reactionTrainEntryExeTimes.text = exeTime.toString()
                binding.reactionTrainEntryCheckinTimes.text = link.toString()

                // A blank stored string leaves the time label with its previous text.
                if (checkinTime!!.isNotBlank()) {
                    binding.reactionTrainEntryNewtime.text = "${checkinTime}${CipherUtil2.decrypt("")}"
                }

            }
            else -> {}
        }

        // Color.parseColor throws IllegalArgumentException if themeColor is not a recognised color
        // string such as "#RRGGBB".
        binding.reactionTrainEntryStartButton.setBackgroundColor(
            Color.parseColor(viewData.themeColor)
        )

        // The whole parsed viewData travels in the Intent under a decrypted key, so the started
        // activity gets the same exercise settings.
        binding.reactionTrainEntryStartButton.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    ReactionTrainActivity::class.java
                ).putExtra(CipherUtil2.decrypt(""), viewData)
            )
        }
    }

    /**
     * Setup happens here and not in a constructor because viewData only exists once setDataJson
     * has run.
     */
    override fun onLoad() {

        // 初始化页面
        bindViews()
    }

    /**
     * Each call builds a new Gson and replaces viewData; a malformed payload makes fromJson throw
     * JsonSyntaxException.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson,ReactionTrainViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRecycle() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onDetach() {
    }

    /**
     * Re-reads the stored counters and time with the same rules as bindViews, without re-adding
     * the root, reloading images or rebinding the button.
     */
    override fun refreshData() {
        when (viewData.exeType) {
            1 -> {
                val exeTime = MmkvManager.getInstance(context)
                        .getInt(CipherUtil2.decrypt(""), 0)
                val checkinTime = MmkvManager.getInstance(context)
                    .getString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    ?.toInt()
                val link = MmkvManager.getInstance(context)
                        .getInt(CipherUtil2.decrypt(""), 0)

                binding.reactionTrainEntryExeTimes.text = exeTime.toString()
                binding.reactionTrainEntryCheckinTimes.text = link.toString()
                if (checkinTime != -1) {
                    if (checkinTime!! / 60 >= 1) {
                        binding.reactionTrainEntryNewtime.text = "${checkinTime / 60}${checkinTime%60}"
                    } else {
                        binding.reactionTrainEntryNewtime.text = checkinTime.toString()
                    }
                }
            }
            2 -> {
                binding.textView67.text = CipherUtil2.decrypt("")
                binding.textView68.text = CipherUtil2.decrypt("")
                val exeTime = MmkvManager.getInstance(context)
                        .getInt(CipherUtil2.decrypt(""), 0)
                val checkinTime = MmkvManager.getInstance(context)
                        .getString(CipherUtil2.decrypt(""), "")
                val link = MmkvManager.getInstance(context)
                        .getInt(CipherUtil2.decrypt(""), 0)

                binding.reactionTrainEntryExeTimes.text = exeTime.toString()
                binding.reactionTrainEntryCheckinTimes.text = link.toString()

                if (checkinTime!!.isNotBlank()) {
                    binding.reactionTrainEntryNewtime.text = "${checkinTime}${CipherUtil2.decrypt("")}"
                }

            }
            else -> {}
        }
    }
}
