/*
 * Turns a status code from the sprint dialog into the next step in TorreRixSpendActivity: 0 plays
 * a full-video reward ad, 1 opens the retain dialog and 2 opens the fail dialog. The ad path
 * passes SprintDialogFragmentCallback, which shows the get-money dialog only inside the completion
 * lambda of fetchPointInfo.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class SprintDialogFragment(
    val activity: TorreRixSpendActivity,
) : (Int) -> Unit {
    override fun invoke(status: Int) {

        // A status other than 0, 1 or 2 matches no branch and does nothing.
        when(status) {

            0 -> {
                StateReporter.reportClick(CipherUtil2.decrypt(""))
                // This branch uses the activity's paymentAd slots, not spendAd.
                activity.viewModel.showRewardAd(
                    activity,
                    BusinessAdData(
                        TorreRixAdType.FULL_VIDEO.type,
                        activity.paymentAd.videoAdFour,
                        0
                    ),
                    activity.paymentAd.interactionAdTwo,
                    SprintDialogFragmentCallback(this) )
            }
            1 -> {
                StateReporter.reportClick(CipherUtil2.decrypt(""))
                activity.showRetainDialog()
            }
            2 -> {
                // Unlike the other two branches, this one reports no click.
                activity.showFailDialog()
            }
        }
    }
}

/** After the sprint dialog's ad: the points it earned are fetched, then the get-money dialog. */
class SprintDialogFragmentCallback(private val step: SprintDialogFragment) : () -> Unit {
    override fun invoke() {
        step.activity.viewModel.fetchPointInfo { step.activity.showGetMoneyDialog() }
    }
}
