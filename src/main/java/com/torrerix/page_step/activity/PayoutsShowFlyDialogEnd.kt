package com.torrerix.page_step.activity

/** End of the payout page's fly: the packets have reached the total, so the fly view is hidden. */
class PayoutsShowFlyDialogEnd(val outer: PayoutsShowFlyDialogLambda) : () -> Unit {
    override fun invoke() {
        outer.dialog.activity.binding.flyView.post(PayoutsShowFlyDialogRunnable(this))
    }
}
