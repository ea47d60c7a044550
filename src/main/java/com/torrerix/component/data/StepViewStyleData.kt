package com.torrerix.component.data

/** Data of the step-count style view (from its JSON). */
data class StepViewStyleData(var bgUrl: String = "", var manIv: String = "") : BaseJsonViewData()
