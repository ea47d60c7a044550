/*
 * Five strings decrypted through CipherUtil2.
 */
package unnamed

object StringConstants {
    /**
     * Each value is decrypted once when the object initializes and is exposed to Java as a static
     * field.
     */
    @JvmField val VALUE_1 = CipherUtil2.decrypt("")
    @JvmField val VALUE_2 = CipherUtil2.decrypt("")
    @JvmField val VALUE_3 = CipherUtil2.decrypt("")
    @JvmField val VALUE_4 = CipherUtil2.decrypt("")
    @JvmField val VALUE_5 = CipherUtil2.decrypt("")
}
