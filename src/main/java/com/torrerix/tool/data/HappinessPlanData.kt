package com.torrerix.tool.data

import java.io.Serializable

/** Look of the happiness-plan card: theme colour and picture. */
data class HappinessPlanData(val themeColor: String? = null, val happinessUrl: String = "") : Serializable
