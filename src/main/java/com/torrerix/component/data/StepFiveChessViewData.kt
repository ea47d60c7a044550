package com.torrerix.component.data

/** Data of the gomoku screen (from its JSON). */
data class StepFiveChessViewData(
    var pveImgUrl: String = "",
    var pvpImgUrl: String = "",
    var authenticationBgImgUrl: String = "",
    var authenticationSuccessImgUrl: String = "",
    var authenticationFailureImgUrl: String = "",
    var authenticationIsNotAuditImgUrl: String = "",
) : BaseJsonViewData()
