package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog
import com.relax.game.business.data.BusinessAdData
import unnamed.CipherUtil2
import unnamed.StateReporter

class SpendDiscountDialogAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        val spendDialog = TorreRixSpendDiscountDialog(activity.viewModel.createDiscountDialogData(
            activity.viewModel.currentDiscountId()
        )) {
            StateReporter.reportClick(CipherUtil2.decrypt(""))
            activity.viewModel.showRewardAd(
                activity,
                BusinessAdData(
                    TorreRixAdType.FULL_VIDEO.type,
                    TorreRixSpendActivity.getSpendAd(activity).videoAdOne,
                    0
                ),
                TorreRixSpendActivity.getSpendAd(activity).interactionAdOne,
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
        activity.showFragment(spendDialog)
    }
}
