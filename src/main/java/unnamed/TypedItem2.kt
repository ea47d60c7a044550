/*
 * Derives itemType from isHeader, giving -99 for headers and -100 for other items.
 */
package unnamed

interface TypedItem2 : TypedItem {
    val isHeader: Boolean

    override val itemType: Int
        get() = if (isHeader) TYPE.HEADER_TYPE else TYPE.ITEM_TYPE

    companion object TYPE {
        const val ITEM_TYPE = -100
        const val HEADER_TYPE = -99
    }
}
