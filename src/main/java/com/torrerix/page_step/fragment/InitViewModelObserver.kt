/*
 * Reacts to new reward data by updating the fragment's point totals and then opening an auto
 * red-pack dialog. When that dialog returns an amount, the fragment plays the fly animation, shows
 * the payout dialog and resets the money text.
 */
package com.torrerix.page_step.fragment

import androidx.lifecycle.Observer
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.dialog.AutoRedPackDialog

internal class InitViewModelObserver(private val fragment: StepFragment) : Observer<RewardData?> {
    override fun onChanged(rewardData: RewardData?) {
        // A null at any level falls back to 0, so a null update still opens the dialog.
        val optionPoint = rewardData?.data?.integral?.optionPoint ?: 0f
        val point = rewardData?.data?.integral?.point ?: 0f
        val rewardViewModel = fragment.stepHelper
        // Raw points are divided by 10000, so 25000 becomes 2.5; the dialog amount uses the same
        // scale.
        rewardViewModel.setTotalPoint(point / 10000, fragment.requireContext())
        rewardViewModel.addPointsToTotal(rewardData, fragment.requireContext())
        val url = fragment.stepData.redPacketUrl
        AutoRedPackDialog(
            fragment.requireContext(),
            url ?: "",
            optionPoint / 10000,
            fragment,
            { amount: Float ->
                fragment.showFlyDialog(amount)
                fragment.showPayoutDialog()
                fragment.updateMoneyText(0f)
            },
        ).show()
    }
}
