/*
 * Runs the speed-up step of the payment flow. It reports a click, plays the second payment video
 * ad with the first interstitial slot, and then shows an HTML banner whose close opens the
 * amount-pay queue dialog.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class SpeedDialogAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke(){


            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.viewModel.showRewardAd(activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdTwo, 0), activity.paymentAd.interactionAdOne) {
                // The HTML body is built before the click is reported. The banner opens only after
                // both are done.
                val content = HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                StateReporter.reportClick(CipherUtil2.decrypt(""))


                activity.showBannerDialog(
                    CipherUtil2.decrypt(""), content
                ){

                        activity.showAmountPayQueueDialog()

                }


        }

    }
}
