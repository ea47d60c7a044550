/*
 * Holds five strings, each produced by StringDecoder.decode at object initialization.
 */
package unnamed

object StringConstants6 {
    /**
     * JvmField exposes these as plain static fields to Java.
     */
    @JvmField
    val stringConstant1: String = StringDecoder.decode("")
    @JvmField
    val stringConstant2: String = StringDecoder.decode("")
    @JvmField
    val stringConstant3: String = StringDecoder.decode("")
    @JvmField
    val stringConstant4: String = StringDecoder.decode("")
    @JvmField
    val stringConstant5: String = StringDecoder.decode("")
}
