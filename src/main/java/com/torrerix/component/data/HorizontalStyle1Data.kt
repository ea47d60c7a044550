package com.torrerix.component.data

/** Data of the horizontal picture row (from its JSON). */
data class HorizontalStyle1Data(var title: String = "", var jumpUrl: String = "") : BaseJsonViewData()
