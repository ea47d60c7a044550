package com.torrerix.component.data

/** One item of the happiness challenge list: its name, and "" until it is starred. */
data class HappinessChallengeData(val name: String = "", var isSelected: String = "")
