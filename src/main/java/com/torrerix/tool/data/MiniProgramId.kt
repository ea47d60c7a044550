/*
 * Each value is decrypted once, when the enum class first loads.
 */
package com.torrerix.tool.data

import unnamed.CipherUtil2

/** The mini programs the coupon card opens. */
enum class MiniProgramId(val value: String) {
    TOP_ENVELOPE(CipherUtil2.decrypt("")),
    MT_ENVELOPE(CipherUtil2.decrypt(""))
}
