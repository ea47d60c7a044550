/*
 * Draws a View, or the full content of a ScrollView, into an ARGB_8888 bitmap and stores it with
 * the device's pictures. Below Android Q it writes a file and sends a broadcast; from Q on it
 * inserts through MediaStore. saveBitmap is the shared exit for both capture paths and reports
 * success as a Boolean, which captureView ignores. decodeBase64 stands apart and turns a delimited
 * Base64 string back into a Bitmap.
 */
package unnamed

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

object ScreenshotSaver {

    fun captureView(context: Context, view: View) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        saveBitmap(context, bitmap)
    }

    fun decodeBase64(dataString: String?): Bitmap? {
        if (dataString.isNullOrEmpty()) return null
        val arr = dataString.split(StringDecoder.decode(""))
        // Only the part after the first delimiter is decoded; no delimiter or an empty payload
        // gives null, and Base64.decode throws on malformed input.
        if (arr.size > 1 && arr[1].isNotEmpty()) {
            val byteArray = Base64.decode(arr[1], 0)
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
        return null
    }

    fun captureScrollView(context: Context, scrollView: ScrollView): Boolean {
        val totalHeight = getScrollContentHeight(scrollView)
        val bitmap = Bitmap.createBitmap(scrollView.width, totalHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawScrollView(scrollView, canvas, totalHeight)

        return saveBitmap(context, bitmap)
    }

    private fun getScrollContentHeight(scrollView: ScrollView): Int {
        val child = scrollView.getChildAt(0)
        // Uses the first child's height plus vertical padding, so it expects the ScrollView to
        // have a child; otherwise getChildAt(0) is null and this throws.
        return child.height + scrollView.paddingTop + scrollView.paddingBottom
    }

    private fun drawScrollView(scrollView: ScrollView, canvas: Canvas, totalHeight: Int) {
        val originalY = scrollView.scrollY
        val originalX = scrollView.scrollX

        // 绘制背景
        scrollView.background?.apply {
            // The background is stretched to the full content height, not just the visible area.
            setBounds(0, 0, scrollView.width, totalHeight)
            draw(canvas)
        }

        // 保存画布状态并按滚动偏移平移画布
        canvas.save()
        // E.g. scrollY 300 shifts drawing up 300 px; the restore below undoes the shift for any
        // later drawing on this canvas.
        canvas.translate(-originalX.toFloat(), -originalY.toFloat())

        // 直接绘制ScrollView内容(包含所有子View)
        scrollView.draw(canvas)

        // 恢复滚动位置和画布状态
        canvas.restore()
        scrollView.scrollTo(originalX, originalY)
    }

    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {
        if (context == null || bitmap == null) return false
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveToPictures(context, bitmap)
        } else {
            return saveToMediaStore(context, bitmap)
        }
    }

    private fun saveToPictures(context: Context, bitmap: Bitmap): Boolean {
        // 首先保存图片到 pictures 目录
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!pictures.exists()){
            pictures.mkdir()
        }
        val ss = System.currentTimeMillis().toString() + StringDecoder.decode("")
        val file = File(pictures, ss)
        var fos: FileOutputStream
        var result = false
        try {
            fos = FileOutputStream(file)
            // result reflects only compress; the scan broadcast is sent even if compress returned
            // false.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            val uri = Uri.fromFile(file)
            val scannerIntent = Intent(StringDecoder.decode(""), uri)
            context.sendBroadcast(scannerIntent)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return result
    }

    private fun saveToMediaStore(context: Context, bitmap: Bitmap): Boolean {
        val currentTime = System.currentTimeMillis()
        val fileName = currentTime.toString() + StringDecoder.decode("")
        val contentValues = ContentValues().apply {
            put(StringDecoder.decode(""), Environment.DIRECTORY_PICTURES)
            put(StringDecoder.decode(""), fileName)
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), currentTime / 1000)
            put(StringDecoder.decode(""), currentTime / 1000)
            // Times are in seconds; this entry is one day ahead, with 86,400,000 ms added before
            // dividing by 1000.
            put(StringDecoder.decode(""), (currentTime + 24 * 60 * 60 * 1000) / 1000)
            put(StringDecoder.decode(""), 1)
        }

        val resolver = context.contentResolver
        // insert can return null, in which case the let below is skipped and the method returns
        // false.
        val pendingUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        try {

            pendingUri?.let {
                val stream = resolver.openOutputStream(it)
                // 将位图写入输出流
                if (bitmap.compress(Bitmap.CompressFormat.PNG,100,stream!!)) {
                    // 更新条目表明文件可用
                    contentValues.clear()
                    contentValues.put(StringDecoder.decode(""), 0)
                    contentValues.putNull(StringDecoder.decode(""))
                    resolver.update(it, contentValues, null, null)
                    // This return inside the inline let leaves saveToMediaStore itself.
                    return true
                }
                return false
            }
            return false
        }catch (e: Exception) {

            // 保存失败时清理条目
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // pendingUri is non-null whenever an exception reaches here, since only the let
                // body can throw; below Android R the inserted row is left in place.
                resolver.delete(pendingUri!!, null, null)
            }
            return false
        }
    }
}
