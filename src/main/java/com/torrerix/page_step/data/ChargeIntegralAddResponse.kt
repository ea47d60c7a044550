/*
 * Response carrying one integral option that is required and non-null.
 */
package com.torrerix.page_step.data

data class ChargeIntegralAddResponse(
    val integral: IntegralOptionDTO,
)
