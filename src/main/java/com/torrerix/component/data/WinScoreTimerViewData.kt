/*
 * Holds three mutable, nullable button image URLs, each defaulting to an empty string.
 */
package com.torrerix.component.data

import unnamed.CipherUtil2

data class WinScoreTimerViewData(
    var startBtnImgUrl: String? = "",

    var stopBtnImgUrl: String? = "",

    var freshBtnImgUrl: String? = ""
 ) : BaseJsonViewData() {

    /**
     * Each field follows a decrypted label, so a null field prints as the text null.
     */
    override fun toString(): String {
        return "${CipherUtil2.decrypt("57XTh2aqxHiBOld7jqhgkfZU8z	")}${this.startBtnImgUrl}${CipherUtil2.decrypt("YrGEDw2JfDVo0xU4Grc39LmhpA	")}${this.stopBtnImgUrl}${CipherUtil2.decrypt("NPRiPjs7VznxzMRr4qUjGc	")}${this.freshBtnImgUrl})"
    }
}
