/*
 * Shows the saved point total and animates each reward that arrives. onInit first subscribes to
 * RewardStore.rewardData. Each reward is converted to points, saved through RewardViewModel, and
 * then shown again, with a cap at 149.9 unless doubling is enabled. The reward's option amount is
 * then flown from the screen centre toward the layout's bottom. The config (colours, images,
 * links) comes as JSON in the fragment arguments, and the cash-out button passes part of it to
 * PayoutsActivity as a serialized StepViewData.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.TabPayoutsData
import com.torrerix.page_step.databinding.CommonSdkViewTabPayoutsFragmentBinding
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import unnamed.ImageLoader2
import unnamed.RewardViewModel
import unnamed.RewardStore
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

class TabPayoutsFragment : BaseFragment<CommonSdkViewTabPayoutsFragmentBinding>() {
    private val calculator = RewardViewModel()

    /**
     * Stays a default TabPayoutsData unless initData parses a non-blank argument. The click
     * handlers read it at click time, so they see the parsed value.
     */
    private var data: TabPayoutsData = TabPayoutsData()

    /**
     * Refreshes from the saved total each time the fragment resumes. Unlike showAmount, it applies
     * no 149.9 cap.
     */
    override fun onResume() {
        super.onResume()
        val total = calculator.getSavedTotalPoint(requireContext())
        binding.money.text = String.format(StringDecoder.decode(""), total)
    }

    private fun showAmount() {
        val total = calculator.getSavedTotalPoint(requireContext())
        binding.money.text = String.format(StringDecoder.decode(""), total.toDouble())
        // 超过上限且未开启翻倍时，显示上限金额
        if (total >= 149.9 && !calculator.isDoublingEnabled(requireContext())) {
            binding.money.text = String.format(StringDecoder.decode(""), 149.9f.toDouble())
        }
    }

    override fun createBinding(): CommonSdkViewTabPayoutsFragmentBinding {
        return CommonSdkViewTabPayoutsFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onInit() {
        // 观察奖励变更
        RewardStore.rewardData.observe(this) { reward ->
            // 更新总积分
            val points = calculator.convertPoint(reward);
            val option = calculator.convertOptionPoint(reward)
            // The total must be saved before showAmount runs, because showAmount reads the saved
            // value rather than the points computed here.
            calculator.setTotalPoint(points,requireContext())
            calculator.addPointsToTotal(reward,requireContext())
            showAmount()
            showFlyDialog(option)
        }
        initView();
        initData()
    }

    private fun initView() {
        binding.crashOut.setOnClickListener {
            // Throttled taps return early, so repeated presses don't stack several PayoutsActivity
            // launches.
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener;
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            val stepData = StepViewData()
            stepData.crashUrl = data.bgImgUrl
            stepData.crashStartColor = data.bgColorStart
            stepData.crashEndColor = data.bgColorEnd
            stepData.redPacketUrl = data.redPackUrl
            // The target activity receives the step data as a JSON string, not a Parcelable.
            intent.putExtra(StringDecoder.decode(""), Gson().toJson(stepData))
            startActivity(intent)
        }
        binding.customer.setOnClickListener {
            val dialog = TabPayoutsCustomerDialog(requireContext(), data)
            dialog.show()
        }
    }

    private fun initData() {
        // If the arguments or the key are missing, the result is "", and the defaults are kept.
        val dataStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (dataStr.isNotBlank()) {
            data = Gson().fromJson(dataStr, TabPayoutsData::class.java)
        }
        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it accepts.
        binding.crashOut.setBackgroundColor(Color.parseColor(data.themeColor));
        ImageLoader2.with(requireContext().applicationContext)
            .load(data.redPackUrl)
            .into(binding.redPackIv)
        ImageLoader2.with(requireContext().applicationContext)
            .load(data.consumerUrl)
            .into(binding.customer)
        GlideUtils.loadBackground(data.bgUrl ?: "", binding.layout);
    }

    private fun showFlyDialog(money: Float) {
        // Posting waits for layout, so the widths and heights read below are no longer zero.
        binding.flyView.post {
            // The target is the layout's bottom centre. For example, x=0, width=400, y=100 and
            // height=300 give (200, 400).
            val targetX = binding.layout.x + (binding.layout.width / 2f)
            val targetY = binding.layout.y + binding.layout.height
            binding.flyView.setTarget(targetX, targetY)
            binding.flyView.visibility = View.VISIBLE;
            binding.flyView.startFly(binding.root.width / 2f, binding.root.height / 2f,100f) {
                binding.flyView.setTarget(targetX, targetY)
                binding.flyView.flyToTarget {
                    binding.addTips.text = "+" + String.format(StringDecoder.decode(""), money)
                    binding.addTips.visibility = View.VISIBLE;
                    // 1秒后隐藏addTips
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.addTips.visibility = View.GONE;
                        binding.flyView.visibility = View.GONE;
                    }, 1000)
                }
            }
        }
    }
}
