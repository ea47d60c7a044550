/*
 * When invoked, aims the activity's flyView at the stored coordinates and starts its flight.
 */
package com.torrerix.page_step.activity

class PayoutsShowFlyDialogLambda(
    val dialog: PayoutsShowFlyDialog,
    private val targetX: Float,
    private val targetY: Float
) : Function0<Unit> {

    override fun invoke() {
        dialog.activity.binding.flyView.setTarget(targetX, targetY)
        // The target is set first, so the flight starts toward these coordinates, and this lambda
        // is handed on as the end listener's outer.
        dialog.activity.binding.flyView.flyToTarget(PayoutsShowFlyDialogEnd(this))
    }
}
