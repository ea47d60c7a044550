/*
 * Groups five integer codes, 182 through 186, as compile-time constants.
 */
package unnamed

object ResultCodes3 {
    const val CODE_182: Int = 182

    const val CODE_183: Int = 183

    const val CODE_184: Int = 184

    const val CODE_185: Int = 185

    const val CODE_186: Int = 186
}
