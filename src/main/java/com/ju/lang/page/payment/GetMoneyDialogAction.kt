/*
 * Handles the answer from the get-money dialog. True plays the fifth payment video ad, refreshes
 * points and shows the get-money banner. False reports a click and shows the retain dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class GetMoneyDialogAction(private val activity: TorreRixSpendActivity) : (Boolean) -> Unit {
    override fun invoke(isTrue: Boolean) {
        if(isTrue){
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.viewModel.showRewardAd(activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdFive, 0), activity.paymentAd.interactionAdTwo) {
                // The banner opens only after the point fetch calls back.
                activity.viewModel.fetchPointInfo {
                    activity.showGetMoneyBannerDialog()
                }
            }
        }else{
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.showRetainDialog()
        }

    }
}
