/*
 * Holds a mutable count cap, negative state codes and a default limit.
 */
package unnamed

object LimitConfig {
    var maxCount: Int = 500
    const val STATE_NONE = -1
    const val STATE_ERROR = -2
    const val DEFAULT_LIMIT = 200
}
