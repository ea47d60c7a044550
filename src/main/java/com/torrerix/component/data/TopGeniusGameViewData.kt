package com.torrerix.component.data

/** Data of the top-genius games (from its JSON). */
data class TopGeniusGameViewData(
    var docImgUrl: String = "",
    var countImgUrl: String = "",
    var countContainerImgUrl: String = "",
    var countItemColor: String = "",
    var twoGamesContainerImgUrl: String = "",
    var rememberImgUrl: String = "",
    var in10ImgUrl: String = "",
    var redPacketUrl: String = "",
    var conUrl: String = "",
    var container: String = "",
) : BaseJsonViewData()
