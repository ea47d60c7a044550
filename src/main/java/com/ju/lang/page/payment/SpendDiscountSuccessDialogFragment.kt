/*
 * Reports a click, plays a full-video reward ad and then opens the amount-pay dialog of the owning
 * TorreRixSpendActivity. The ad request goes through the activity's view model, and the callback
 * holds this step so that it can reach the same activity when the ad flow calls it.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class SpendDiscountSuccessDialogFragment(
    val activity: TorreRixSpendActivity,
) :
    () -> Unit {
    override fun invoke() {
        StateReporter.reportClick(CipherUtil2.decrypt(""))
        // The amount-pay dialog opens only if showRewardAd invokes the callback passed here.
        activity.viewModel.showRewardAd(activity,
            BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.spendAd.videoAdTwo,
                0
            ), activity.spendAd.interactionAdOne, SpendDiscountSuccessDialogFragmentCallback(this)
        )
    }
}

/** After the discount-success dialog's ad: the amount-pay dialog. */
class SpendDiscountSuccessDialogFragmentCallback(private val step: SpendDiscountSuccessDialogFragment) : () -> Unit {
    override fun invoke() {
        step.activity.showAmountPayDialog()
    }
}
