/*
 * Callback contract for reporting a changed color as an integer together with its hex string.
 */
package unnamed

interface ColorListener {
    fun onColorChanged(color: Int, colorHex: String)
}
