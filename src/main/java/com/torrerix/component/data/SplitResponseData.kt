/*
 * Every level defaults to null, so readers must check data, records and each dataItem before
 * parsing the item JSON.
 */
package com.torrerix.component.data

/** A page of the content server's list answer: each record carries one item as JSON ([Record.dataItem]). */
data class SplitResponseData(val code: Int = 0, val msg: String? = null, val data: Page? = null) {
    data class Page(val records: List<Record>? = null)

    data class Record(val dataItem: String? = null)
}
