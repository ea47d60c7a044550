package com.ju.lang.web.page.data

/** Answer to a reward claim: the user's points after it. */
data class TorreRixPacketAddRewardsData(val integral: Integral? = null) {
    data class Integral(val point: Int = 0, val exchangeRate: Int = 0)
}
