/*
 * Shows one image at a time from the package data's image list. Previous and next buttons move an
 * index and reload the image, a button hides or shows an overlay image, and a download button
 * saves the current image. initialize reads the view data, package data and start index from the
 * launching Intent, styles the screen, loads the images and then wires the handlers, so the data
 * is always set before any click is handled. A download streams the current image over HTTP on an
 * IO coroutine into a folder under the public Pictures directory, broadcasts the file and reports
 * the result with a toast on the main thread.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed2Binding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class JiXiangRedBagPackageActivity2 : BaseActivity<EducationActivityJixiangRed2Binding>() {
    /**
     * Starts true and is flipped after every checkButton click, so the next click takes the other
     * branch.
     */
    private var isRedBagShown = true

    private lateinit var viewData: JiXiangRedBagPackageViewData
    /**
     * Index into packageData.imgList of the image on screen, read by the navigation and download
     * handlers; initialize sets it from the Intent, defaulting to 0.
     */
    private var position = 0
    private lateinit var packageData: JiXiangRedBagPackageData

    private fun initView() {
        this.binding.backButton.setOnClickListener {
            finish()
        }
        this.binding.lastImage.setOnClickListener {
            // At index 0 the previous button only shows a toast and leaves position unchanged, so
            // it never goes below 0.
            if (this.position == 0) {
                ToastHelper2.showToast(this, CipherUtil2.obfuse(""), 600L)
            } else {
                this.position--
                ImageLoader2.with(this).load(this.packageData.imgList[this.position]).into(this.binding.imageView)
            }
        }
        this.binding.nextImage.setOnClickListener {
            // The next button stops at index 5: from 4 it moves to 5 and loads imgList[5]; at 5 it
            // shows a toast instead.
            if (this.position == 5) {
                ToastHelper2.showToast(this, CipherUtil2.obfuse(""), 600L)
            } else {
                this.position++
                ImageLoader2.with(this).load(this.packageData.imgList[this.position]).into(this.binding.imageView)
            }
        }
        // Toggles the red bag image between invisible and visible
        this.binding.checkButton.setOnClickListener {
            if (this.isRedBagShown) {
                // 4 and 0 are View.INVISIBLE and View.VISIBLE; INVISIBLE keeps the overlay's space
                // in the layout.
                this.binding.redBagImage.visibility = 4
                this.binding.checkButton.text = CipherUtil2.obfuse("")
            } else {
                this.binding.redBagImage.visibility = 0
                this.binding.checkButton.text = CipherUtil2.obfuse("")
            }
            this.isRedBagShown = !this.isRedBagShown
        }
        this.binding.downloadImage.setOnClickListener {
            // The download starts only from the permission callback, and it uses the position at
            // the moment the callback runs.
            PermissionHelper2.requestPermission(this, CipherUtil2.obfuse(""), CipherUtil2.obfuse("")) {
                downloadImageToGallery(this.packageData.imgList[this.position])
            }
        }
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on Dispatchers.IO, off the main thread; each toast switches
        // back with withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.obfuse("")
                
                val responseCode = connection.responseCode
                // Any status other than 200 shows a toast and ends the coroutine before a file is
                // created; the finally block still runs.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@JiXiangRedBagPackageActivity2, CipherUtil2.obfuse(""), 600L)
                    }
                    return@launch
                }
                
                inputStream = connection.inputStream
                val externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                val saveDir = File("${externalStorageDir}${File.separator}${CipherUtil2.obfuse("")}")
                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }
                // The name embeds System.currentTimeMillis(), so saves made in different
                // milliseconds get distinct names in the same folder.
                val fileName = "${CipherUtil2.obfuse("")}${System.currentTimeMillis()}${CipherUtil2.obfuse("")}"
                val file = File(saveDir, fileName)
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024) // 读取图片二进制数据, 保存写入文件
                // Copies in 1024-byte chunks; read returns -1 at end of stream, and each pass
                // writes only the len bytes just read.
                var len: Int = inputStream.read(buffer)
                while (len != -1) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                outputStream.flush()
                // Called after flush so the bytes are written before listeners hear of the file.
                broadcastSavedFile(file.absolutePath)
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@JiXiangRedBagPackageActivity2, CipherUtil2.obfuse(""), 600L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@JiXiangRedBagPackageActivity2, "${CipherUtil2.obfuse("")}${e.message}", 600L)
                }
            } finally {
                // Both streams are closed on success and failure alike; a failing close is only
                // printed.
                try {
                    if (inputStream != null) {
                        inputStream.close()
                    }
                    if (outputStream != null) {
                        outputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun broadcastSavedFile(filePath: String) {
        try {
            // The saved file goes out as a file: URI in the intent data; errors are caught and
            // printed, so the download still reports success.
            val intent = Intent(CipherUtil2.obfuse(""))
            val file = File(filePath)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initialize() {
        // The casts expect both Serializable extras; a missing or wrong-typed extra makes the cast
        // throw.
        this.viewData = getIntent().getSerializableExtra(CipherUtil2.obfuse("")) as JiXiangRedBagPackageViewData
        this.packageData = getIntent().getSerializableExtra(CipherUtil2.obfuse("")) as JiXiangRedBagPackageData
        this.position = getIntent().getIntExtra(CipherUtil2.obfuse(""), 0)
        this.binding.checkButton.setBackgroundColor(Color.parseColor(this.viewData.themeColor))
        GlideUtils.loadBackground(this.viewData.bgImgUrl, this.binding.root)
        ImageLoader2.with(this).load(CipherUtil2.obfuse("")).into(this.binding.redBagImage)
        ImageLoader2.with(this).load(this.viewData.lastImgUrl).into(this.binding.lastImage)
        ImageLoader2.with(this).load(this.viewData.nextImgUrl).into(this.binding.nextImage)
        ImageLoader2.with(this).load(this.viewData.download).into(this.binding.downloadImage)
        ImageLoader2.with(this).load(this.packageData.imgList[this.position]).into(this.binding.imageView)
        // Called last, so the click handlers attach only after every field they read is set.
        initView()
    }

    override fun createViewBinding(): EducationActivityJixiangRed2Binding {
        return EducationActivityJixiangRed2Binding.inflate(getLayoutInflater())
    }
}
