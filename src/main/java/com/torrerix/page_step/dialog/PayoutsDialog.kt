package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PulseAnimator
import unnamed.RewardViewModel
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

class PayoutsDialog(
    context: Context,
    private val stepViewData: StepViewData,
    internal val activity: Activity,
    internal val viewmodel: RewardViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : BaseDialog<CommonSdkStepDialogPayoutsBinding>(context) {

    private var rewardState = 0 // 0-随机 1-150 2-360
    private var amount = 0f

    override fun inflateBinding(): CommonSdkStepDialogPayoutsBinding {
        return CommonSdkStepDialogPayoutsBinding.inflate(LayoutInflater.from(context))
    }

    override fun initData() {
        viewmodel.firstRewardLiveData.observe(lifecycleOwner) {
            val money = it?.data?.integral?.point ?: 0f
            val realMoney = money/10000
            binding.totalMoney.text = String.format(StringDecoder.decrypt(""), realMoney.toDouble())
            if(realMoney>=149.9){
                binding.totalMoney.text = String.format(StringDecoder.decrypt(""), 149.9f.toDouble())
            }
        }
        initListeners()
        bindContent()
    }

    internal fun updateProgress() {
        val savedCount = viewmodel.getSavedCount(context)
        val flagSaved = viewmodel.isPayoutsDialogShown(context)
        binding.title.text = "${StringDecoder.decrypt("")}${if (flagSaved)"10" else "5"}${StringDecoder.decrypt("")}"
        binding.progress.progress = savedCount.toFloat() / (if (flagSaved) 10 else 5)
        if (savedCount == if (flagSaved) 10 else 5) {
            binding.title.setText(StringDecoder.decrypt(""))
            binding.progressTv.text = "${savedCount}/${if (!flagSaved) 5 else 10}"
            binding.toFinish.setText(StringDecoder.decrypt(""))
        } else {
            binding.toFinish.setText(StringDecoder.decrypt(""))
            binding.progressTv.text = "${savedCount}/${if (!flagSaved) 5 else 10}"
        }
    }

    internal fun getSavedDate(): Long {
        return MmkvManager.getInstance4(context).getLong(StringDecoder.decrypt(""), 0)
    }

    private fun bindContent() {
        val viewModel = RewardViewModel()
        amount = viewModel.getSavedTotalPoint(context)

        GlideUtils.loadBackground(StringDecoder.decrypt(""), binding.videoLayout)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decrypt("")).into(binding.unLockBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decrypt("")).into(binding.playIv)
        ImageLoader2.with(context.applicationContext).load(stepViewData.redPacketUrl).into(binding.redPackIv)
        ImageLoader2.with(context.applicationContext).load(stepViewData.redPacketUrl).into(binding.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decrypt("")).into(binding.close)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decrypt("")).into(binding.guideIv)

        binding.money150.topTv.isVisible = false
        binding.money360.topTv.isVisible = false
        binding.randomMoney.textView36.isInvisible = true
        binding.money150.tv.setText(StringDecoder.decrypt(""))
        binding.money360.tv.setText(StringDecoder.decrypt(""))
        binding.randomMoney.tv.textSize = 15f
        binding.randomMoney.tv.setText(StringDecoder.decrypt(""))
        val totalMoney = viewmodel.getSavedTotalPoint(context)
        amount = totalMoney
        binding.totalMoney.text = String.format(StringDecoder.decrypt(""), amount.toDouble())
        if(amount>=149.9){
            amount = 149.9f
            binding.totalMoney.text = String.format(StringDecoder.decrypt(""), amount.toDouble())
        }
        updateProgress()
        binding.randomMoney.root.performClick()
        binding.money150.root.performClick()
    }

    private fun initListeners() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        ThrottleAnimator.startPulse(binding.guideIv,context)
        binding.close.setOnClickListener {
            onDismiss()
            dismiss()
        }
        binding.randomMoney.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = false
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = true
            applyTextColors()
            resetDailyState()
        }
        binding.money150.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = false
            binding.money360.root.isEnabled = true
            applyTextColors()
            applyReward150State()
        }
        binding.money360.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = false
            applyTextColors()
            applyReward360State()
        }
        binding.payoutsRuler.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            RulerDialog(context).show()
        }
        binding.record.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            PayoutsRecordDialog(context).show()
        }
        binding.payoutsButton.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            Toast.makeText(context, StringDecoder.decrypt("6K+35YWI5aSN5Yi25ZKM5pCc57Si"), Toast.LENGTH_SHORT).show()
        }
        binding.videoLayout.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            Toast.makeText(context, StringDecoder.decrypt("6LeF6L2s5YiwRG91eWlu6YCB5pS25YaN5p+l55yL"), Toast.LENGTH_SHORT).show()
        }
        binding.toFinish.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            claimReward()
        }

    }

    private fun resetDailyState() {
        resetState()
        rewardState = 0
        binding.playIv.isVisible = true
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.payoutsButton.setText(StringDecoder.decrypt(""))
        binding.randomMoney.root.isEnabled = false
        binding.money150.root.isEnabled = true
        binding.money360.root.isEnabled = true
        binding.randomMoney.topTv.isEnabled = false
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        if (getSavedDate() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            binding.unLock.text =StringDecoder.decrypt("")
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
            hideWheelHint()
        } else if (getSavedDate() != 0L){
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
            binding.payoutsButton.isEnabled = true
            binding.playIv.isInvisible = true
        }
    }

    private fun resetState() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        binding.guideIv.isVisible = true
    }

    internal fun saveCurrentDate() {
        val currentDate = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putLong(StringDecoder.decrypt(""), currentDate)
    }

    private fun applyReward150State() {
        resetState()
        rewardState = 1
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        if(amount>=150){
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
        }else{
            binding.playIv.isVisible = true
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
        }
        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
    }

    private fun applyReward360State() {
        resetState()
        rewardState = 2
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        if(amount>=360){
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
        }else{
            binding.playIv.isVisible = true
            binding.payoutsButton.setText(StringDecoder.decrypt(""))
        }
        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
    }

    private fun claimReward() {
        var savedCount = viewmodel.getSavedCount(context)
        val flagSaved = viewmodel.isPayoutsDialogShown(context)
        if (savedCount == if (flagSaved) 10 else 5) {
            WheelTurnDialog(context, stepViewData){//最大了，直接转盘
                viewmodel.fetchDoubledReward(false)
                viewmodel.setPayoutsDialogFlag(context)
                viewmodel.saveCount(1, context)
                updateProgress()
            }.show()
        } else {
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    if (savedCount < if (flagSaved) 10 else 5) {
                        savedCount++
                        viewmodel.saveCount(savedCount, context)
                    }
                    updateProgress()
                    viewmodel.fetchDoubledReward(false)
                }

                override fun onShown(ecpm: Int?) {
                }

                override fun onAdClosed() {
                    if (savedCount < if (flagSaved) 10 else 5) {
                        savedCount++
                        viewmodel.saveCount(savedCount, context)
                    }
                    updateProgress()
                    viewmodel.fetchDoubledReward(false)
                }
            })
        }
    }

    private fun hideWheelHint() {
        PulseAnimator.cancelAll()
        binding.guideIv.isVisible = false
    }

    private fun applyTextColors() {
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
    }

    override fun getLayoutHeight(): Int {
        return 80
    }
}
