/*
 * Robolectric tests of the probe classes, where each test builds its own input. A hand-built APK
 * tail checks that ApkSigningBlockReader finds and parses the signing block and rejects bad input.
 * A one-entry ZIP checks NativeLibExtractor's ABI lookup and copy. A shadow accelerometer checks
 * AccelSampler's rounded snapshot.
 */
package app.security.probe

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    /**
     * Writes the smallest file the reader accepts: a signing block with one id-value pair,
     * followed directly by a ZIP end-of-central-directory record that points just past the block.
     */
    private fun apk(magicHi: Long, pairLen: Long = 9): File {
        // Block size: 8 for the leading size, 8 for the pair length, 9 for the 4-byte id plus five
        // text bytes, 8 for the trailing size and 16 for the magic, which is 49.
        val block = 8 + 8 + 9 + 8 + 16
        val b = ByteBuffer.allocate(block + 22).order(ByteOrder.LITTLE_ENDIAN)
        // Both size fields hold 41, the block minus its leading size field. A pairLen of 9 covers
        // the id and the five bytes of text.
        b.putLong(block - 8L).putLong(pairLen).putInt(0x71777777).put("hello".toByteArray())
        b.putLong(block - 8L).putLong(2334950737559900225L).putLong(magicHi)
        // The record is the signature, 12 zero bytes for the disk, count and directory-size
        // fields, the directory offset 49 and a zero comment length: 4 + 12 + 4 + 2 = 22 bytes.
        b.putInt(0x06054b50).put(ByteArray(12)).putInt(block).putShort(0)
        return File.createTempFile("probe", ".apk").apply { writeBytes(b.array()) }
    }

    /**
     * use closes the file even if the reader throws. A null result means no block was found.
     */
    private fun block(file: File) = RandomAccessFile(file, "r").use { ApkSigningBlockReader.findSigningBlock(it.channel) }

    @Test
    fun signingBlockReaderParsesTheIdValuePairs() {
        val pair = block(apk(3617552046287187010L))
        val pairs = ApkSigningBlockReader.parseIdValuePairs(pair.first)
        // remaining() on the returned buffer is the value's length, 5.
        val value = pairs[0x71777777]!!
        assertEquals("hello", String(ByteArray(value.remaining()).also { value.get(it) }))
    }

    @Test
    fun signingBlockReaderRejectsWrongMagicAndBadPairs() {
        // With 42 in place of the accepted high magic word, no block is found.
        assertNull(block(apk(42L)))
        // A pairLen of 2 is shorter than the 4-byte id, which parseIdValuePairs has to reject with
        // ApkFormatException.
        val bad = block(apk(3617552046287187010L, pairLen = 2))
        try {
            ApkSigningBlockReader.parseIdValuePairs(bad.first)
            // Reached only when parsing succeeds. The catch below does not take an AssertionError,
            // so the test fails.
            throw AssertionError("parsed a pair shorter than its id")
        } catch (expected: ApkSigningBlockReader.ApkFormatException) {
        }
    }

    @Test
    fun nativeLibIsCopiedOutOfTheApkOrReportedMissing() {
        val ctx = RuntimeEnvironment.getApplication()
        val zip = File.createTempFile("app", ".apk")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("lib/x86/libfoo.so")); it.write(byteArrayOf(1, 2, 3)) }
        // Points the app's sourceDir at the temporary ZIP, so the extractor reads that ZIP as the
        // installed APK.
        ctx.applicationInfo.sourceDir = zip.path
        val target = File(ctx.cacheDir, "libfoo.so")
        // The ZIP has no arm64-v8a entry, so the lookup goes on to x86 and copies its three bytes
        // to target.
        NativeLibExtractor().extractLibrary(ctx, arrayOf("arm64-v8a", "x86"), "libfoo.so", target, null)
        assertArrayEquals(byteArrayOf(1, 2, 3), target.readBytes())
        try {
            // No listed ABI holds libbar.so, so LibraryLoadException is expected.
            NativeLibExtractor().extractLibrary(ctx, arrayOf("x86"), "libbar.so", target, null)
            throw AssertionError("found a library the APK does not hold")
        } catch (expected: LibraryLoadException) {
        }
    }

    @Test
    fun accelSamplerRoundsTheLatestReadingOnlyWhenTheDeviceHasAnAccelerometer() {
        val ctx = RuntimeEnvironment.getApplication()
        // The context holder is set before getInstance so that the sampler can reach the
        // application.
        AppContextHolder.getInstance().appContext = ctx
        val sampler = AccelSampler.getInstance(ctx)
        // With no reading yet and no accelerometer registered, the snapshot is null.
        assertNull(sampler.readSensorSnapshot())
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
        sampler.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1.234f, -9.816f, 0.5f)).build())
        // Each value is rounded to two places: 1.234 gives 1.23, -9.816 gives -9.82 and 0.5 gives
        // 0.50.
        assertEquals("[1.23,-9.82,0.50]", sampler.readSensorSnapshot().toString())
    }
}
