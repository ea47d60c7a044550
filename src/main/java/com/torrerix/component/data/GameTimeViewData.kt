package com.torrerix.component.data

/** Data of the play-time rewards (from its JSON). */
data class GameTimeViewData(
    var titleUrl: String = "",
    var rewardUrl: String = "",
    var haveRewardUrl: String = "",
    var unRewardUrl: String = "",
) : BaseJsonViewData()
