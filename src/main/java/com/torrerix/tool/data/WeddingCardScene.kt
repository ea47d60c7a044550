/*
 * Three tabs; type lowercases each constant's name, so STAR gives "star".
 */
package com.torrerix.tool.data

/** The tabs of the wedding-card screen; [type] is the tab title its template list is made for. */
enum class WeddingCardScene {
    HOT, CATEGORY, STAR;

    val type: String get() = name.lowercase()
}
