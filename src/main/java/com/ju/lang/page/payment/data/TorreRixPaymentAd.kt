package com.ju.lang.page.payment.data

/** The ad positions one payment page uses. */
data class TorreRixPaymentAd(
    val firstSplash: String,
    val secondSplash: String,
    val exitSplash: String,
    val interactionAdOne: String,
    val interactionAdTwo: String,
    val videoAdOne: String,
    val videoAdTwo: String,
    val videoAdThree: String,
    val videoAdFour: String,
    val videoAdFive: String,
    val videoAdSix: String,
)
