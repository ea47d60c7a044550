/*
 * Handles the answer from the retain dialog. True plays the sixth payment video ad, and
 * RetainAdFinishedAction then refreshes points and returns to the sprint dialog. False reports a
 * click and shows the exit splash.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

/**
 * activity is not private because RetainAdFinishedAction reaches it through step.
 */
class RetainDialogAction(val activity: TorreRixSpendActivity) : (Boolean) -> Unit {
    override fun invoke(isTrue: Boolean) {
        if(isTrue){
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.viewModel.showRewardAd(activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdSix, 0), activity.paymentAd.interactionAdTwo,  RetainAdFinishedAction(this))
        }else{
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.showExitSplash()
        }

    }
}

/** After the retain dialog's ad: the points it earned are fetched, then back to the sprint dialog. */
class RetainAdFinishedAction(private val step: RetainDialogAction) : () -> Unit {
    override fun invoke() {
        step.activity.viewModel.fetchPointInfo { step.activity.showSprintDialog() }
    }
}
