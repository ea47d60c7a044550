/*
 * Holds an in-memory consent flag that stays false until setEnabled changes it.
 */
package unnamed

object PrivacyFlag {
    private var consented = false

    fun isEnabled(): Boolean = consented

    fun setEnabled(value: Boolean) {
        consented = value
    }
}
