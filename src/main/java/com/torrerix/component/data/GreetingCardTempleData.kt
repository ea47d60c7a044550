package com.torrerix.component.data

import java.io.Serializable

/** The greeting-card templates of the list (from its JSON). */
class GreetingCardTempleData : Serializable {
    /** One template: its [type] picks the editor screen, [templeBgImg] is the card's background. */
    class TempleData(var type: String = "", var templeBgImg: String = "") : Serializable
}
