/*
 * Forwards content hashing and SHA formatting to two external converters; hashing may throw.
 */
package unnamed

import com.talratra.guang.convert.Convert

object ShaHasher {
    @Throws(Exception::class)
    fun hashContent(content: String): String = TimedConverter.convertAen1Timed(content)

    fun formatSha(shaText: String): String = Convert.convertSha(shaText)
}
