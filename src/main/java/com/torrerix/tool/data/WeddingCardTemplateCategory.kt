package com.torrerix.tool.data

import java.io.Serializable

/** The templates of one kind ([type]), as the category tab lists them. */
data class WeddingCardTemplateCategory(val type: String, val items: List<WeddingCardTemplateItem>) : Serializable
