/*
 * Helpers for bitmaps: Base64 encoding, scaling, saving to a cached JPEG file exposed as a Uri,
 * grabbing the first video frame, and loading a size-limited bitmap from a Uri string.
 * loadBitmapFromUri runs a bounds-only decode, picks a subsample factor with
 * calculateInSampleSize, decodes again and then round-trips the result through recompressAsJpeg.
 * Most failures are caught and turned into null, or into the unchanged input bitmap, so callers
 * must check results rather than expect exceptions.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import unnamed.StringDecoder.decrypt

object BitmapUtils {

    /**
     * Compresses into memory, Base64-encodes without line breaks, then applies cleanBase64's
     * substitutions. PNG ignores the quality value.
     */
    fun encodeToBase64(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 90): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(compressFormat, quality, baos)
        val encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        return encoded.cleanBase64()
    }

    /**
     * Doubles the factor while both half-dimensions divided by it still reach the request. If the
     * bounds decode failed, the dimensions are -1 and the result stays 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: 4000x3000 with 1024x1024 gives halves 2000x1500; factor 1 passes and
            // becomes 2; 1000 < 1024 stops the loop, so 2 is returned and the image decodes at
            // 2000x1500.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * Encodes to JPEG at the given quality and decodes a new bitmap, which loses any transparency.
     * On exception the input bitmap is returned unchanged.
     */
    private fun recompressAsJpeg(bitmap: Bitmap, quality: Int): Bitmap {
        var bm: Bitmap = bitmap
        try {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            val byteArray = stream.toByteArray()
            bm= BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
        catch (e: Exception)
        {
         e.printStackTrace()
        }

        return bm
    }

    /**
     * The four substitutions run in sequence, each on the previous output, so changing their order
     * changes the result.
     */
    private fun String.cleanBase64(): String {
        return this.replace(decrypt("7KO24073RQ=="), "")
            .replace(decrypt("/JA="), "")
            .replace(decrypt("8LM="), decrypt("/JA="))
            .replace(decrypt("9ns="), decrypt("8LM="))
    }

    /**
     * Fixes the width at 360 and keeps the aspect ratio, truncating the height. For example,
     * 1000x500 gives ratio 0.5 and 360x180. Smaller images are scaled up.
     */
    fun Bitmap.scaleBitmapTo360(): Bitmap {
        val ratio = height.toFloat() / width.toFloat()
        val targetWidth = 360
        val targetHeight = (targetWidth * ratio).toInt()
        return Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
    }
    /**
     * Writes JPEG at quality 90 into the cache directory under a name containing the current
     * millisecond time. Any exception is logged and yields null.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri? {
        return try {
            val file = File(context.cacheDir, decrypt("dHB/immI") + System.currentTimeMillis() + decrypt("tHV4"))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

            // From API 24 a FileProvider content Uri is built from the package name plus a suffix.
            // If no matching provider is declared, getUriForFile throws and null is returned.
            // Older versions return a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, context.packageName + decrypt("1q98v+qltqK9"), file)
            } else {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            Log.e(decrypt("uJqejAw="), decrypt("XdNT0SubuJ58kq6ltb++") + e.message)
            null
        }
    }
    // Gets the frame closest to the start of the video at the given path
    @Throws(IOException::class)
    fun getVideoFrame(videoPath: String?): Bitmap? {
        // Null or empty paths return null before any retriever is created.
        if (videoPath.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10+ set data source from a FileDescriptor
                val pfd = ParcelFileDescriptor.open(File(videoPath), ParcelFileDescriptor.MODE_READ_ONLY)
                retriever.setDataSource(pfd.fileDescriptor)
                pfd.close()
            } else {
                retriever.setDataSource(videoPath)
            }
            // The time is in microseconds. OPTION_CLOSEST may return a non-key frame, which can
            // cost more decoding than the sync-frame options.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(decrypt("uJqejAw="), decrypt("Qsdf1L/uxv1u1ql5jOZjbPCKnA==") + e.message)
            null
        } finally {
            // Release runs on both success and failure, so the native retriever is freed on every
            // path after creation.
            retriever.release()
        }
    }

    /**
     * Any exception, including an unreadable Uri, is printed and leaves the result null.
     */
    fun loadBitmapFromUri(context: Context, stringUri: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val uri = Uri.parse(stringUri)
            val inputStream = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated, but the stream is consumed, so decoding needs a new stream.
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
            // Hạn chế kích thước ảnh tối đa
            options.inSampleSize = calculateInSampleSize(options, 1024, 1024)

            // Must be reset, or the second decode would again return only bounds and no bitmap.
            options.inJustDecodeBounds = false

            val bm = BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, options)

            // decodeStream returns null for data it cannot decode, and then null is returned.
            if(bm!=null)
                bitmap=recompressAsJpeg(bm,80)
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
        return bitmap
    }
}
