/*
 * Runs a two-sided scratch-off game whose finish opens a dialog with a random idiom. setDataJson
 * parses the view data, and initData then configures both scratch views, images, title and button
 * from it, so initData does nothing unless setDataJson ran first. Each scratch listener sets its
 * side's flag when progress reaches 1, and showCompleteIfReady reveals the check button only when
 * both flags are set. Pressing the button shows the dialog, then resets both sides, the flags and
 * the title for another round.
 */
package com.torrerix.education.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreDataList
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DragIdiomViewData
import com.torrerix.education.databinding.EducationViewDragIdiomBinding
import com.torrerix.education.dialog.DragIdiomDialog
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TextUtil

class DragIdiomView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent and attached in init through addView.
     */
    private val binding = EducationViewDragIdiomBinding.inflate(LayoutInflater.from(context))
    private var viewData: DragIdiomViewData? = null

    /**
     * Loaded once from an asset in init; the check button picks one entry from it on each press.
     */
    private var idiomList: IdiomStoreDataList = IdiomStoreDataList()
    /**
     * Read from MMKV in init with a default of true, so the guide shows until initData stores
     * false.
     */
    private var showGuide: Boolean = true

    // 两边是否都刮开
    private var leftEyeDone = false
    private var rightEyeDone = false

    init {
        addView(binding.root)
        idiomList = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            IdiomStoreDataList::class.java
        )
        showGuide = MmkvManager.getInstance(context)
            .getBoolean(CipherUtil2.decrypt(""), true)
    }

    /**
     * Swings a float property of the view between -15 and 15, reversing every 300 ms with no end;
     * nothing in this class stops it.
     */
    private fun shakeView(view: ImageView) {
        val shake = ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), -15f, 15f).apply {
            duration = 300
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        AnimatorSet().apply {
            play(shake)
            start()
        }
    }

    // 检查是否两边都刮开了
    private fun showCompleteIfReady() {
        // Both scratch listeners call this, so whichever side finishes second triggers the change.
        if (leftEyeDone && rightEyeDone) {
            binding.titleText.text = CipherUtil2.decrypt("")
            binding.checkButton.visibility = View.VISIBLE
            binding.guideImage.visibility = View.GONE
        }
    }


    override fun initData() {
        viewData?.let { data ->

            if (showGuide) {
                binding.guideImage.visibility = View.VISIBLE
                shakeView(binding.guideImage)
                MmkvManager.getInstance(context)
                    .putBoolean(CipherUtil2.decrypt(""), false)
            }

            // 初始化左右眼刮刮乐
            binding.scratchLeft.setTopImage(data.leftEyeImg, 0)
            binding.scratchRight.setTopImage(data.rightEyeImg, 0)
            binding.scratchLeft.setScratchWidth(20f)
            binding.scratchRight.setScratchWidth(20f)
            binding.scratchLeft.setClearThreshold(0.7f)
            binding.scratchRight.setClearThreshold(0.7f)


            GlideUtils.loadImage(data.dragImg, binding.dragImage)
            GlideUtils.loadImage(data.dragBgImg, binding.scratchContainer)

            GlideUtils.loadImage(data.dragBgImg, binding.scratchContainer)

            GlideUtils.loadImage(data.guideFinger, binding.guideImage)

            binding.titleText.apply {
                text = CipherUtil2.decrypt("")
                setTextColor(Color.WHITE)
                // Color.parseColor throws IllegalArgumentException when themeColor is not a valid
                // colour string, stopping initData at this point.
                strokeColor = Color.parseColor(data.themeColor)
                strokeWidth = 8f

            }

            binding.checkButton.setBackgroundColor(Color.parseColor(data.themeColor))

            // 监听左右两边
            binding.scratchLeft.onScratchListener = {
                binding.guideImage.visibility = View.GONE
                if (it == 1f) {
                    leftEyeDone = true
                    showCompleteIfReady()
                }
            }
            binding.scratchRight.onScratchListener = {
                binding.guideImage.visibility = View.GONE
                if (it == 1f) {
                    rightEyeDone = true
                    showCompleteIfReady()
                }
            }

            binding.checkButton.setOnClickListener {
                // random() throws NoSuchElementException when the idiom list is empty.
                val randomIdiom = idiomList.shuffled().random()
                DragIdiomDialog(
                    context,
                    randomIdiom,
                    data.themeColor
                ).show()

                // Both sides are covered again and the button hidden, so another round must finish
                // both sides before it reappears, while the dialog stays open.
                binding.scratchLeft.reset()
                binding.scratchRight.reset()
                leftEyeDone = false
                rightEyeDone = false
                binding.titleText.text = CipherUtil2.decrypt("")
                binding.checkButton.visibility = View.GONE

            }
        }
    }

    /**
     * Only the data JSON is used; the other JsonBaseView hooks do nothing here.
     */
    override fun initView() {}
    override fun initListener() {}
    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DragIdiomViewData::class.java)
    }

    override fun release() {}
}
