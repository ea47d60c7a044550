package com.torrerix.page_step.data

/** A reward answer from the server, and how the screen that asked for it shows it. */
data class RewardData(
    val data: ChargeIntegralAddResponse? = null,
    var doubling: Boolean = false,
    var showPayoutsDialog: Boolean = false,
    var actionTypeData: ActionTypeData = ActionTypeData.NULL,
) {
    val isDoubling: Boolean get() = doubling
    val isShowPayoutsDialog: Boolean get() = showPayoutsDialog
}

/** The server's answer to the new-user question. */
data class isNewUser(val data: ChargeIndexResponse)
