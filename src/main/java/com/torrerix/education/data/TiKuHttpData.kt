package com.torrerix.education.data

/** A question-bank request as a page names it: bank id, whether to draw at random, and how many. */
data class TiKuHttpData(val tikuId: String? = null, val randomDrawing: String? = null, val randomNum: String? = null)
