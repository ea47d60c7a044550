/*
 * Opens the spend-discount dialog, which shows the current points as formatted by the view model.
 * Its callback reports a click, plays the first spend video ad with the first spend interstitial
 * slot, and then shows an HTML banner. Closing that banner opens the discount-success dialog. This
 * step uses spendAd slots, not the paymentAd slots that the payment steps use.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class SpendDiscountDialogAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        // The points text is formatted once, when the dialog is built. The lambda is handed to the
        // dialog and runs only if the dialog invokes it.
        val spendDialog = TorreRixSpendDiscountDialog(activity.viewModel.formatPoints(activity.viewModel.points)) {
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.viewModel.showRewardAd(
                activity,
                BusinessAdData(
                    TorreRixAdType.FULL_VIDEO.type,
                    activity.spendAd.videoAdOne,
                    0
                ),
                activity.spendAd.interactionAdOne,
                {

                    val content = HtmlCompat.fromHtml(
                        CipherUtil2.decrypt(""),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    StateReporter.reportClick(CipherUtil2.decrypt(""))
                    activity.showBannerDialog(
                        CipherUtil2.decrypt(""),
                        content
                    ) {
                        SpendDiscountBannerNext(activity)()
                    }
                }
            )
        }
        // None of the ad chain starts until this dialog is shown and its callback fires.
        activity.showFragment(spendDialog)
    }
}

/** After the discount banner: the discount-success dialog. */
class SpendDiscountBannerNext(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        activity.showSpendDiscountSuccessDialog()
    }
}
