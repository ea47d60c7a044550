/*
 * Holds four integer mode codes, numbered one to four.
 */
package unnamed

object ModeConstants {
    const val MODE_ONE = 1
    const val MODE_TWO = 2
    const val MODE_THREE = 3
    const val MODE_FOUR = 4
}
