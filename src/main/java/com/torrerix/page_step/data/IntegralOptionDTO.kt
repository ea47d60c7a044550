package com.torrerix.page_step.data

/** Points of a reward: the total and the amount just added (both in 1/10000). */
data class IntegralOptionDTO(val point: Float = 0f, val optionPoint: Float = 0f)

data class UserChargeNewUserProcessDTO(val newUserProcess: Boolean = false)
