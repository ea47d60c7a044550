package com.torrerix.component.data

/** Data of the draw-a-lot / sign views (from their JSON): the common look plus the picture to show. */
class ChouQianBaseData(override var bgImgUrl: String = "") : BaseJsonViewData()
