package com.torrerix.component.data

/** Data of the greeting-card template list (from its JSON): the common look plus the card [type]. */
class GreetingCardTempleViewData(var type: String = "") : BaseJsonViewData()
