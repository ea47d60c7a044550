package com.torrerix.education.data

/** The question bank answer. */
data class TiKuResponseData(val data: TiKuQuestion? = null)
