/*
 * Declares an empty Kotlin object with no members or state.
 */
package unnamed

object Singleton
