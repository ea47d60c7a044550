package com.torrerix.tool.data

import java.io.Serializable

/** A happiness-plan entry and whether it is planned (done). */
data class HappinessItemData(val title: String = "", var isPlan: Boolean = false) : Serializable
