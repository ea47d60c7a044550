/*
 * Shared look fields that every JSON-built view's data class extends, with a dark-grey theme and
 * empty background defaults.
 */
package com.torrerix.component.data

import java.io.Serializable

/** What every JSON-built view's data carries (parsed with Gson, passed between screens as a Serializable). */
open class BaseJsonViewData : Serializable {
    open var themeColor: String = "#333333"
    open var bgImgUrl: String = ""
    open var bgColorStart: String = ""
    open var bgColorEnd: String = ""
}
