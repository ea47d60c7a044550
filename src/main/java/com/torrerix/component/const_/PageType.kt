/*
 * Ties each built-in page to the host string that page links are matched against.
 */
package com.torrerix.component.const_

/** Built-in pages a page link can name by its host ([type]). */
enum class PageType(val type: String) {
    MINE("mine"),
    TRAVEL("travel"),
    REAL_PAGE("real_page"),
}
