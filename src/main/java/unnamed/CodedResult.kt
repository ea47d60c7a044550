/*
 * Carries a code, message and payload; toString joins them with decoded text.
 */
package unnamed

data class CodedResult<T>(
    val code: Int,
    val message: String,
    val data: T
) {
    override fun toString(): String =
        StringDecoder.decrypt("") + code +
            StringDecoder.decrypt("") + message + StringDecoder.decrypt("") +
            data + ")"
}
