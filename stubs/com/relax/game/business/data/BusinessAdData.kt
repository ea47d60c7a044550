// Stand-in for the maker's business SDK ad request (com.relax.game.business.data.BusinessAdData), which no
// registry serves: an ad type, the ad position and the scene it is shown in.
package com.relax.game.business.data

data class BusinessAdData(
    val adType: Int = -1,
    val positionId: String = "",
    val scene: Int = 0,
)
