/*
 * Runs the queue step of the payment flow. It reports a click, plays the third payment video ad
 * with the first interstitial slot, and then shows an HTML banner whose close opens the user-list
 * dialog.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class AmountPayQueueDialogAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke(){
        StateReporter.reportClick(CipherUtil2.decrypt(""))
        // Unlike the amount-pay step, this step does not refresh points before the banner.
        activity.viewModel.showRewardAd(activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdThree, 0), activity.paymentAd.interactionAdOne) {

            StateReporter.reportClick(CipherUtil2.decrypt(""))
            val content =HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            activity.showBannerDialog(
                CipherUtil2.decrypt(""), content
            ) {
                activity.showUserListDialog()
            }
        }

    }
}
