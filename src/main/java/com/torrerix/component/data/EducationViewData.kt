package com.torrerix.component.data

// View data parsed from JSON config with Gson; the fields are the ones their readers use.
open class TopGeniusGameViewData : BaseJsonViewData() {
    var docImgUrl: String = ""
    var countContainerImgUrl: String = ""
    var countItemColor: String = ""
    var twoGamesContainerImgUrl: String = ""
    var rememberImgUrl: String = ""
    var countImgUrl: String = ""
    var in10ImgUrl: String = ""
    var container: String = ""
    var redPacketUrl: String = ""
    var conUrl: String = ""
}
open class WrongBookViewData : BaseJsonViewData()
open class KnowledgeQuizViewData : BaseJsonViewData()
open class ACommonData : BaseJsonViewData()
open class ACommonData2 : BaseJsonViewData()
