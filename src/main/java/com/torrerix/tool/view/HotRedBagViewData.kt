/*
 * Carries the hot red bag view's item count (default 4) and title, with a toString that joins
 * decrypted fragments around both.
 */
package com.torrerix.tool.view

import com.torrerix.component.data.BaseJsonViewData
import unnamed.CipherUtil2

/**
 * 热门红包View数据
 */
data class HotRedBagViewData(
    var count: Int = 4,
    var title: String = "",
) : BaseJsonViewData() {
    override fun toString(): String {
        return CipherUtil2.decrypt("") + count + CipherUtil2.decrypt("") + title + ")"
    }
}
