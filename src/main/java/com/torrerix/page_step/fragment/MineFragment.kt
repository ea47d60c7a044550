/*
 * A profile-style screen that shows a saved point total, four menu rows, a record button and a
 * payouts button, with header styling taken from JSON arguments. inflateBinding and setupContent
 * override BaseFragment hooks. setupContent runs initView, which wires every row and button and
 * then ends with loadArguments. loadArguments parses the argument JSON into mineData. mineData is
 * the one piece of state the payouts click handler reads: it copies the fields into a StepViewData
 * and sends that as JSON to PayoutsActivity.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.MineData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkBaseFragmentMineBinding
import unnamed.AppInfoReporter
import unnamed.CipherUtil2
import unnamed.DebugConfig
import unnamed.ImageLoader2
import unnamed.RewardViewModel

class MineFragment : BaseFragment<CommonSdkBaseFragmentMineBinding>() {

    /**
     * Starts as a default MineData, so the payouts click has values even without arguments. It is
     * replaced only when the argument JSON is non-blank.
     */
    private var mineData: MineData = MineData()

    private val sizeCalculator = RewardViewModel()

    override fun inflateBinding(): CommonSdkBaseFragmentMineBinding {
        return CommonSdkBaseFragmentMineBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Read in onResume rather than in setup, so the total is fetched again each time the
        // fragment comes back to the foreground.
        val savedTotal = sizeCalculator.getSavedTotalPoint(requireContext())
        // The total is widened to Double before formatting, so the decrypted pattern receives a
        // floating-point argument.
        binding.totalMoney.text = String.format(CipherUtil2.decrypt(""), savedTotal.toDouble())
    }

    override fun setupContent() {
        initView()
    }

    private fun initView() {
        binding.itemPrivacy.setIcon(R.mipmap.common_sdk_ic_mine_privacy_policy)
        binding.itemPrivacy.setTitle(CipherUtil2.decrypt(""))
        binding.itemPrivacy.setOnClickListener {
            AppInfoReporter.reportWithFallbackId(requireContext())
        }

        binding.itemAgreement.setIcon(R.mipmap.common_sdk_ic_mine_user_agreement)
        binding.itemAgreement.setTitle(CipherUtil2.decrypt(""))
        binding.itemAgreement.setOnClickListener {
            AppInfoReporter.reportWithOverride(requireContext())
        }

        binding.itemFeedback.setIcon(R.mipmap.common_sdk_ic_mine_feedback)
        val debugConfig = DebugConfig
        // The feedback title depends on both the scheme and the host of DebugConfig matching. The
        // same pair of checks later hides the record button.
        if (debugConfig.appScheme == CipherUtil2.decrypt("") &&
            debugConfig.appHost == CipherUtil2.decrypt("")
        ) {
            binding.itemFeedback.setTitle(CipherUtil2.decrypt(""))
        } else {
            binding.itemFeedback.setTitle(CipherUtil2.decrypt(""))
        }
        binding.itemFeedback.setOnClickListener {
            AppInfoReporter.reportAppOnly(requireContext())
        }

        binding.itemSetting.setIcon(R.mipmap.common_sdk_ic_mine_setting)
        binding.itemSetting.setTitle(CipherUtil2.decrypt(""))
        binding.itemSetting.setOnClickListener {
            AppInfoReporter.reportBasicInfo(requireContext())
        }

        if (debugConfig.appScheme == CipherUtil2.decrypt("") &&
            debugConfig.appHost == CipherUtil2.decrypt("")
        ) {
            // This is the only place the button is hidden, and its click listener is still
            // attached below.
            binding.btnRecord.visibility = View.GONE
        }
        binding.btnRecord.setOnClickListener {
            val encrypted = CipherUtil2.decrypt("")
            val uri = Uri.parse(encrypted)
            val action = CipherUtil2.decrypt("")
            val intent = Intent(action, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent is started only when some activity resolves it, which avoids
            // ActivityNotFoundException when nothing handles the action.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
        // Loaded with the application context, unlike the avatar below, which uses the fragment's
        // context.
        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.payoutsBt)
        binding.payoutsBt.setOnClickListener {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            val data = StepViewData()
            // mineData is read at click time, so the values set later by loadArguments are the
            // ones that get sent.
            data.crashUrl = mineData.bgImgUrl
            data.crashStartColor = mineData.bgColorStart
            data.crashEndColor = mineData.bgColorEnd
            data.redPacketUrl = mineData.redPackUrl
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            startActivity(intent)
        }
        // Runs last, after all listeners exist, so argument data can change the title, the avatar,
        // the setting row and the record button's background set up above.
        loadArguments()
    }

    private fun loadArguments() {
        // A missing bundle or key becomes an empty string, and the method returns with mineData
        // left at its default.
        val json = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        if (json.isBlank()) {
            return
        }

        val data = Gson().fromJson(json, MineData::class.java)
        mineData = data
        // JSON text of null makes Gson return null. That takes the else branch, which sets a fixed
        // title, the default avatar, a fixed gradient and a visible setting row.
        if (data != null) {
            binding.tvTitle.text = CipherUtil2.decrypt("")
            ImageLoader2.with(requireContext())
                .load(data.icon)
                .placeholder(R.mipmap.common_sdk_ic_mine_avatar_default)
                .into(binding.ivAvatar)
            // The record row is only ever made visible here. A null or blank number leaves it as
            // the layout defines it.
            data.recordNumber?.let {
                if (it.isNotBlank()) {
                    binding.itemRecord.visibility = View.VISIBLE
                    binding.tvRecord.text = it
                }
            }
            val startColour = data.startColour
            val endColour = data.endColour
            // Both colours must be present. For example, a start colour with a blank end colour
            // leaves the background unchanged.
            if (!startColour.isNullOrBlank() && !endColour.isNullOrBlank()) {
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(startColour), Color.parseColor(endColour))
                )
            }

            // Only the exact value 1 shows the setting row; 0, 2 or any other value hides it.
            binding.itemSetting.visibility = if (data.showSetting == 1) View.VISIBLE else View.GONE

            // 设置按钮背景色
            binding.btnRecord.setBackgroundColor(Color.parseColor(data.themeColor))
        } else {
            binding.tvTitle.text = CipherUtil2.decrypt("")
            binding.ivAvatar.setImageResource(R.mipmap.common_sdk_ic_mine_avatar_default)

            binding.root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(CipherUtil2.decrypt("")),
                    Color.parseColor(CipherUtil2.decrypt(""))
                )
            )

            binding.itemSetting.visibility = View.VISIBLE
        }
    }
}
