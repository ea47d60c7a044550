/*
 * Response whose only field, newUserProcess, is nullable and defaults to null.
 */
package com.torrerix.page_step.data

data class ChargeIndexResponse(
    val newUserProcess: UserChargeNewUserProcessDTO? = null,
)
