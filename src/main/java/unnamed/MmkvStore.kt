/*
 * Reads and writes single values through MmkvManager.getInstance().
 */
package unnamed

/** Boolean and int values kept in the default MMKV store. */
object MmkvStore {
    /**
     * A key never written reads as true, so a flag counts as on until it is set off; an unwritten
     * int reads as 0.
     */
    fun getBoolean(key: String): Boolean = MmkvManager.getInstance().decodeBool(key, true)
    fun setBoolean(key: String, value: Boolean) { MmkvManager.getInstance().encode(key, value) }
    fun getInt(key: String): Int = MmkvManager.getInstance().decodeInt(key, 0)
    fun setInt(key: String, value: Int) { MmkvManager.getInstance().encode(key, value) }
}
