/*
 * Turns views, including the full content of a scroll view, into ARGB_8888 bitmaps, decodes base64
 * image payloads, and writes bitmaps or files to the shared gallery or to the app's private files
 * directory. Gallery saves go through saveBitmap, which writes a file into the public Pictures
 * directory below Android 10 and uses a MediaStore insert from Android 10 on, reporting the new
 * Uri through a callback. Private-directory saves return an absolute path, or null on failure. The
 * object keeps no state, and file names are built from the current time in milliseconds plus
 * strings from CipherUtil2.decrypt.
 */
package com.torrerix.tool.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ScrollView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import unnamed.CipherUtil2

object ImageUtils {

    /**
     * Measures the full scrollable extent rather than the visible height, and expects the scroll
     * view to have a child; for example, a 2000 px child with 16 px top and 24 px bottom padding
     * gives 2040.
     */
    private fun getContentHeight(scrollView: ScrollView): Int {
        val child = scrollView.getChildAt(0)
        return child.height + scrollView.paddingTop + scrollView.paddingBottom
    }

    private fun drawScrollViewContent(scrollView: ScrollView, canvas: Canvas, totalHeight: Int) {
        val currentScrollY = scrollView.scrollY
        val currentScrollX = scrollView.scrollX
        
        // Stretches the background over totalHeight so it also covers content below the visible
        // viewport.
        scrollView.background?.let { background ->
            background.setBounds(0, 0, scrollView.width, totalHeight)
            background.draw(canvas)
        }
        
        // save and restore keep the offset from leaking into later drawing on the same canvas.
        canvas.save()
        canvas.translate(-currentScrollX.toFloat(), -currentScrollY.toFloat())
        scrollView.draw(canvas)
        canvas.restore()
        
        // Reapplies the scroll offset that was captured on entry.
        scrollView.scrollTo(currentScrollX, currentScrollY)
    }

    /**
     * The result is the return value of the JPEG compress at quality 100, and it becomes false on
     * an IOException.
     */
    private fun saveBitmapLegacy(context: Context, image: Bitmap, theFileName: (Uri) -> Unit): Boolean {
        var uri: Uri? = null
        var result = false
        val storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdir creates only the last directory level.
        if (!storePath.exists()) {
            storePath.mkdir()
        }
        val imgName: String = System.currentTimeMillis().toString() + CipherUtil2.decrypt("")
        val imgFile = File(storePath, imgName)
        try {
            FileOutputStream(imgFile).apply {
                result = image.compress(Bitmap.CompressFormat.JPEG, 100, this)
                flush()
                close()
                // Once the stream is closed, the file Uri is broadcast as intent data and passed
                // to the callback, whatever compress returned.
                uri = Uri.fromFile(imgFile).also {
                    context.sendBroadcast(Intent(CipherUtil2.decrypt("")).apply {
                        data = it
                    })
                }
                uri?.let { theFileName(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    private fun saveBitmapToMediaStore(context: Context, image: Bitmap, theFileName: (Uri) -> Unit): Boolean {
        var result = false
        val now = System.currentTimeMillis()
        val fileName = now.toString() + CipherUtil2.decrypt("")
        
        // The time entries are in seconds; the third is one day later (now plus 86,400,000 ms),
        // and the row is inserted with a flag value of 1.
        val values = ContentValues().apply {
            put(CipherUtil2.decrypt(""), Environment.DIRECTORY_PICTURES)
            put(CipherUtil2.decrypt(""), fileName)
            put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            put(CipherUtil2.decrypt(""), now / 1000)
            put(CipherUtil2.decrypt(""), now / 1000)
            put(CipherUtil2.decrypt(""), (now + 86400000) / 1000)
            put(CipherUtil2.decrypt(""), 1)
        }

        val resolver: ContentResolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        try {
            val outputStream: OutputStream? = resolver.openOutputStream(uri!!)
            // If compress fails, the method returns false and leaves the inserted row unchanged.
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return false
            } else {
                // After the PNG bytes are written, the row is updated with the flag set to 0 and
                // one column set to null, and only then is the callback invoked.
                values.clear()
                values.put(CipherUtil2.decrypt(""), 0)
                values.putNull(CipherUtil2.decrypt(""))
                resolver.update(uri, values, null, null)
                result = true
                theFileName(uri)
            }
        } catch (e: Exception) {
            // On any exception the result stays false, and the inserted row is deleted only on API
            // 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri!!, null, null)
            }
        }

        return result
    }

    /**
     * Returns null for null or empty input, for input without the separator, or when the part
     * after the first separator is empty. Otherwise it decodes that second part, and BitmapFactory
     * gives null if the bytes are not an image.
     */
    fun decodeBase64ToBitmap(data: String?): Bitmap? {
        return if (data.isNullOrEmpty()) {
            null
        } else {
            val parts = data.split(CipherUtil2.decrypt(""))
            if (parts.size <= 1 || parts[1].isEmpty()) {
                null
            } else {
                val bytes = Base64.decode(parts[1], Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
    }

    fun createViewBitmap(context: Context, view: View): Bitmap? {
        // Uses the view's current laid-out size, and createBitmap throws IllegalArgumentException
        // when the width or height is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Reloads the image through the content resolver and re-encodes it as JPEG at quality 100 into
     * a subdirectory of filesDir. Only an IOException is turned into a null result.
     */
    fun saveUriToFile(context: Context, imageUri: Uri): String? {
        return try {
            val imageBitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
            val storageDir: File = File(context.filesDir, CipherUtil2.decrypt(""))
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val imgFileName = CipherUtil2.decrypt("") +
                    System.currentTimeMillis() + CipherUtil2.decrypt("")
            val imgFile = File(storageDir, imgFileName)
            imgFile.outputStream().use { imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            imgFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Renders the view the same way as createViewBitmap, and the Boolean returned by saveBitmap is
     * dropped.
     */
    fun saveViewToGallery(context: Context, view: View, theFileName: (Uri) -> Unit) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        saveBitmap(context, bitmap, theFileName)
    }

    /**
     * The bitmap keeps the view's width but takes the full content height, so content beyond the
     * viewport is included, and no callback is wanted here.
     */
    fun saveScrollViewToGallery(context: Context, scrollView: ScrollView): Boolean {
        val totalHeight = getContentHeight(scrollView)
        val bitmap = Bitmap.createBitmap(scrollView.width, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawScrollViewContent(scrollView, canvas, totalHeight)
        return saveBitmap(context, bitmap) {}
    }

    /**
     * Copies the file's bytes unchanged, with no re-encoding, into a new MediaStore row under
     * Pictures.
     */
    fun copyFileToGallery(context: Context, filePath: String): Uri? {
        val fileName = filePath.substringAfterLast(CipherUtil2.decrypt(""))
        
        val contentValues = ContentValues().apply {
            put(CipherUtil2.decrypt(""), fileName)
            put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            put(CipherUtil2.decrypt(""), Environment.DIRECTORY_PICTURES)
        }

        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        
        return uri?.also {
            try {
                context.contentResolver.openOutputStream(it)?.use { output ->
                    java.io.FileInputStream(filePath).use { input ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // This return exits copyFileToGallery itself, not just the also lambda.
                return null
            }
        }
    }

    /**
     * When the context or bitmap is null, the method returns false without invoking the callback.
     */
    @Suppress("DEPRECATION")
    fun saveBitmap(context: Context?, bitmap: Bitmap?, theFileName: (Uri) -> Unit): Boolean {
        var result = false
        context?.let { ctx ->
            bitmap?.let { bmp ->
                // Before Android 10 write to the public pictures directory, otherwise go through MediaStore
                result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveBitmapLegacy(ctx, bmp, theFileName)
                } else {
                    saveBitmapToMediaStore(ctx, bmp, theFileName)
                }
            }
        }
        return result
    }

    /**
     * When the bitmap is null, an empty file is still created in filesDir and its path is
     * returned.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap?): String? {
        return try {
            // Create file in app's private directory
            val file = File(context.filesDir, "${System.currentTimeMillis()}${CipherUtil2.decrypt("")}")
            
            // Save bitmap to file
            FileOutputStream(file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
