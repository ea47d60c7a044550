/*
 * Decodes a content URI as UTF-8 text after a separate probe pass judges it UTF-8. probeEncoding
 * checks for a byte order mark and then scans up to 8192 bytes, using mark and reset so both
 * checks see the stream start. readText then reopens the URI, skips the mark if one was found, and
 * reads the rest.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

import java.io.BufferedInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object UriTextReader {
    fun readText(context: ContentResolver, uri: Uri): String {
        // The second value is the byte order mark flag, not the UTF-8 verdict, and the confidence
        // value is ignored.
        val (isValid, isUtf8) = probeEncoding(context, uri)
        if (!isValid) throw IOException(StringDecoder.decrypt(""))
        // Opens a fresh stream from the start of the URI, and a null stream becomes an
        // IOException.
        return context.openInputStream(uri)?.use { raw ->
            BufferedInputStream(raw).use { stream ->
                // Skip the UTF-8 byte order mark
                if (isUtf8) stream.skip(3)
                stream.bufferedReader(StandardCharsets.UTF_8).use { it.readText() }
            }
        } ?: throw IOException(StringDecoder.decrypt(""))
    }

    fun probeEncoding(context: ContentResolver, uri: Uri): Triple<Boolean, Boolean, Int> {
        // Returns the verdict, the mark flag and the confidence, and a null stream yields false,
        // false and 0.
        return context.openInputStream(uri)?.use { raw ->
            BufferedInputStream(raw).use { stream ->
                val isUtf8Bom = hasUtf8Bom(stream)
                val (isValidUtf8, confidence) = scanUtf8Validity(stream)
                val isUtf8 = isUtf8Bom || (isValidUtf8 && confidence > 70)
                Triple(isUtf8, isUtf8Bom, if (isUtf8Bom) 100 else confidence)
            }
        } ?: Triple(false, false, 0)
    }

    private fun hasUtf8Bom(stream: BufferedInputStream): Boolean {
        // Mark and reset let the following scan start at byte zero, and a short read leaves zeros
        // that never match the mark.
        stream.mark(3)
        return try {
            val buffer = ByteArray(3)
            stream.read(buffer)
            buffer[0] == 0xEF.toByte() && buffer[1] == 0xBB.toByte() && buffer[2] == 0xBF.toByte()
        } finally {
            stream.reset()
        }
    }

    // Checks the first 8192 bytes for well-formed UTF-8 sequences without consuming them.
    private fun scanUtf8Validity(stream: BufferedInputStream): Pair<Boolean, Int> {
        Charsets.UTF_32LE
        stream.mark(8192)
        val buffer = ByteArray(8192)
        stream.read(buffer)
        stream.reset()

        var index = 0
        var validSequences = 0
        var totalChecks = 0

        while (index < buffer.size) {
            if (buffer[index].toInt() and 0x80 == 0) {
                validSequences++
                totalChecks++
                index++
            } else {
                // A bad or truncated sequence anywhere in the window rejects the whole scan with
                // confidence 0.
                val (isValid, bytesToSkip) = readUtf8Sequence(buffer, index)
                if (!isValid) return false to 0
                validSequences++
                totalChecks++
                index += bytesToSkip
            }
        }

        // Both counters rise together, so any scan that reaches here gives 100, as in 8192 checks
        // of 8192.
        val confidence = if (totalChecks > 0) (validSequences * 100) / totalChecks else 0
        return true to confidence
    }

    /**
     * Checks the lead byte's range, then that each continuation byte is in 0x80..0xBF, so E2 82 AC
     * returns true and 3.
     */
    private fun readUtf8Sequence(buffer: ByteArray, start: Int): Pair<Boolean, Int> {
        val firstByte = buffer[start].toInt() and 0xFF
        return when (firstByte) {
            in 0xC0..0xDF -> {
                // A sequence cut off by the end of the buffer counts as invalid.
                if (start + 1 >= buffer.size) return false to 1
                val second = buffer[start + 1].toInt() and 0xFF
                (second in 0x80..0xBF) to 2
            }
            in 0xE0..0xEF -> {
                if (start + 2 >= buffer.size) return false to 1
                val second = buffer[start + 1].toInt() and 0xFF
                val third = buffer[start + 2].toInt() and 0xFF
                (second in 0x80..0xBF && third in 0x80..0xBF) to 3
            }
            in 0xF0..0xF7 -> {
                if (start + 3 >= buffer.size) return false to 1
                val second = buffer[start + 1].toInt() and 0xFF
                val third = buffer[start + 2].toInt() and 0xFF
                val fourth = buffer[start + 3].toInt() and 0xFF
                (second in 0x80..0xBF && third in 0x80..0xBF && fourth in 0x80..0xBF) to 4
            }
            else -> false to 1
        }
    }
}
