/*
 * Carries five read-only, nullable image URLs, each defaulting to an empty string, and extends
 * BaseJsonViewData.
 */
package com.torrerix.component.data

import unnamed.CipherUtil2

data class WxImageAnimatorViewData(
    val btUrl: String? = "",

    val iconUrl: String? = "",

    val corn1Url: String? = "",

    val corn2Url: String? = "",

    val redPackUrl: String? = "",
 ) : BaseJsonViewData() {

    /**
     * Joins each decrypted label with the field after it and ends with a closing parenthesis; a
     * null field prints as null.
     */
    override fun toString(): String {
        return "${CipherUtil2.decrypt("AW+FZF96llG7aFhcdBkk2w	")}${this.btUrl}${CipherUtil2.decrypt("G+YuVm8za8gjqy5AU4CuWo	")}${this.iconUrl}${CipherUtil2.decrypt("HICrGSQ0xRxg2vCftlnjWg	")}${this.corn1Url}${CipherUtil2.decrypt("IgZPNt5uvLKaOb0F1K+TXo	")}${this.corn2Url}${CipherUtil2.decrypt("O7VM95jkrl8PkgO+6PMgEw	")}${this.redPackUrl})"
    }
}
