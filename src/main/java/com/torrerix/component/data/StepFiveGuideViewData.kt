package com.torrerix.component.data

/** Data of the gomoku guide (from its JSON); [chessType] picks the guide's set of steps. */
data class StepFiveGuideViewData(var chessType: Int = 0) : BaseJsonViewData()
