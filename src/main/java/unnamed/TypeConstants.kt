/*
 * Holds two Int type codes as const vals, which are inlined at every call site.
 */
package unnamed

object TypeConstants {

    const val TYPE_ZERO = 0
    const val TYPE_ONE = 1

}
