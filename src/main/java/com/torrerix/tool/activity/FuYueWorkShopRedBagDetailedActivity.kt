/*
 * Shows a detail screen whose background, button colour and image come from intent extras, and
 * offers two ways to save that image. The download button goes through PermissionHelper2 with a
 * callback that streams the image URL on an IO coroutine into a file under the public Pictures
 * directory, broadcasts the file's Uri, and reports the result in toasts on the main thread. The
 * share button draws the image view into a bitmap, inserts it into MediaStore as a JPEG and opens
 * a chooser with the new content Uri. initParams must run first, since it fills viewData and
 * imageUrl, which initData and the click handlers read.
 */
package com.torrerix.tool.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolActivityFuYueWorkShopDetailedBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class FuYueWorkShopRedBagDetailedActivity :
    BaseActivity<ToolActivityFuYueWorkShopDetailedBinding>() {
    /**
     * Set only in initParams; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData : BaseJsonViewData
    /**
     * Stays empty when the extra is absent; the image is then not loaded, but the download handler
     * still receives this empty value.
     */
    private var imageUrl: String =""
    override fun inflateBinding() = ToolActivityFuYueWorkShopDetailedBinding.inflate(layoutInflater)

    private fun setupClickListeners() {
        binding.back.setOnClickListener { finish() }

        // imageUrl is read when the callback runs, not when the listener is set, so it sees the
        // value initParams stored.
        binding.downLoad.setOnClickListener {
            PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), { downloadImageToGallery(imageUrl) }
            )
        }
        binding.share.setOnClickListener {
            // Captures whatever redBag currently shows, so the shared picture is the rendered view
            // rather than the downloaded file.
            val capture = this.captureView(binding.redBag)
            saveBitmapToGallery(capture)
        }
    }

    override fun initParams() {
        // The non-null cast throws if the extra is missing or has another type, ending setup
        // before anything is loaded.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        imageUrl = intent.getStringExtra(CipherUtil2.decrypt(""))?:""
        // isNotBlank also skips loading for a value of only whitespace.
        if(imageUrl.isNotBlank()){
            ImageLoader2.with(this).load(imageUrl).into(binding.redBag)
        }
        // initData depends on viewData being set above, and the listeners are attached only after
        // both fields are filled.
        initData()
        setupClickListeners()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl,binding.root)
        // parseColor throws IllegalArgumentException for a colour string it cannot read, and
        // nothing here catches it.
        binding.downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    // 保存Bitmap到相册
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // Every failure ends in the catch toast. The finally block recycles the bitmap on every
        // path, including the early returns below, so callers must not use the bitmap after this
        // call.
        try {
            // 生成文件名
            val timeStamp =
                SimpleDateFormat(
                    CipherUtil2.decrypt(""),
                    Locale.getDefault()
                ).format(Date())
            val fileName = CipherUtil2.decrypt("") + timeStamp + CipherUtil2.decrypt("")

            val contentValues = ContentValues().apply {
                put(CipherUtil2.decrypt(""), fileName)
                put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                put(
                    CipherUtil2.decrypt(""),
                    Environment.DIRECTORY_PICTURES + CipherUtil2.decrypt("")
                )
            }

            // 插入到图库
            val resolver = contentResolver
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // insert returns null when no row could be created; the method stops here without
            // sharing.
            if (imageUri == null) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // 写入Bitmap到Uri
            resolver.openOutputStream(imageUri).use { out ->
                if (out == null) {
                    // This return sits inside the inline use block, so it leaves
                    // saveBitmapToGallery itself, and use still closes the stream.
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            // The chooser lets the user pick the receiving app for the content Uri returned by
            // insert.
            val shareIntent = Intent(CipherUtil2.decrypt(""))
            shareIntent.type = CipherUtil2.decrypt("") // 设置类型
            shareIntent.putExtra(CipherUtil2.decrypt(""), imageUri) // 传递图片URI
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    CipherUtil2.decrypt("")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                CipherUtil2.decrypt("") + e.message,
                Toast.LENGTH_SHORT
            ).show()
        } finally {
            if (!bitmap.isRecycled) bitmap.recycle()
        }
    }

    // 发送携带图片文件Uri的广播
    private fun broadcastImageFile(filePath: String) {
        try {
            // Builds a file Uri from the absolute path; any failure is only printed, so the
            // download still reports success.
            sendBroadcast(Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun captureView(view: View): Bitmap {
        // Throws IllegalArgumentException if the view has not been laid out and its width or
        // height is zero. ARGB_8888 takes 4 bytes per pixel, so 1080×1920 needs about 8.3 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    // 下载图片到系统相册
    private fun downloadImageToGallery(imageUrl: String) {
        // Network and disk work run on the IO dispatcher, and each toast switches to Main through
        // withContext.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // 创建URL对象并打开连接
                val url = URL(imageUrl)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                // Connect and read are each limited to 5000 ms; a timeout arrives as an exception
                // in the catch below.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // 检查网络请求是否成功
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    // Any status other than 200 ends the download here. The finally block still
                    // runs, but both streams are still null, so there is nothing to close.
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@FuYueWorkShopRedBagDetailedActivity,
                            CipherUtil2.decrypt(""), 600)
                    }
                    return@launch
                }

                // 获取输入流
                inputStream = connection.inputStream

                // 保存到相册的公共目录
                val picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val targetDir =
                    File(picturesDir.absolutePath + File.separator + CipherUtil2.decrypt(""))

                // 如果目录不存在，则创建目录
                if (!targetDir.exists()) {
                    // The result of mkdirs is ignored; if the directory is missing,
                    // FileOutputStream throws and the catch reports it.
                    targetDir.mkdirs()
                }

                // 创建文件名称（以时间戳命名，防止重复）
                val fileName =
                    CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                // The name carries a millisecond timestamp, so downloads started in different
                // milliseconds get different files.
                val imageFile = File(targetDir, fileName)

                // 创建文件输出流
                outputStream = FileOutputStream(imageFile)
                // Only bytesRead bytes are written each time, so the last short chunk is not
                // padded; 2500 bytes are written as 1024, 1024 and 452.
                val buffer = ByteArray(1024)
                var bytesRead: Int

                // 循环读取数据并写入文件
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()

                // 下载完成后，在主线程显示提示
                val savedFilePath = imageFile.absolutePath
                // 发送携带该图片文件的广播
                broadcastImageFile(savedFilePath)
                // The success toast follows the broadcast, whose failures never reach this point.
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@FuYueWorkShopRedBagDetailedActivity,
                        CipherUtil2.decrypt(""), 600)
                }
            } catch (e: Exception) {
                // Covers malformed URLs, timeouts and write errors alike, and shows the exception
                // message in the toast.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@FuYueWorkShopRedBagDetailedActivity,
                        CipherUtil2.decrypt("") + e.message, 600)
                }
            } finally {
                try {
                    // Each stream is closed only if it was opened before the failure or the
                    // return.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


}
