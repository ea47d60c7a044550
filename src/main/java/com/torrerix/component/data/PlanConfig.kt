package com.torrerix.component.data

/** The plan page's look: a background image address, else a top-to-bottom gradient of two colours. */
data class PlanConfig(val backgroundImg: String = "", val backgroundColor: List<String> = listOf("", ""))
