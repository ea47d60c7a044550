/*
 * Four integer codes, 0 to 3, kept as compile-time constants.
 */
package unnamed

object FlagConstants {
    const val CODE_NONE = 0
    const val CODE_FIRST = 1
    const val CODE_SECOND = 2
    const val CODE_THIRD = 3
}
