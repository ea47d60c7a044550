/*
 * Holds two mutable strings, both empty until something assigns them.
 */
package unnamed

/** Debug settings the debug tools set: the scheme and host the app's pages open under. */
object DebugConfig {
    var appScheme: String = ""
    var appHost: String = ""
}
