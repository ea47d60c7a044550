package com.torrerix.component.data

/** Data of the drink-water tracker (from its JSON). */
data class WalkEasilyDrinkViewData(var historyBgUrl: String = "") : BaseJsonViewData()
