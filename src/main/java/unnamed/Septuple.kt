/*
 * Groups seven values of independent types. As a data class it gets equals, hashCode, copy and
 * componentN.
 */
package unnamed

data class Septuple<A, B, C, D, E, F, G>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G
)
