/*
 * Gives an implementer a single read-only integer type tag.
 */
package unnamed

interface TypedItem {
    val itemType: Int
}
