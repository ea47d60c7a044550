/*
 * Four strings are decoded once, when the object is first used; @JvmField exposes them to Java as
 * static fields.
 */
package unnamed

internal object StringConstants2 {
    @JvmField
    val FIRST_TEXT: String = StringDecoder.decrypt("")
    @JvmField
    val SECOND_TEXT: String = StringDecoder.decrypt("")
    @JvmField
    val THIRD_TEXT: String = StringDecoder.decrypt("")
    @JvmField
    val FOURTH_TEXT: String = StringDecoder.decrypt("")
}
